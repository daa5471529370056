/*
 * Links RecyclerView callbacks for the report type list to the adapter's binder methods.
 * onCreateViewHolder inflates a row, wraps it in a MyReportTypeViewHolder and lets the adapter set
 * it up through initItemView. onBindViewHolder forwards each position to bindItem. The adapter
 * must be a MyReporTypeAdapter implementing MyReporTypeAdapterBinder;
 * checkBinderInterfaceImplemented checks the interface before any callbacks arrive.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.report.MyReporTypeAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

public class MyReportTypeAdapterDelegator implements SupportRecyclerAdapterDelegator {

  @Override
  public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
    // Failing here gives a clear message before any row is created.
    if (!(adapter instanceof MyReporTypeAdapterBinder)) {
      throw new RuntimeException("The adapter class MyReporTypeAdapter must implement the binder interface MyReporTypeAdapterBinder ");
    }
  }

  @Override
  public int getViewTypeCount() {
    // One view type, 0, matches the single case below.
    return 1;
  }

  @Override
  public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder holder, int position) {

    MyReporTypeAdapterBinder binder = (MyReporTypeAdapterBinder) adapter;

    // Only holders built by this delegator are bound; any other class throws.
    if (holder instanceof MyReportTypeViewHolders.MyReportTypeViewHolder) {
      binder.bindItem((MyReportTypeViewHolders.MyReportTypeViewHolder) holder, position);
    } else {
      throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + holder.toString());
    }
  }

  @Override
  @android.annotation.SuppressLint("ResourceType")
  public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {



    // The cast is used to reach getInflater(); any other adapter class throws ClassCastException.
    MyReporTypeAdapter myReporTypeAdapter = (MyReporTypeAdapter) adapter;

    switch (viewType) {

      case 0:{
        // This reuses the child department row layout, so MyReportTypeViewHolder looks up the same
        // ids as the child holder.
        View v0 = myReporTypeAdapter.getInflater().inflate(R.layout.fragment_my_report_department_child_list_item, parent, false);
        MyReportTypeViewHolders.MyReportTypeViewHolder viewHolder = new MyReportTypeViewHolders.MyReportTypeViewHolder(v0);

        ((MyReporTypeAdapterBinder) adapter).initItemView(viewHolder,v0, parent);

        return viewHolder;
      }


      // Types other than 0 were never declared and are rejected.
      default:
        throw new IllegalArgumentException("Unknown view type " + viewType);
    }
  }
}
