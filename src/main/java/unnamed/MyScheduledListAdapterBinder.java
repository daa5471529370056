/*
 * Contract the scheduled list adapter implements; setupViewHolder follows each holder creation and
 * bindItem runs on each bind.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public interface MyScheduledListAdapterBinder {

  void bindItem(MyScheduledHolders.MyScheduledListViewHolder vh, int position);

  void setupViewHolder(MyScheduledHolders.MyScheduledListViewHolder vh, View itemView, ViewGroup parent );
}
