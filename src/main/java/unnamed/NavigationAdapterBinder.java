/*
 * Lets NavigationAdapterDelegator call the adapter: initViewHolder runs once per new holder, and
 * bindViewHolder runs for each position.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public interface NavigationAdapterBinder {

  void bindViewHolder(DrawerViewHolders.DrawerItemViewHolder viewHolder, int position);

  void initViewHolder(DrawerViewHolders.DrawerItemViewHolder viewHolder, View view,
      ViewGroup parent);
}
