/*
 * Holds the row holder for a notice list item. Its views are looked up once in the constructor and
 * kept in public fields for a binder to fill.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;

public class PropertyNoticeViewHolders {

    @SuppressLint("ResourceType")
    public static class PropertyNoticeViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout rlayout ;

        public TextView date;
        public TextView time;
        public TextView title;
        public ImageView image;

        /**
         * Each lookup uses an id from the row layout that the delegator inflates; an id missing
         * from that layout would leave its field null.
         */
        public PropertyNoticeViewHolder(View v) {
            super(v);
            rlayout = (RelativeLayout) v.findViewById(R.id.item_rlayout);
            date = (TextView) v.findViewById(R.id.tv_listview_item_date);
            time = (TextView) v.findViewById(R.id.tv_listview_item_time);
            title = (TextView) v.findViewById(R.id.tv_listview_item_title);
            image = (ImageView) v.findViewById(R.id.iv_left_point);
        }
    }
}
