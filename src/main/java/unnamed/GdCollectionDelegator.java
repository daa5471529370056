/*
 * Creates and binds the one row type of a collection list adapter. onCreateViewHolder inflates the
 * collection item layout with the adapter's inflater, wraps it in a GdCollectionViewHolder and at
 * once passes it to the adapter's onItemViewCreated, so listeners can be attached once per holder.
 * onBindViewHolder later hands each such holder and its position to bindItem. The adapter must be
 * both a GdCollectionAdapter and a GdCollectionBinder.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.gd.GdCollectionAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

public class GdCollectionDelegator implements SupportRecyclerAdapterDelegator {

    @Override
    public int getViewTypeCount() {
        // One view type, numbered 0.
        return 1;
    }

    @Override
    public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
        if (!(adapter instanceof GdCollectionBinder)) {
            throw new RuntimeException("The adapter class GdCollectionAdapter must implement the binder interface GdCollectionAdapterBinder ");
        }
    }

    @SuppressLint("ResourceType")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {
        GdCollectionAdapter  outsideAdapter = (GdCollectionAdapter) adapter;

        switch (viewType) {
            case 0: {
                // attachToRoot is false, so RecyclerView adds the row itself while the parent
                // still supplies layout params.
                View view = outsideAdapter.getInflater().inflate(R.layout.gd_collection_list_item, parent, false);

                // ViewHolder
                 GdCollectionHolders.GdCollectionViewHolder gdCollectionViewholder = new   GdCollectionHolders.GdCollectionViewHolder(view);

                // Call callback that we created the view
                ((GdCollectionBinder) adapter).onItemViewCreated(gdCollectionViewholder, view, parent);

                // Before this return, onItemViewCreated has already run once for the new holder,
                // so listeners set there are not re-added on each bind.
                return gdCollectionViewholder;
            }
            default: {
                throw new IllegalArgumentException("Unknown view type " + viewType);
            }
        }
    }

    @Override
    public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder viewHolder, int position) {
        // This cast throws ClassCastException, before the holder check, if the adapter is not a
        // GdCollectionBinder.
        GdCollectionBinder castedAdapter = (GdCollectionBinder) adapter;

        if (viewHolder instanceof GdCollectionHolders.GdCollectionViewHolder) {
            castedAdapter.bindItem((GdCollectionHolders.GdCollectionViewHolder) viewHolder, position);

        } else {
            // Any other holder type was not made by this delegator's onCreateViewHolder.
            throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + viewHolder.toString());
        }
    }
}
