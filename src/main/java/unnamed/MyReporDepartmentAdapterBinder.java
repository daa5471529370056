/*
 * Callbacks the department list adapter must implement. The delegator calls initItemView once for
 * each holder it creates, and bindItem once for each position it binds.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public interface MyReporDepartmentAdapterBinder {

  void bindItem(MyReportDepartmentViewHolders.MyReportDepartmentViewHolder viewholder, int position);

  void initItemView(MyReportDepartmentViewHolders.MyReportDepartmentViewHolder  holder, View itemView, ViewGroup parent);
}
