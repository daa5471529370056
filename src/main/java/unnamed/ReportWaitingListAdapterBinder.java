/*
 * Contract the waiting-list adapter implements: the delegator calls initViewHolder once per new
 * holder and bindViewHolder on each bind.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public interface ReportWaitingListAdapterBinder{

    void bindViewHolder(ReportWaitingListViewHolders.ReportWaitingItemViewHolder holder, int position);

    void initViewHolder(ReportWaitingListViewHolders.ReportWaitingItemViewHolder holder, View itemView, ViewGroup parent);

}
