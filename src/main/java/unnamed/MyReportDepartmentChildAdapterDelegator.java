/*
 * Connects RecyclerView callbacks for the nested child department list to the adapter's binder
 * methods. Creating a holder inflates the child row layout, builds a
 * MyReportDepartmentChildViewHolder and passes it to initItemView for one-time setup. Binding
 * casts the adapter to MyReporDepartmentChildAdapterBinder and forwards the holder and position to
 * bindItem. The adapter must be a MyReporDepartmentChildAdapter that also implements the binder
 * interface; checkBinderInterfaceImplemented enforces the interface part before any callbacks
 * arrive.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.report.MyReporDepartmentChildAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

public class MyReportDepartmentChildAdapterDelegator implements SupportRecyclerAdapterDelegator {

  @Override
  public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
    // Checking once up front turns a missing binder into a clear error message instead of a cast
    // failure deep inside a scroll.
    if (!(adapter instanceof MyReporDepartmentChildAdapterBinder)) {
      throw new RuntimeException("The adapter class MyReporDepartmentChildAdapter must implement the binder interface MyReporDepartmentChildAdapterBinder ");
    }
  }

  @Override
  public int getViewTypeCount() {
    // The single view type 0 corresponds to the only case in onCreateViewHolder.
    return 1;
  }

  @Override
  public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder holder, int position) {

    MyReporDepartmentChildAdapterBinder binder = (MyReporDepartmentChildAdapterBinder) adapter;

    // Only holders created by this delegator are bound. A foreign holder class means the adapter
    // mixed delegators, and it throws here.
    if (holder instanceof MyReportDepartmentChildViewHolders.MyReportDepartmentChildViewHolder) {
      binder.bindItem((MyReportDepartmentChildViewHolders.MyReportDepartmentChildViewHolder) holder, position);
    } else {
      throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + holder.toString());
    }
  }

  @Override
  @android.annotation.SuppressLint("ResourceType")
  public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {



    // The cast is needed only for getInflater(); an adapter of another class throws
    // ClassCastException.
    MyReporDepartmentChildAdapter myReporDepartmentChildAdapter = (MyReporDepartmentChildAdapter) adapter;

    switch (viewType) {

      case 0:{
        // Inflating with attachToRoot false keeps the parent's layout params without adding the
        // row; RecyclerView adds it later.
        View v0 = myReporDepartmentChildAdapter.getInflater().inflate(R.layout.fragment_my_report_department_child_list_item, parent, false);
        MyReportDepartmentChildViewHolders.MyReportDepartmentChildViewHolder viewHolder = new MyReportDepartmentChildViewHolders.MyReportDepartmentChildViewHolder(v0);

        ((MyReporDepartmentChildAdapterBinder) adapter).initItemView(viewHolder,v0, parent);

        return viewHolder;
      }


      // Any view type other than 0 was never declared, so it is reported as unknown.
      default:
        throw new IllegalArgumentException("Unknown view type " + viewType);
    }
  }
}
