/*
 * Holds the views of one report row: name, state, rating, address, source icon and text, time and
 * the row container. All are found once by id when the holder is built.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;

public class MyReportListViewHolders {


    @android.annotation.SuppressLint("ResourceType")
    public static class MyReportListViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView stateView;
        public RatingBar ratingBar;
        public TextView addressView;
        public ImageView fromIconView;
        public TextView timeView;
        public TextView fromView;
        public LinearLayout layout;

    /**
     * 构造器
     * @param v 视图
     */
    public MyReportListViewHolder(View v) {
      super(v);

        // Every id comes from the waiting-list row layout. A missing id leaves its field null, and
        // the error appears only when a bind uses that field.
        nameView = (TextView)v.findViewById(R.id.fragment_report_waiting_item_name);
        stateView = (TextView)v.findViewById(R.id.fragment_report_waiting_item_state);
        ratingBar = (RatingBar)v.findViewById(R.id.fragment_report_waiting_item_ratingBar1);
        addressView = (TextView)v.findViewById(R.id.fragment_report_waiting_item_address);
        fromIconView = (ImageView)v.findViewById(R.id.fragment_report_waiting_item_fromicon);
        timeView = (TextView)v.findViewById(R.id.fragment_report_waiting_item_time);
        fromView = (TextView)v.findViewById(R.id.fragment_report_waiting_item_from);
        // The root container is kept so that binding code can attach click handling to the whole
        // row.
        layout = (LinearLayout) v.findViewById(R.id.fragment_report_waiting_item_layout);

    }
  }
}
