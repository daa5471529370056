/*
 * Callbacks the all-office adapter must implement so the delegator can hand it each new item
 * holder and each holder to bind.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public interface ScheduledAllOfficeAdapterBinder {

    void bindViewHolder(ScheduledAllOfficeItemHolders.ItemHolder holder, int position);

    void onViewHolderCreated(ScheduledAllOfficeItemHolders.ItemHolder holder, View itemView, ViewGroup parent);
}
