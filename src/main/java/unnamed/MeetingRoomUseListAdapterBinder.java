/*
 * Contract the meeting room adapter implements: the delegator calls setupViewHolder after creating
 * each holder and bindItem on each bind.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public interface MeetingRoomUseListAdapterBinder {

  void bindItem(MeetingRoomHolders.MeetingRoomItemViewHolder vh, int position);

  void setupViewHolder(MeetingRoomHolders.MeetingRoomItemViewHolder vh, View itemView, ViewGroup parent );
}
