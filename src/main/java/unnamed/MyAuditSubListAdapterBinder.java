/*
 * Contract the audit sub-list adapter implements; setupViewHolder follows each holder creation and
 * bindItem runs on each bind.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public interface MyAuditSubListAdapterBinder {

  void bindItem(MyAuditSubHolders.MyAuditSubViewHolder vh, int position);

  void setupViewHolder(MyAuditSubHolders.MyAuditSubViewHolder vh, View itemView, ViewGroup parent );
}
