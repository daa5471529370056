/*
 * Callbacks that CompanyAdapterDelegator calls on the adapter: one binds a holder to a position,
 * one runs after a holder is created.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public interface CompanyAdapterBinder {

  public void bindViewHolder(CompanyItemHolders.CompanyViewHolder holder, int position);

  public void onViewHolderCreated(CompanyItemHolders.CompanyViewHolder holder, View itemView, ViewGroup parent);
}
