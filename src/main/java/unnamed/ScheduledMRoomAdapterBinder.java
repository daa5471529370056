/*
 * Callbacks the meeting room adapter implements so it can set up each new holder and fill it for a
 * position.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public interface ScheduledMRoomAdapterBinder {

    void bindViewHolder(ScheduledMRoomItemHolders.ItemHolder holder, int position);

    void onViewHolderCreated(ScheduledMRoomItemHolders.ItemHolder holder, View itemView, ViewGroup parent);
}
