/*
 * Creates and binds the rows of the historical-call list, which has one row type.
 * onCreateViewHolder inflates the historical item layout into a HistoricalCallViewHolder and
 * offers it to the adapter's createCallHolder. onBindViewHolder later passes that holder and its
 * position to bindCallHolder. Both rely on the adapter implementing
 * MyServiceControlHistoricalBinder, and creation also relies on it being a
 * MyServiceControlHistoricalRecyclerViewAdapter, for its inflater.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.callcenter.MyServiceControlHistoricalRecyclerViewAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

public class MyServiceControlHistoricalDelegator implements SupportRecyclerAdapterDelegator {
    @Override
    public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
        // Rejects an adapter that lacks the binder interface with a RuntimeException, since both
        // callbacks cast to that interface.
        if (!(adapter instanceof MyServiceControlHistoricalBinder)) {
            throw new RuntimeException("The adapter class MyServiceControlHistoricalRecyclerViewAdapter must implement the binder interface MyServiceControlHistoricalRecyclerViewAdapterBinder ");
        }
    }

    @Override
    public int getViewTypeCount() {
        // Matches the single type 0 that onCreateViewHolder accepts.
        int viewtypeCount = 1;


        return viewtypeCount;
    }

    @Override
    public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder holder, int position) {
        MyServiceControlHistoricalBinder castedAdapter = (MyServiceControlHistoricalBinder) adapter;
        // Only holders that this delegator creates pass; any other class throws
        // IllegalArgumentException.
        if (holder instanceof HistoricalCallViewHolders.HistoricalCallViewHolder) {
            castedAdapter.bindCallHolder((HistoricalCallViewHolders.HistoricalCallViewHolder) holder, position);

        } else {
            throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + holder.toString());
        }
    }

    @SuppressLint("ResourceType")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {
        MyServiceControlHistoricalRecyclerViewAdapter genAdapter = (MyServiceControlHistoricalRecyclerViewAdapter) adapter;
        RecyclerView.ViewHolder viewHolder;
        // Create view and ViewHolder; 0 is the only view type
        if (viewType == 0) {

            // The row is inflated with the parent's layout parameters but is not attached;
            // RecyclerView attaches it.
            View view = genAdapter.getInflater().inflate(R.layout.fragment_service_control_historical_item, parent, false);
            viewHolder = new HistoricalCallViewHolders.HistoricalCallViewHolder(view);
            ((MyServiceControlHistoricalBinder) adapter).createCallHolder((HistoricalCallViewHolders.HistoricalCallViewHolder) viewHolder, view, parent);

        } else {
            // A viewType other than 0, such as 1, throws here.
            throw new IllegalArgumentException("Unknown view type " + viewType);
        }
        return viewHolder;
    }

}
