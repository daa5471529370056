/*
 * Callbacks an adapter implements so the delegator can hand it repair and complaint rows. The two
 * bind methods run for each position. The two Extra methods run once when a holder is created, and
 * receive the holder, the inflated view and its parent.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public interface RepairAndComplaintAdapterBinder {
    void bindRepairViewHolder(RepairAndComplaintViewHolders.RepairViewHolder viewHolder,
                                int position);
    void bindRepairExtra(
                        RepairAndComplaintViewHolders.RepairViewHolder viewHolder,
                        View view,
                        ViewGroup parent);
    void bindComplaintViewHolder(RepairAndComplaintViewHolders.ComplaintViewHolder viewHolder,
                                int position);
    void bindComplaintExtra(
                        RepairAndComplaintViewHolders.ComplaintViewHolder viewHolder,
                        View view,
                        ViewGroup parent);
}
