/*
 * Callbacks the report list adapter must implement. initItemView sets up a new holder, and
 * bindItem fills that holder for one position.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public interface MyReporListAdapterBinder {

  void bindItem(MyReportListViewHolders.MyReportListViewHolder viewholder, int position);
  void initItemView(MyReportListViewHolders.MyReportListViewHolder  holder, View itemView, ViewGroup parent);
}
