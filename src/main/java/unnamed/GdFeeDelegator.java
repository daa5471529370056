/*
 * Creates and binds the one row type of a fee list adapter. onCreateViewHolder inflates a row with
 * the adapter's inflater, wraps it in a GdFeeViewHolder and passes it to the adapter's
 * onItemViewCreated. onBindViewHolder hands each such holder and its position to bindItem. The
 * adapter must be both a GdFeeAdapter and a GdFeeBinder.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.gd.GdFeeAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

public class GdFeeDelegator implements SupportRecyclerAdapterDelegator {

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
        if (!(adapter instanceof GdFeeBinder)) {
            throw new RuntimeException("The adapter class GdFeeAdapter must implement the binder interface GdFeeAdapterBinder ");
        }
    }

    @SuppressLint("ResourceType")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {
        GdFeeAdapter  outsideAdapter = (GdFeeAdapter) adapter;

        switch (viewType) {
            case 0: {
                // Uses the same row layout as the collection list, so GdFeeViewHolder finds the
                // collection item ids in it.
                View view =  outsideAdapter.getInflater().inflate(R.layout.gd_collection_list_item, parent, false);

                // ViewHolder
                GdFeeHolders.GdFeeViewHolder gdCollectionViewholder =new  GdFeeHolders.GdFeeViewHolder(view);

                // Call callback that we created the view
                ((GdFeeBinder) adapter).onItemViewCreated(gdCollectionViewholder, view, parent);

                // onItemViewCreated has run on the holder before this return; listeners that must
                // not be re-added on each bind belong there.
                return gdCollectionViewholder;
            }
            default: {
                throw new IllegalArgumentException("Unknown view type " + viewType);
            }
        }
    }

    @Override
    public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder viewHolder, int position) {
        // Throws ClassCastException, before the holder check, for an adapter that is not a
        // GdFeeBinder.
        GdFeeBinder castedAdapter = (GdFeeBinder) adapter;

        if (viewHolder instanceof GdFeeHolders.GdFeeViewHolder) {
            castedAdapter.bindItem((GdFeeHolders.GdFeeViewHolder) viewHolder, position);

        } else {
            throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + viewHolder.toString());
        }
    }
}
