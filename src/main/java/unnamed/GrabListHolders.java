/*
 * Holds the view holder for one grab-list row; its constructor looks up the header image, title,
 * subtitle, two pictures, address and grab button once, so binding can set them without repeated
 * lookups.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;

public class GrabListHolders {
  @SuppressLint("ResourceType")
  public static class ItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView headerImage;
    public TextView titleText;
    public TextView subtitleText;
    public ImageView firstPicture;
    public ImageView secondPicture;
    public TextView addressText;
    public Button grabButton;

    /**
     * itemView must come from a layout that holds all seven ids; any missing id leaves its field
     * null.
     */
    public ItemViewHolder(View itemView) {
      super(itemView);
      headerImage = (ImageView) itemView.findViewById(R.id.iv_grab_list_heard);
      titleText = (TextView) itemView.findViewById(R.id.tv_grab_list_title);
      subtitleText = (TextView) itemView.findViewById(R.id.tv_grab_list_sub_title);
      firstPicture = (ImageView) itemView.findViewById(R.id.iv_grab_list_pic_1);
      secondPicture = (ImageView) itemView.findViewById(R.id.iv_grab_list_pic_2);
      addressText = (TextView) itemView.findViewById(R.id.tv_grab_list_address);
      grabButton = (Button) itemView.findViewById(R.id.btn_grab_list);
    }
  }

}
