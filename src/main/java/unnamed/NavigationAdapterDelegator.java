/*
 * Creates and binds list items for NavigationAdapter. It reports a single view type, 0, inflates
 * drawer_list_item into a DrawerItemViewHolder, lets the adapter set it up through initViewHolder,
 * and sends bind calls to bindViewHolder. checkBinderInterfaceImplemented fails early with a
 * RuntimeException when the adapter does not implement NavigationAdapterBinder, which both casts
 * to that interface depend on.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.main.NavigationAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

public class NavigationAdapterDelegator implements SupportRecyclerAdapterDelegator {

  @Override public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
    if (!(adapter instanceof NavigationAdapterBinder)) {
      throw new RuntimeException("The adapter class " + "NavigationAdapter"
          + " must implement the binder interface " + "NavigationAdapterBinder" + " ");
    }
  }

  @Override public int getViewTypeCount() {
    return 1;
  }

  @Override public void onBindViewHolder(SupportAnnotatedAdapter adapter,
      RecyclerView.ViewHolder holder, int position) {
    // Depends on checkBinderInterfaceImplemented having passed; otherwise this cast throws
    // ClassCastException.
    NavigationAdapterBinder castedAdapter = (NavigationAdapterBinder) adapter;
    // Only DrawerItemViewHolder is supported; any other holder type throws instead of being
    // skipped.
    if (holder instanceof DrawerViewHolders.DrawerItemViewHolder) {
      castedAdapter.bindViewHolder((DrawerViewHolders.DrawerItemViewHolder) holder, position);
    } else {
      throw new IllegalArgumentException("Binder method not found for unknown viewholder class "
          + holder.toString());
    }
  }

  @SuppressLint("ResourceType")
  @Override public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter,
      ViewGroup parent, int viewType) {
    // Casts to the concrete NavigationAdapter class to reach getInflater, so this works only for
    // that adapter class.
    NavigationAdapter castedAdapter = (NavigationAdapter) adapter;
    // Matches getViewTypeCount returning 1, so 0 is the only valid view type.
    if (viewType != 0) {
      throw new IllegalArgumentException("Unknown view type " + viewType);
    }
    // Passes the parent so the layout params are resolved, and false so that RecyclerView attaches
    // the view itself.
    View view = castedAdapter.getInflater().inflate(R.layout.drawer_list_item, parent, false);
    DrawerViewHolders.DrawerItemViewHolder holder = new DrawerViewHolders.DrawerItemViewHolder(view);
    ((NavigationAdapterBinder) adapter).initViewHolder(holder, view, parent);
    return holder;
  }
}
