/*
 * Connects GdFeeSubAdapter to the annotated-adapter library using one view type.
 * onCreateViewHolder inflates gd_collection_list_sub_item through the adapter's inflater without
 * attaching it, because RecyclerView attaches the row. It builds a GdFeeSubViewHolder and lets
 * initViewHolder configure it once. onBindViewHolder sends each position to bindItem. The adapter
 * must be a GdFeeSubAdapter, for getInflater, and also a GdFeeSubAdapterBinder, which
 * checkBinderInterfaceImplemented enforces.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.gd.GdFeeSubAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

/** Creates and binds the view holders of {@link GdFeeSubAdapter}. */
public class GdFeeSubAdapterDelegator implements SupportRecyclerAdapterDelegator{

  @Override public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
    if (!(adapter instanceof GdFeeSubAdapterBinder)) {
      throw new RuntimeException("The adapter class GdFeeSubAdapter must "
          + "implement the binder interface " + "GdFeeSubAdapterBinder ");
    }
  }
  @Override public int getViewTypeCount() {
    return 1;
  }
  /**
   * The binder cast precedes the holder type check, so a missing interface surfaces as
   * ClassCastException.
   */
  @Override public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder viewHolder, int position) {
    final GdFeeSubAdapterBinder adapterBinder = (GdFeeSubAdapterBinder) adapter;
    if (viewHolder instanceof GdFeeSubViewHolders
        .GdFeeSubViewHolder) {
      adapterBinder.bindItem((GdFeeSubViewHolders.GdFeeSubViewHolder) viewHolder, position);
    } else {
      throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + viewHolder.toString());
    }
  }

  @SuppressLint(value = {"ResourceType"})
  @Override public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {
    GdFeeSubAdapter adapterCasted = (GdFeeSubAdapter) adapter;
    // View type 0 is the only case, matching a type count of 1; any other value throws.
    switch (viewType) {
      case 0: {
        LayoutInflater inflater = adapterCasted.getInflater();
        View view = inflater.inflate(R.layout.gd_collection_list_sub_item, parent, false);
        GdFeeSubViewHolders.GdFeeSubViewHolder vh = new GdFeeSubViewHolders.GdFeeSubViewHolder(view);
        ((GdFeeSubAdapterBinder) adapter).initViewHolder(vh, view, parent);
        return vh;
      }
      default:
        throw new IllegalArgumentException("Unknown view type " + viewType);
    }
  }
}
