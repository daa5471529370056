/*
 * Routes RecyclerView callbacks for the report image adapter, which has a single view type, 0.
 * onCreateViewHolder inflates the item layout with the adapter's inflater, wraps the view in an
 * ImageViewHolder and lets the adapter configure it through setupViewHolder; onBindViewHolder
 * forwards binding to bindViewHolder. Both paths cast the adapter, so it must implement
 * ReportImageAdapterBinder, and creation also needs it to be a
 * MyReportImageViewRecyclerViewAdapter.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.report.MyReportImageViewRecyclerViewAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

public class ReportImageAdapterDelegator implements SupportRecyclerAdapterDelegator {
  @Override
  public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapterInstance) {

    boolean isImplementingInterface =
        adapterInstance instanceof ReportImageAdapterBinder;

    // Throwing here makes a missing binder show up when the check runs, instead of as a
    // ClassCastException during the first bind or create.
    if (!isImplementingInterface) {
      throw new RuntimeException("The adapter class MyReportImageViewRecyclerViewAdapter"
          + " must implement the binder interface MyReportImageViewRecyclerViewAdapterBinder"
          + " ");
    }
  }

  @Override
  public int getViewTypeCount() {
    return 1;
  }

  @Override
  public void onBindViewHolder(SupportAnnotatedAdapter ADAPTER, RecyclerView.ViewHolder holder,
      int position) {
    // Cast adapter
    ReportImageAdapterBinder adapter = (ReportImageAdapterBinder) ADAPTER;
    // Any holder type other than ImageViewHolder is rejected with IllegalArgumentException, which
    // matches the single view type this delegator creates.
    if (holder instanceof ReportImageHolders.ImageViewHolder) {
      adapter.bindViewHolder((ReportImageHolders.ImageViewHolder) holder, position);
      return;
    }
    throw new IllegalArgumentException(
        "Binder method not found for unknown viewholder class " + holder.toString());
  }

  @SuppressLint("ResourceType")
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter ADAPTER, ViewGroup parent,
      int viewType) {

    MyReportImageViewRecyclerViewAdapter adapter = (MyReportImageViewRecyclerViewAdapter) ADAPTER;
    switch (viewType) {
      case 0:
        {
          // attachToRoot is false, so the RecyclerView adds the view to parent itself rather than
          // the inflater doing it.
          View view = adapter.getInflater().inflate(R.layout.fragment_my_report_sub_list_image_item, parent, false);

          ReportImageHolders.ImageViewHolder viewHolder = new ReportImageHolders.ImageViewHolder(view);

          ((ReportImageAdapterBinder) ADAPTER).setupViewHolder(viewHolder, view, parent);

          return viewHolder;
        }
      default:
        throw new IllegalArgumentException("Unknown view type " + viewType);
    }
  }
}
