/*
 * Contract the audit list adapter implements; the delegator calls setupViewHolder after creating a
 * holder and bindItem on each bind.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public interface MyAuditListAdapterBinder {

  void bindItem(MyAuditHolders.MyAuditListViewHolder vh, int position);

  void setupViewHolder(MyAuditHolders.MyAuditListViewHolder vh, View itemView, ViewGroup parent );
}
