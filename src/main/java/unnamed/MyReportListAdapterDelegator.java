/*
 * Links RecyclerView callbacks for the report list to the adapter's binder methods.
 * onCreateViewHolder inflates the waiting-list row, builds a MyReportListViewHolder and lets the
 * adapter set it up once through initItemView. onBindViewHolder forwards each position to
 * bindItem. The adapter must be a MyReporListAdapter that also implements
 * MyReporListAdapterBinder; the binder part is verified by checkBinderInterfaceImplemented.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.report.MyReporListAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

public class MyReportListAdapterDelegator implements SupportRecyclerAdapterDelegator {

  @Override
  public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
    // The check runs before any callbacks, so a missing binder fails with a readable message
    // instead of a cast error.
    if (!(adapter instanceof MyReporListAdapterBinder)) {
      throw new RuntimeException("The adapter class MyReporListAdapter must implement the binder interface MyReporListAdapterBinder ");
    }
  }

  @Override
  public int getViewTypeCount() {
    // Exactly one view type, 0, is declared, and it is the only one onCreateViewHolder accepts.
    return 1;
  }

  @Override
  public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder holder, int position) {

    MyReporListAdapterBinder binder = (MyReporListAdapterBinder) adapter;

    // A holder of another class did not come from this delegator and is rejected.
    if (holder instanceof MyReportListViewHolders.MyReportListViewHolder) {
      binder.bindItem((MyReportListViewHolders.MyReportListViewHolder) holder, position);
    } else {
      throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + holder.toString());
    }
  }

  @Override
  @android.annotation.SuppressLint("ResourceType")
  public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {



    // The concrete cast exists only to reach getInflater(); any other adapter class throws
    // ClassCastException.
    MyReporListAdapter myReporListAdapter = (MyReporListAdapter) adapter;

    switch (viewType) {

      case 0:{
        // The parent supplies layout params only; with attachToRoot false, RecyclerView attaches
        // the row itself.
        View v0 = myReporListAdapter.getInflater().inflate(R.layout.fragment_report_waiting_list_item, parent, false);
        MyReportListViewHolders.MyReportListViewHolder viewHolder = new MyReportListViewHolders.MyReportListViewHolder(v0);

        ((MyReporListAdapterBinder) adapter).initItemView(viewHolder,v0, parent);

        return viewHolder;
      }


      // View types other than 0 are unknown to this delegator.
      default:
        throw new IllegalArgumentException("Unknown view type " + viewType);
    }
  }
}
