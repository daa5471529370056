/*
 * Handles view-holder creation and binding for a grab-list RecyclerView adapter on behalf of the
 * annotated-adapter library. It declares a single view type, 0, inflates fragment_grab_list_item
 * into a GrabListHolders.ItemViewHolder for it, and hands binding back to the adapter through
 * GrabListAdapterBinder. checkBinderInterfaceImplemented rejects an adapter lacking that
 * interface, so the cast in onBindViewHolder holds once that check has passed.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.grabrepair.GrabListAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

public class GrabListAdapterDelegator implements SupportRecyclerAdapterDelegator {
  @Override
  public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter supportAnnotatedAdapter) {
    if (!(supportAnnotatedAdapter instanceof GrabListAdapterBinder)) {
      throw new RuntimeException("The adapter class GrabListAdapter must implement the binder interface GrabListAdapterBinder ");
    }
  }

  @Override
  public int getViewTypeCount() {
    // Matches the single view type 0 that onCreateViewHolder handles.
    return 1;
  }

  @Override
  public void onBindViewHolder(SupportAnnotatedAdapter supportAnnotatedAdapter,
                               RecyclerView.ViewHolder holder, int position) {
    GrabListAdapterBinder adapter = (GrabListAdapterBinder) supportAnnotatedAdapter;
    if (holder instanceof GrabListHolders.ItemViewHolder) {
      adapter.bindViewHolder((GrabListHolders.ItemViewHolder) holder, position);
      return;
    }
    // Any other holder class ends here, since no binder method covers it.
    throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + holder.toString());
  }

  @SuppressLint("ResourceType")
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter supportAnnotatedAdapter,
                                                    ViewGroup parent, int viewType) {
    // Cast to the concrete GrabListAdapter for its inflater; any other adapter type throws
    // ClassCastException.
    GrabListAdapter adapter = (GrabListAdapter) supportAnnotatedAdapter;
    switch (viewType) {
      case 0:
        View view =
            adapter.getInflater().inflate(R.layout.fragment_grab_list_item, parent, false);
        return new GrabListHolders.ItemViewHolder(view);
      default:
        // Any view type other than 0 throws instead of returning a null holder.
        throw new IllegalArgumentException("Unknown view type " + viewType);
    }
  }
}
