/*
 * Creates and binds the one row type of a community selection list, whose rows show a name and a
 * check box. onCreateViewHolder inflates the selection item layout with the adapter's inflater,
 * makes a GdCommunitySelectViewHolder and reports it to onItemViewCreated. onBindViewHolder sends
 * each such holder and its position to bindItem. The adapter must be a GdCommunitySelectAdapter
 * for inflation and a GdCommunitySelectBinder for the callbacks.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.gd.GdCommunitySelectAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

public class GdCommunitySelectDelegator implements SupportRecyclerAdapterDelegator {

    @Override
    public int getViewTypeCount() {
        // Single view type 0; onCreateViewHolder rejects any other type.
        return 1;
    }

    @Override
    public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
        if (!(adapter instanceof GdCommunitySelectBinder)) {
            throw new RuntimeException("The adapter class GdCommunitySelectAdapter must implement the binder interface GdCommunitySelectAdapterBinder ");
        }
    }

    @SuppressLint("ResourceType")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {
        GdCommunitySelectAdapter  outsideAdapter = (GdCommunitySelectAdapter) adapter;

        switch (viewType) {
            case 0: {
                // The row is inflated without attaching, so RecyclerView adds it while the parent
                // still sizes it.
                View view = outsideAdapter.getInflater().inflate(R.layout.gd_community_select_list_item, parent, false);

                // ViewHolder
                GdCommunitySelectHolders.GdCommunitySelectViewHolder gdCollectionViewholder = new  GdCommunitySelectHolders.GdCommunitySelectViewHolder(view);

                // Call callback that we created the view
                ((GdCommunitySelectBinder) adapter).onItemViewCreated(gdCollectionViewholder, view, parent);

                // The holder reaches onItemViewCreated before it is returned, so the adapter can
                // wire click or check handling once per holder.
                return gdCollectionViewholder;
            }
            default: {
                throw new IllegalArgumentException("Unknown view type " + viewType);
            }
        }
    }

    @Override
    public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder viewHolder, int position) {
        // The adapter cast comes first, so an adapter that is not a binder fails with
        // ClassCastException rather than the message below.
        GdCommunitySelectBinder castedAdapter = (GdCommunitySelectBinder) adapter;

        if (viewHolder instanceof GdCommunitySelectHolders.GdCommunitySelectViewHolder) {
            castedAdapter.bindItem((GdCommunitySelectHolders.GdCommunitySelectViewHolder) viewHolder, position);

        } else {
            throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + viewHolder.toString());
        }
    }
}
