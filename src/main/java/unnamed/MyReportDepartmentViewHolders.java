/*
 * Holds the views of one department row. The views are found once by id when the holder is built,
 * and the row includes a nested RecyclerView for that department's children.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;

public class MyReportDepartmentViewHolders {


    @android.annotation.SuppressLint("ResourceType")
    public static class MyReportDepartmentViewHolder extends RecyclerView.ViewHolder {
      public RelativeLayout layout;
      public ImageView iconView;
      public TextView nameView;
      public RecyclerView recyclerView;

    /**
     * 构造器
     * @param v 视图
     */
    public MyReportDepartmentViewHolder(View v) {
      super(v);

        layout = (RelativeLayout)v.findViewById(R.id.fragment_my_report_department_item_layout);
        iconView = (ImageView)v.findViewById(R.id.fragment_my_report_department_item_icon);
        nameView = (TextView) v.findViewById(R.id.fragment_my_report_department_item_name);
        // The nested list is only looked up here. Its adapter and layout manager must be set by
        // the binder, usually in initItemView, before it can show anything.
        recyclerView = (RecyclerView) v.findViewById(R.id.fragment_my_report_department_item_recyclerview);
    }
  }
}
