/*
 * Holds the views of one meeting room list row: name and description labels, a button and a
 * CustomBarView, all looked up once when the holder is built so binding can reuse them.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.meetingroom.CustomBarView;

public class MeetingRoomHolders {

    @SuppressLint("ResourceType")
    public static class MeetingRoomItemViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView descView;
        public Button actionButton;
        public CustomBarView barView;

        /**
         * Assumes itemView was inflated from a layout that declares these ids; a missing id leaves
         * its field null, and an id on a different widget type makes the cast throw
         * ClassCastException.
         */
        public MeetingRoomItemViewHolder(View itemView) {
            super(itemView);

            nameView = (TextView) itemView.findViewById(R.id.meetingroom_list_item_name);
            descView = (TextView) itemView.findViewById(R.id.meetingroom_list_item_des);
            actionButton = (Button) itemView.findViewById(R.id.meetingroom_list_item_btn);
            barView = (CustomBarView)itemView.findViewById(R.id.meetingroom_use_custom_view);
        }

    }
}
