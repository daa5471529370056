/*
 * Creates and binds the single row type of an order list adapter. onCreateViewHolder inflates the
 * order item layout with the adapter's own inflater and wraps it in a GdOrderViewHolder.
 * onBindViewHolder then passes that holder and its position to the adapter's bindViewHolder. The
 * adapter must be both a GdAdapter, for its inflater, and a GdAdapterBinder, for binding.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belnevio.propertycommunity.ui.gd.GdAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

public class GdAdapterDelegator implements SupportRecyclerAdapterDelegator {

    @Override
    public int getViewTypeCount() {
        // Only view type 0 exists, matching the one case in onCreateViewHolder.
        return 1;
    }

    @Override
    public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
        if (!(adapter instanceof GdAdapterBinder)) {
            throw new RuntimeException("The adapter class GdAdapter must implement the binder interface GdAdapterBinder ");
        }
    }

    @SuppressLint("ResourceType")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {
        // This cast throws ClassCastException if the adapter is not a GdAdapter. No creation
        // callback runs here, so the holder is returned as built.
        GdAdapter  outsideAdapter = (GdAdapter) adapter;

        switch (viewType) {
            case 0: {
                View view = outsideAdapter.getInflater().inflate(com.belnevio.propertycommunity.R.layout.gd_orders_item, parent, false);

                // ViewHolder
                GdOrderHolders.GdOrderViewHolder gdOrderViewholder =new   GdOrderHolders.GdOrderViewHolder(view);


                return gdOrderViewholder;
            }
            default: {
                throw new IllegalArgumentException("Unknown view type " + viewType);
            }
        }
    }

    @Override
    public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder viewHolder, int position) {
        // This cast assumes the adapter passed the binder check. The holder check below rejects
        // rows not made by onCreateViewHolder.
        GdAdapterBinder castedAdapter = (GdAdapterBinder) adapter;

        if (viewHolder instanceof GdOrderHolders.GdOrderViewHolder) {
            castedAdapter.bindViewHolder((GdOrderHolders.GdOrderViewHolder) viewHolder, position);

        } else {
            throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + viewHolder.toString());
        }
    }
}
