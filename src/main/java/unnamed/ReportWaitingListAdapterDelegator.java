/*
 * Delegates RecyclerView holder creation and binding for the waiting-list adapter, which has a
 * single row type. onCreateViewHolder inflates the row layout for type 0, wraps it in a
 * ReportWaitingItemViewHolder and lets the adapter initialise it, and onBindViewHolder forwards
 * each bind to the adapter's binder method. checkBinderInterfaceImplemented throws a
 * RuntimeException naming the binder interface when the adapter does not implement it; both other
 * methods cast the adapter to that interface.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.report.ReportWaitingListAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

public class ReportWaitingListAdapterDelegator implements SupportRecyclerAdapterDelegator {
    @Override
    public int getViewTypeCount() {
        // One view type, numbered 0, matching the only case in onCreateViewHolder.
        return 1;
    }

    @Override
    public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
        if (!(adapter instanceof ReportWaitingListAdapterBinder)) {
            throw new RuntimeException("The adapter class " +
                    "ReportWaitingListAdapter must implement the binder interface " +
                    "ReportWaitingListAdapterBinder ");
        }
    }

    @SuppressLint("ResourceType")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {
        // Cast to the concrete adapter to reach its inflater; any other adapter class throws
        // ClassCastException.
        ReportWaitingListAdapter self = (ReportWaitingListAdapter) adapter;
        RecyclerView.ViewHolder viewHolder;

        switch (viewType) {
            case 0:
                // attachToRoot is false because RecyclerView attaches the row itself; parent is
                // passed only so the layout's params are resolved.
                View view0 = self.getInflater().inflate(R.layout.fragment_report_waiting_list_item, parent, false);
                viewHolder = new ReportWaitingListViewHolders.ReportWaitingItemViewHolder(view0);
                ((ReportWaitingListAdapterBinder) adapter).initViewHolder((ReportWaitingListViewHolders.ReportWaitingItemViewHolder) viewHolder,view0,parent);
                break;
            default:
                throw new IllegalArgumentException("Unknown view type " + viewType);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder holder, int position) {
        ReportWaitingListAdapterBinder binder = (ReportWaitingListAdapterBinder) adapter;
        if (holder instanceof ReportWaitingListViewHolders.ReportWaitingItemViewHolder){
            binder.bindViewHolder((ReportWaitingListViewHolders.ReportWaitingItemViewHolder) holder,position );
        }
        else {
            throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + holder.toString());
        }
    }
}
