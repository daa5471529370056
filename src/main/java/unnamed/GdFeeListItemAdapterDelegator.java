/*
 * Connects GdFeeListItemAdapter to the annotated-adapter library using one view type.
 * onCreateViewHolder inflates gd_fee_list_item through the adapter's inflater without attaching
 * it, because RecyclerView adds the row itself. It builds a GdFeeListItemViewHolder and hands it
 * to initViewHolder once. onBindViewHolder passes each position to bindItem. The adapter has to be
 * a GdFeeListItemAdapter, for getInflater, and also a GdFeeListItemAdapterBinder, which
 * checkBinderInterfaceImplemented verifies before any binding.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.gd.GdFeeListItemAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

/** Creates and binds the view holders of {@link GdFeeListItemAdapter}. */
public class GdFeeListItemAdapterDelegator implements SupportRecyclerAdapterDelegator{

  @Override public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
    if (!(adapter instanceof GdFeeListItemAdapterBinder)) {
      throw new RuntimeException("The adapter class GdFeeListItemAdapter must "
          + "implement the binder interface " + "GdFeeListItemAdapterBinder ");
    }
  }
  @Override public int getViewTypeCount() {
    return 1;
  }
  /**
   * The adapter is cast to the binder first, so without the interface this throws
   * ClassCastException before the holder check.
   */
  @Override public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder viewHolder, int position) {
    final GdFeeListItemAdapterBinder adapterBinder = (GdFeeListItemAdapterBinder) adapter;
    if (viewHolder instanceof GdFeeListItemViewHolders
        .GdFeeListItemViewHolder) {
      adapterBinder.bindItem((GdFeeListItemViewHolders.GdFeeListItemViewHolder) viewHolder, position);
    } else {
      throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + viewHolder.toString());
    }
  }

  @SuppressLint(value = {"ResourceType"})
  @Override public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {
    GdFeeListItemAdapter adapterCasted = (GdFeeListItemAdapter) adapter;
    // Only view type 0 is accepted, consistent with a view type count of 1; any other number
    // throws.
    switch (viewType) {
      case 0: {
        LayoutInflater inflater = adapterCasted.getInflater();
        View view = inflater.inflate(R.layout.gd_fee_list_item, parent, false);
        GdFeeListItemViewHolders.GdFeeListItemViewHolder vh = new GdFeeListItemViewHolders.GdFeeListItemViewHolder(view);
        ((GdFeeListItemAdapterBinder) adapter).initViewHolder(vh, view, parent);
        return vh;
      }
      default:
        throw new IllegalArgumentException("Unknown view type " + viewType);
    }
  }
}
