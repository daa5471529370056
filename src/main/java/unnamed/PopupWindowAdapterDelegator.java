/*
 * Routes RecyclerView adapter callbacks for a popup list that has a single item type.
 * onCreateViewHolder inflates the row layout for view type 0, wraps it in a PopupItemViewHolder
 * and lets the adapter set it up through PopupWindowBinder. onBindViewHolder hands each holder and
 * position back to the adapter's bindViewHolder. checkBinderInterfaceImplemented confirms up front
 * that the adapter implements PopupWindowBinder, which both casts depend on.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.repair.PopupWindowRecyclerViewAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

import unnamed.PopupWindowViewHolders.PopupItemViewHolder;

public class PopupWindowAdapterDelegator implements SupportRecyclerAdapterDelegator {
    @Override
    public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
        // Failing here with a clear message comes before the casts in the create and bind calls,
        // which would otherwise throw ClassCastException.
        if (!(adapter instanceof PopupWindowBinder)) {
            throw new RuntimeException(
                    "The adapter class PopupWindowRecyclerViewAdapter must implement the binder interface PopupWindowRecyclerViewAdapterBinder ");
        }

    }

    @Override
    public int getViewTypeCount() {
        // One view type, matching the single case 0 in onCreateViewHolder.
        return 1;
    }

    @Override
    public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder viewHolder, int position) {
        PopupWindowBinder myAdapter = (PopupWindowBinder) adapter;

        // Any other holder class is rejected, because the binder only knows PopupItemViewHolder.
        if (viewHolder instanceof PopupItemViewHolder) {

            myAdapter.bindViewHolder((PopupItemViewHolder) viewHolder, position);
        } else {
            throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + viewHolder.toString());
        }


    }

    @SuppressLint("ResourceType")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {
        // This cast needs the adapter to be a PopupWindowRecyclerViewAdapter, not only a
        // PopupWindowBinder, because the inflater comes from it.
        PopupWindowRecyclerViewAdapter myAdapter = (PopupWindowRecyclerViewAdapter) adapter;
        View view;
        switch (viewType) {
            case 0:
                // attachToRoot is false because the RecyclerView adds the view itself. parent is
                // still passed so the row gets its layout params.
                view = myAdapter.getInflater().inflate(R.layout.fragment_popup_window_list_item,parent,false);
                PopupItemViewHolder popupItemViewHolder = new PopupItemViewHolder(view);

                ((PopupWindowBinder) adapter).initViewHolder(popupItemViewHolder, view, parent);

                return popupItemViewHolder;

            default:
                // Only type 0 exists; any other value throws.
                throw new IllegalArgumentException("Unknown view type " + viewType);
        }


    }
}
