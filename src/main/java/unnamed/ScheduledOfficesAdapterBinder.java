/*
 * Callbacks the offices adapter implements so the delegator can pass it each new holder and each
 * holder to bind.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public interface ScheduledOfficesAdapterBinder {

    void bindViewHolder(ScheduledOfficesItemHolders.ItemHolder holder, int position);

    void onViewHolderCreated(ScheduledOfficesItemHolders.ItemHolder holder, View itemView, ViewGroup parent);
}
