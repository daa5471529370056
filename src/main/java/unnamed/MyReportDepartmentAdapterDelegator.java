/*
 * Routes RecyclerView callbacks for the department list to the adapter's own binder methods.
 * onCreateViewHolder inflates the single row layout, wraps it in a MyReportDepartmentViewHolder
 * and lets the adapter set it up through initItemView. onBindViewHolder then forwards each
 * position to bindItem. Both paths cast the adapter, so it must be a MyReporDepartmentAdapter that
 * also implements MyReporDepartmentAdapterBinder; checkBinderInterfaceImplemented verifies the
 * binder part up front.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.report.MyReporDepartmentAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

public class MyReportDepartmentAdapterDelegator implements SupportRecyclerAdapterDelegator {

  @Override
  public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
    // Fails early with a clear RuntimeException, so a missing binder shows up here rather than as
    // a ClassCastException on the first create or bind.
    if (!(adapter instanceof MyReporDepartmentAdapterBinder)) {
      throw new RuntimeException("The adapter class MyReporDepartmentAdapter must implement the binder interface MyReporDepartmentAdapterBinder ");
    }
  }

  @Override
  public int getViewTypeCount() {
    // There is only view type 0, which matches the single case handled in onCreateViewHolder.
    return 1;
  }

  @Override
  public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder holder, int position) {

    MyReporDepartmentAdapterBinder binder = (MyReporDepartmentAdapterBinder) adapter;

    // Holders come only from onCreateViewHolder below, so any other holder class is rejected
    // instead of being bound.
    if (holder instanceof MyReportDepartmentViewHolders.MyReportDepartmentViewHolder) {
      binder.bindItem((MyReportDepartmentViewHolders.MyReportDepartmentViewHolder) holder, position);
    } else {
      throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + holder.toString());
    }
  }

  @Override
  @android.annotation.SuppressLint("ResourceType")
  public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {



    // The cast to the concrete adapter gives access to getInflater(); any other adapter class
    // throws ClassCastException here.
    MyReporDepartmentAdapter myReporDepartmentAdapter = (MyReporDepartmentAdapter) adapter;

    switch (viewType) {

      case 0:{
        // attachToRoot is false because parent only supplies layout params; RecyclerView attaches
        // the row itself.
        View v0 = myReporDepartmentAdapter.getInflater().inflate(R.layout.fragment_my_report_department_list_item, parent, false);
        MyReportDepartmentViewHolders.MyReportDepartmentViewHolder viewHolder = new MyReportDepartmentViewHolders.MyReportDepartmentViewHolder(v0);

        ((MyReporDepartmentAdapterBinder) adapter).initItemView(viewHolder,v0, parent);

        return viewHolder;
      }


      // Any type other than 0 lies outside getViewTypeCount() and is rejected.
      default:
        throw new IllegalArgumentException("Unknown view type " + viewType);
    }
  }
}
