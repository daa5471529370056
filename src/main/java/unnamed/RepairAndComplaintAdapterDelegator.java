/*
 * Routes RecyclerView work for a two-type list of repair and complaint rows to an adapter that
 * implements RepairAndComplaintAdapterBinder. onCreateViewHolder inflates the layout for view type
 * 0 (repair) or 1 (complaint), wraps it in the matching holder and calls the binder's one-time
 * Extra hook. onBindViewHolder picks the binder's per-position method by the holder's class. Both
 * methods cast the adapter, so checkBinderInterfaceImplemented guards the binder cast up front.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.callcenter.MyServiceControlRepairAndComplaintRecyclerViewAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

public class RepairAndComplaintAdapterDelegator implements SupportRecyclerAdapterDelegator {
    /**
     * Throws a RuntimeException when the adapter lacks the binder interface, because every later
     * method casts the adapter to it.
     */
    @Override public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter a) {
        if (!(a instanceof RepairAndComplaintAdapterBinder)) {
            throw new RuntimeException("The adapter class MyServiceControlRepairAndComplaintRecyclerViewAdapter" +
                          " must implement the binder interface MyServiceControlRepairAndComplaintRecyclerViewAdapterBinder ");
        }
    }

    @Override public int getViewTypeCount() {
        // Two view types, 0 for repair and 1 for complaint, matching the cases in
        // onCreateViewHolder.
        return 2;
    }

    @Override public void onBindViewHolder(SupportAnnotatedAdapter a,
                                           RecyclerView.ViewHolder viewHolder, int position) {
        RepairAndComplaintAdapterBinder binder = (RepairAndComplaintAdapterBinder) a;
        // Dispatch is by holder class rather than view type. A holder created below always reaches
        // its matching bind method, and any other holder class is rejected with an exception.
        if (viewHolder instanceof RepairAndComplaintViewHolders.RepairViewHolder) {
            binder.bindRepairViewHolder((RepairAndComplaintViewHolders.RepairViewHolder)viewHolder, position);
        } else if (viewHolder instanceof RepairAndComplaintViewHolders.ComplaintViewHolder) {
            binder.bindComplaintViewHolder((RepairAndComplaintViewHolders.ComplaintViewHolder)viewHolder, position);
        } else {
            throw new IllegalArgumentException(
                    "Binder method not found for unknown viewholder class " + viewHolder.toString());
        }
    }

    @SuppressLint("ResourceType")
    @Override public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter a,
                                                                ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // The adapter is cast to the concrete adapter class to reach its inflater, so any other
        // adapter class fails here with a ClassCastException.
        MyServiceControlRepairAndComplaintRecyclerViewAdapter adapter = (MyServiceControlRepairAndComplaintRecyclerViewAdapter) a;

        switch(viewType) {
            // Repair view
            case 0: {
                // Inflated against the parent but not attached to it, so the row gets the parent's
                // layout params while the RecyclerView adds it itself.
                View v = adapter.getInflater().inflate(R.layout.fragment_my_service_control_repair_recyclerview_item,
                        parent, false);
                RepairAndComplaintViewHolders.RepairViewHolder vh =
                        new RepairAndComplaintViewHolders.RepairViewHolder(v);
                // The holder is stored before bindRepairExtra runs. That hook runs once per
                // created holder, with the same view and parent, not once per position.
                holder = vh;
                ((RepairAndComplaintAdapterBinder) a).bindRepairExtra(
                        vh,
                        v,
                        parent);
                break;
            }

            // Complaint view
            case 1: {
                View v = ((MyServiceControlRepairAndComplaintRecyclerViewAdapter) a).getInflater().inflate(R.layout.fragment_my_service_control_complaint_recyclerview_item,
                        parent, false);
                RepairAndComplaintViewHolders.ComplaintViewHolder vh =
                        new RepairAndComplaintViewHolders.ComplaintViewHolder(v);
                holder = vh;
                ((RepairAndComplaintAdapterBinder) a).bindComplaintExtra(
                        vh,
                        v,
                        parent);
                break;
            }

            // Any view type other than 0 or 1 is rejected with an exception.
            default:
                throw new IllegalArgumentException("Unknown view type "+viewType);
        }

        return holder;
    }
}
