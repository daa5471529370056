/*
 * Holds the views of one child department row. They are looked up once by id when the holder is
 * built, so later binds avoid repeated findViewById calls.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;

public class MyReportDepartmentChildViewHolders {


    @android.annotation.SuppressLint("ResourceType")
    public static class MyReportDepartmentChildViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView iconView;
        public RelativeLayout layout;

    /**
     * 构造器
     * @param v 视图
     */
    public MyReportDepartmentChildViewHolder(View v) {
      super(v);

        // All three ids come from the child row layout. If the inflated view lacks one,
        // findViewById returns null and the field stays null until a bind dereferences it.
        nameView = (TextView)v.findViewById(R.id.fragment_my_report_department_child_name);
        iconView = (ImageView)v.findViewById(R.id.fragment_my_report_department_child_icon);
        layout = (RelativeLayout)v.findViewById(R.id.fragment_my_report_department_child_layout);
    }
  }
}
