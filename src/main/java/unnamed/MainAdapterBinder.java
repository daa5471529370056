/*
 * Callbacks that MainAdapterDelegator calls on the main list adapter: a create hook and a bind
 * method for each of the two item types, first and second.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public interface MainAdapterBinder {

  public void bindSecondItem(MainItemHolders.SecondItemViewHolder holder, int position);

  public void onSecondItemCreated(MainItemHolders.SecondItemViewHolder holder, View itemView, ViewGroup parent);

  public void bindFirstItem(MainItemHolders.FirstItemViewHolder holder, int position);

  public void onFirstItemCreated(MainItemHolders.FirstItemViewHolder holder, View itemView, ViewGroup parent);
}
