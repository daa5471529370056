/*
 * Contract the scheduled sub-list adapter implements; the delegator calls setupViewHolder after
 * each holder creation and bindItem on each bind.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public interface MyScheduledSubListAdapterBinder {

  void bindItem(MyScheduledSubHolders.MyScheduledSubViewHolder vh, int position);

  void setupViewHolder(MyScheduledSubHolders.MyScheduledSubViewHolder vh, View itemView, ViewGroup parent );
}
