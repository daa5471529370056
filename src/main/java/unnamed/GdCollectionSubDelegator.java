/*
 * Creates and binds the single row type of a collection sub-list adapter, whose rows hold only a
 * check box. onCreateViewHolder inflates the sub item layout with the adapter's inflater, builds a
 * GdCollectionSubViewHolder and passes it straight to onItemViewCreated. onBindViewHolder routes
 * each such holder and its position to bindItem. The adapter has to be both a
 * GdCollectionSubAdapter and a GdCollectionSubBinder.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.gd.GdCollectionSubAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

public class GdCollectionSubDelegator implements SupportRecyclerAdapterDelegator {

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
        if (!(adapter instanceof GdCollectionSubBinder)) {
            throw new RuntimeException("The adapter class GdCollectionSubAdapter must implement the binder interface GdCollectionSubAdapterBinder ");
        }
    }

    @SuppressLint("ResourceType")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {
        // Throws ClassCastException if the adapter is not a GdCollectionSubAdapter; only its
        // inflater is used.
        GdCollectionSubAdapter outsideAdapter = (GdCollectionSubAdapter) adapter;

        switch (viewType) {
            case 0: {
                View view = outsideAdapter.getInflater().inflate(R.layout.gd_collection_list_sub_item, parent, false);

                // ViewHolder
                GdCollectionSubHolders.GdCollectionSubViewHolder gdCollectionViewholder = new GdCollectionSubHolders.GdCollectionSubViewHolder(view);

                // Call callback that we created the view
                ((GdCollectionSubBinder) adapter).onItemViewCreated(gdCollectionViewholder, view, parent);

                // By this return, onItemViewCreated has run once for the holder, before any bind,
                // so per-row listeners are set a single time rather than on every rebind.
                return gdCollectionViewholder;
            }
            default: {
                // Unknown types fail fast, because getViewTypeCount reports one type.
                throw new IllegalArgumentException("Unknown view type " + viewType);
            }
        }
    }

    @Override
    public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder viewHolder, int position) {
        GdCollectionSubBinder castedAdapter = (GdCollectionSubBinder) adapter;

        if (viewHolder instanceof GdCollectionSubHolders.GdCollectionSubViewHolder) {
            castedAdapter.bindItem((GdCollectionSubHolders.GdCollectionSubViewHolder) viewHolder, position);

        } else {
            throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + viewHolder.toString());
        }
    }
}
