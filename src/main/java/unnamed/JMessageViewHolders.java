/*
 * Holds view references for one message list row. The constructor looks up the date, time, title,
 * description, marker image and content container in the inflated item view once, so binding can
 * set them without repeated lookups.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;

public class JMessageViewHolders {
    @SuppressLint("ResourceType")
    public static class JMessageViewHolder extends RecyclerView.ViewHolder {
        public ImageView leftPointImage;
        public TextView mouthText;
        public TextView yearText;
        public TextView timeText;
        public TextView titleText;
        public TextView descriptionText;
        public RelativeLayout contentLayout;

        public JMessageViewHolder(View itemView) {
            super(itemView);
            // Each lookup is cast to the widget type expected in the layout. An id absent from the
            // inflated view leaves its field null, and a different widget type throws
            // ClassCastException here.
            this.contentLayout = (RelativeLayout) itemView.findViewById(R.id.jmessage_item_comtent_rl);
            this.mouthText = (TextView) itemView.findViewById(R.id.jmessage_item_mouth);
            this.yearText = (TextView) itemView.findViewById(R.id.jmessage_item_year);
            this.timeText = (TextView) itemView.findViewById(R.id.jmessage_item_time);
            this.titleText = (TextView) itemView.findViewById(R.id.jmessage_item_title);
            this.descriptionText = (TextView) itemView.findViewById(R.id.jmessage_item_des);
            this.leftPointImage = (ImageView) itemView.findViewById(R.id.jmessage_item_left_point);
        }
    }
}
