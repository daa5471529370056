/*
 * Holds the views of one report type row. Its views come from the child department row layout and
 * use the same three ids.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;

public class MyReportTypeViewHolders {


    @android.annotation.SuppressLint("ResourceType")
    public static class MyReportTypeViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public ImageView iconView;
        public RelativeLayout layout;

    /**
     * 构造器
     * @param v 视图
     */
    public MyReportTypeViewHolder(View v) {
      super(v);

        // If the layout inflated in the delegator changes, these ids must still exist, or the
        // fields stay null.
        nameView = (TextView)v.findViewById(R.id.fragment_my_report_department_child_name);
        iconView = (ImageView)v.findViewById(R.id.fragment_my_report_department_child_icon);
        layout = (RelativeLayout)v.findViewById(R.id.fragment_my_report_department_child_layout);

    }
  }
}
