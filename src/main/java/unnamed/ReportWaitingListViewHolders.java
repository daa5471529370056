/*
 * Holds the row view holder for the waiting-report list. Each ReportWaitingItemViewHolder looks up
 * its child views once, when the row is created, so binding can write to its fields without
 * repeated lookups.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;

public class ReportWaitingListViewHolders {
    @SuppressLint("ResourceType")
    public static class ReportWaitingItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Public so the adapter's binder methods can write to them directly.
         */
        public TextView nameView, typeView, addressView, fromView, timeView;
        public ImageView fromIcon;
        public RatingBar ratingBar;
        public LinearLayout layout;

        public ReportWaitingItemViewHolder(View v) {
            super(v);
            // Each lookup casts to the widget type the layout is expected to hold; an id absent
            // from the row leaves the field null, and a different widget type throws
            // ClassCastException.
            nameView = (TextView) v.findViewById(R.id.fragment_report_waiting_item_name);
            typeView = (TextView) v.findViewById(R.id.fragment_report_waiting_item_type);
            ratingBar = (RatingBar) v.findViewById(R.id.fragment_report_waiting_item_ratingBar1);
            addressView = (TextView) v.findViewById(R.id.fragment_report_waiting_item_address);
            fromIcon = (ImageView) v.findViewById(R.id.fragment_report_waiting_item_fromicon);
            timeView = (TextView) v.findViewById(R.id.fragment_report_waiting_item_time);
            fromView = (TextView) v.findViewById(R.id.fragment_report_waiting_item_from);
            layout = (LinearLayout) v.findViewById(R.id.fragment_report_waiting_item_layout);
        }
    }
}
