/*
 * Callbacks the report type adapter must implement. initItemView runs once per created holder, and
 * bindItem runs once per bound position.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public interface MyReporTypeAdapterBinder {

  void bindItem(MyReportTypeViewHolders.MyReportTypeViewHolder viewholder, int position);

  void initItemView(MyReportTypeViewHolders.MyReportTypeViewHolder  holder, View itemView, ViewGroup parent);
}
