/*
 * Callbacks the child department adapter must implement. initItemView runs once when a holder is
 * created, and bindItem runs each time a row is shown at a position.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public interface MyReporDepartmentChildAdapterBinder {

  void bindItem(MyReportDepartmentChildViewHolders.MyReportDepartmentChildViewHolder viewholder, int position);
  void initItemView(MyReportDepartmentChildViewHolders.MyReportDepartmentChildViewHolder  holder, View itemView, ViewGroup parent);
}
