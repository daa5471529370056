/*
 * Routes RecyclerView work for a single-type list to an adapter that implements
 * WhiteNodeAdapterBinder. onCreateViewHolder inflates the row for view type 0, wraps it in a
 * WhiteNodeViewHolder and calls the binder's one-time init hook. onBindViewHolder passes holders
 * of that class to the binder's per-position method.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.callcenter.MyServiceControlWhiteNodeRecyclerViewAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

public class WhiteNodeAdapterDelegator implements SupportRecyclerAdapterDelegator {
    @Override public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter a) {
        // Throws a RuntimeException when the adapter lacks the binder interface, because the later
        // methods cast the adapter to it.
        if (!(a instanceof WhiteNodeAdapterBinder)) {
            throw new RuntimeException("The adapter class MyServiceControlWhiteNodeRecyclerViewAdapter" +
                          " must implement the binder interface MyServiceControlWhiteNodeRecyclerViewAdapterBinder ");
        }
    }

    @Override public int getViewTypeCount() {
        // Only view type 0 exists, matching the single case in onCreateViewHolder.
        return 1;
    }

    @Override public void onBindViewHolder(SupportAnnotatedAdapter a,
                                           RecyclerView.ViewHolder viewHolder, int position) {
        WhiteNodeAdapterBinder binder = (WhiteNodeAdapterBinder) a;
        // Any holder that is not a WhiteNodeViewHolder is rejected with an exception instead of
        // being bound.
        if (viewHolder instanceof WhiteNodeViewHolders.WhiteNodeViewHolder) {
            binder.onBindViewHolder((WhiteNodeViewHolders.WhiteNodeViewHolder)viewHolder, position);
        } else {
            throw new IllegalArgumentException(
                    "Binder method not found for unknown viewholder class " + viewHolder.toString());
        }
    }

    @SuppressLint("ResourceType")
    @Override public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter a,
                                                                ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch(viewType) {
            case 0: {
                // The cast to the concrete adapter reaches its inflater. The row is inflated
                // against the parent without being attached, so the RecyclerView adds it itself.
                View v = ((MyServiceControlWhiteNodeRecyclerViewAdapter) a).getInflater().inflate(R.layout.fragment_service_control_white_node_recycler_item,
                        parent, false);
                WhiteNodeViewHolders.WhiteNodeViewHolder vh =
                        new WhiteNodeViewHolders.WhiteNodeViewHolder(v);
                // onInitViewHolder runs once per created holder, with the inflated view and
                // parent, after the holder is built.
                holder = vh;
                ((WhiteNodeAdapterBinder) a).onInitViewHolder(vh, v, parent);
                break;
            }

            default:
                // Any view type other than 0 is rejected with an exception.
                throw new IllegalArgumentException("Unknown view type "+viewType);
        }

        return holder;
    }
}
