/*
 * Two RecyclerView holders for the navigation drawer items, one per view type, which the delegator
 * creates. Each constructor looks up its child views once by id, so binding code reads the public
 * fields instead of searching the view tree again.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.views.DashedLineView;

public class QualityRectifyViewHolders {

    /**
     * ViewHolder for a detail item of the drawer
     */
    @SuppressLint("ResourceType")
    public static class DetailViewHolder extends RecyclerView.ViewHolder {

        public View headLayout;
        public TextView stateText;
        public ImageView icon;
        public TextView timeText;
        public TextView userText;
        public TextView reasonText;
        public DashedLineView dashedLine;

        /**
         * Expects the view inflated from the detail drawer item layout. A missing id leaves its
         * field null, and a view of the wrong class fails the cast here.
         */
        public DetailViewHolder(View itemView) {
            super(itemView);
            // headLayout is kept as a plain View, so it needs no cast.
            headLayout = itemView.findViewById(R.id.fragment_quality_rectify_detail_drawer_item_headlayout);
            stateText = (TextView) itemView.findViewById(R.id.fragment_quality_rectify_detail_drawer_item_state);
            icon = (ImageView) itemView.findViewById(R.id.fragment_quality_rectify_detail_drawer_item_icon);
            timeText = (TextView) itemView.findViewById(R.id.fragment_quality_rectify_detail_drawer_item_time);
            userText = (TextView) itemView.findViewById(R.id.fragment_quality_rectify_detail_drawer_item_user);
            reasonText = (TextView) itemView.findViewById(R.id.fragment_quality_rectify_detail_drawer_item_reason);
            dashedLine = (DashedLineView) itemView.findViewById(R.id.fragment_quality_rectify_detail_drawer_item_line2);

        }
    }

    /**
     * ViewHolder for an icon item of the drawer
     */
    @SuppressLint("ResourceType")
    public static class IconViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;


        public IconViewHolder(View itemView) {
            super(itemView);
            // Expects the view from the second drawer item layout, whose icon id differs from the
            // detail item's.
            icon = (ImageView)itemView.findViewById(R.id.fragment_quality_rectify_detail_drawer_item2_icon);

        }
    }

}
