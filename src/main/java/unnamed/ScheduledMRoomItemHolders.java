/*
 * Holds the view references for one meeting room row: the name text, the description text and the
 * scheduling button. All three are found once, when the row is inflated. A missing id leaves its
 * field null, and a view of a different class fails its cast with ClassCastException.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;

public class ScheduledMRoomItemHolders {
@SuppressLint("ResourceType")

      public static class ItemHolder extends RecyclerView.ViewHolder {
  public  TextView roomName;
  public  TextView roomDes;
  public  Button scheduledBtn;

      public ItemHolder(View itemView) {
    super(itemView);
      roomName = (TextView) itemView.findViewById(R.id.fragment_scheduled_meetingroom_list_item_name);
      roomDes = (TextView) itemView.findViewById(R.id.fragment_scheduled_meetingroom_list_item_des);
      scheduledBtn = (Button) itemView.findViewById(R.id.fragment_scheduled_meetingroom_list_item_btn);
    }
  }
}
