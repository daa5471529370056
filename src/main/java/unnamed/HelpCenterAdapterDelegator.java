/*
 * Routes RecyclerView adapter work for the help-center list. The adapter must implement
 * HelpCenterRecyclerViewAdapterBinder. View type 0 inflates a fragment_help_center_item row into
 * an ItemViewHolder, and binding hands that holder and its position to the binder's bindItem.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.helpcenter.HelpCenterRecyclerViewAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

public class HelpCenterAdapterDelegator implements SupportRecyclerAdapterDelegator {
    @Override
    public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
        // Fails with a message naming the required interface, rather than a bare
        // ClassCastException at the cast in onBindViewHolder.
        if (!(adapter instanceof HelpCenterRecyclerViewAdapterBinder )) {
            throw new RuntimeException("The adapter class " +
                  "HelpCenterRecyclerViewAdapter must implement the binder interface " +
                  "HelpCenterRecyclerViewAdapterBinder ");
        }
    }

    @Override
    public int getViewTypeCount() {
        // One view type, matching the single case 0 that onCreateViewHolder accepts.
        return 1;
    }

    @Override
    public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder viewHolder, int position) {
        final HelpCenterRecyclerViewAdapterBinder binder = ((HelpCenterRecyclerViewAdapterBinder) adapter);
        // Any holder that is not an ItemViewHolder falls through to the exception below.
        if (viewHolder instanceof HelpCenterItemViewHolders.ItemViewHolder) {
            binder.bindItem((HelpCenterItemViewHolders.ItemViewHolder) viewHolder, position);
            return;
        }
        throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + viewHolder.toString());
    }

    @SuppressLint("ResourceType")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup viewGroup, int viewType) {
        // Cast to the concrete adapter to reach its getInflater; passing false leaves attaching
        // the row to RecyclerView.
        HelpCenterRecyclerViewAdapter helpCenterRecyclerViewAdapter = ((HelpCenterRecyclerViewAdapter) adapter);
        // Any viewType other than 0 throws, so the adapter must report type 0 for every item.
        switch (viewType) {
            case 0:
                View view = helpCenterRecyclerViewAdapter.getInflater().inflate(R.layout.fragment_help_center_item, viewGroup, false);
                return new HelpCenterItemViewHolders.ItemViewHolder(view);

            default:
                throw new IllegalArgumentException("Unknown view type " + viewType);
        }
    }
}
