/*
 * Connects GdFeeListAdapter to the annotated-adapter library using a single view type.
 * onCreateViewHolder inflates gd_fee_list through the adapter's inflater with attachToRoot false,
 * because RecyclerView attaches the row itself. It wraps the view in a GdFeeListViewHolder and
 * lets the adapter configure that holder once through initViewHolder. onBindViewHolder then
 * forwards each position to bindItem. The adapter must be a GdFeeListAdapter that also implements
 * GdFeeListAdapterBinder, and checkBinderInterfaceImplemented checks the second condition up
 * front.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.gd.GdFeeListAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

/** Creates and binds the view holders of {@link GdFeeListAdapter}. */
public class GdFeeListAdapterDelegator implements SupportRecyclerAdapterDelegator{

  @Override public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
    if (!(adapter instanceof GdFeeListAdapterBinder)) {
      throw new RuntimeException("The adapter class GdFeeListAdapter must "
          + "implement the binder interface " + "GdFeeListAdapterBinder ");
    }
  }
  @Override public int getViewTypeCount() {
    return 1;
  }
  /**
   * The cast comes before the holder check, so an adapter without the binder interface fails here
   * with a ClassCastException.
   */
  @Override public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder viewHolder, int position) {
    final GdFeeListAdapterBinder adapterBinder = (GdFeeListAdapterBinder) adapter;
    if (viewHolder instanceof GdFeeListViewHolders
        .GdFeeListViewHolder) {
      adapterBinder.bindItem((GdFeeListViewHolders.GdFeeListViewHolder) viewHolder, position);
    } else {
      throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + viewHolder.toString());
    }
  }

  @SuppressLint(value = {"ResourceType"})
  @Override public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {
    GdFeeListAdapter adapterCasted = (GdFeeListAdapter) adapter;
    // Only view type 0 exists, matching getViewTypeCount of 1; any other value, such as 1, throws.
    switch (viewType) {
      case 0: {
        LayoutInflater inflater = adapterCasted.getInflater();
        View view = inflater.inflate(R.layout.gd_fee_list, parent, false);
        GdFeeListViewHolders.GdFeeListViewHolder vh = new GdFeeListViewHolders.GdFeeListViewHolder(view);
        ((GdFeeListAdapterBinder) adapter).initViewHolder(vh, view, parent);
        return vh;
      }
      default:
        throw new IllegalArgumentException("Unknown view type " + viewType);
    }
  }
}
