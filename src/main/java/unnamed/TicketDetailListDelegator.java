/*
 * Routes RecyclerView adapter calls for the ticket-detail list. It checks that the adapter
 * implements TicketDetailListAdapterBinder and reports one view type. It builds
 * TicketDetailViewHolder rows for type 0 with the adapter's inflater, and it hands each bind to
 * the adapter's bindViewHolder.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.helpcenter.HelpCenterTicketDetailListAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

public class TicketDetailListDelegator implements SupportRecyclerAdapterDelegator {

  @Override public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapterObject) {
    // An adapter without the binder interface fails here, and onBindViewHolder casts the adapter
    // to that interface.
    if (!(adapterObject instanceof TicketDetailListAdapterBinder)) {
      throw new RuntimeException("The adapter class " + "HelpCenterTicketDetailListAdapter"
          + " must implement the binder interface "
          + "HelpCenterTicketDetailListAdapterBinder"
          + " ");
    }
  }

  @Override public int getViewTypeCount() {
    // Only view type 0 exists, which matches the single case in onCreateViewHolder.
    return 1;
  }

  @Override public void onBindViewHolder(SupportAnnotatedAdapter adapterObject,
      RecyclerView.ViewHolder viewHolder, int position) {
    TicketDetailListAdapterBinder binder = (TicketDetailListAdapterBinder) adapterObject;

    // Any other holder class throws instead of being left unbound.
    if (viewHolder instanceof TicketDetailHolders.TicketDetailViewHolder) {
      binder.bindViewHolder((TicketDetailHolders.TicketDetailViewHolder) viewHolder, position);
    } else {
      throw new IllegalArgumentException("Binder method not found "
          + "for unknown viewholder class "
          + viewHolder.toString());
    }
  }

  @Override @SuppressLint("ResourceType") public RecyclerView.ViewHolder onCreateViewHolder(
      SupportAnnotatedAdapter adapterObject, ViewGroup parent, int viewType) {
    // The adapter must be a HelpCenterTicketDetailListAdapter, since getInflater comes from it;
    // any other type throws ClassCastException.
    HelpCenterTicketDetailListAdapter adapter = (HelpCenterTicketDetailListAdapter) adapterObject;

    switch (viewType) {

      case 0:
        // attachToRoot is false, so the parent supplies layout params while the RecyclerView adds
        // the row itself.
        View view = adapter.getInflater()
            .inflate(R.layout.fragment_help_center_ticket_detail_list_item, parent, false);
        RecyclerView.ViewHolder holder = new TicketDetailHolders.TicketDetailViewHolder(view);

        return holder;
      default:
        throw new IllegalArgumentException("Unknown view type " + viewType);
    }
  }
}
