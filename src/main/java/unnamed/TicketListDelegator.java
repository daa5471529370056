/*
 * Connects the annotated adapter library to the ticket-list RecyclerView. It verifies that the
 * adapter implements TicketListAdapterBinder and declares one view type. It inflates
 * TicketListViewHolder rows for type 0 with the adapter's inflater, and it forwards every bind to
 * the adapter.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.helpcenter.HelpCenterTicketListAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

public class TicketListDelegator implements SupportRecyclerAdapterDelegator {

  @Override  public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapterObject) {
    // Fails early for an adapter without the binder interface, which onBindViewHolder casts to.
    if (!(adapterObject instanceof TicketListAdapterBinder)) {
      throw new RuntimeException("The adapter class " + "HelpCenterTicketListAdapter"
          + " must implement the binder interface "
          + "HelpCenterTicketListAdapterBinder"
          + " ");
    }
  }

  @Override  public int getViewTypeCount() {
    // A count of one matches the single type 0 handled in onCreateViewHolder.
    return 1;
  }

  @Override  public void onBindViewHolder(SupportAnnotatedAdapter adapterObject,
      RecyclerView.ViewHolder viewHolder, int position) {
    TicketListAdapterBinder binder = (TicketListAdapterBinder) adapterObject;

    // A holder of any other class throws IllegalArgumentException instead of being bound.
    if (viewHolder instanceof TicketListHolders.TicketListViewHolder) {
      binder.bindViewHolder((TicketListHolders.TicketListViewHolder) viewHolder, position);
    } else {
      throw new IllegalArgumentException("Binder method not found "
          + "for unknown viewholder class "
          + viewHolder.toString());
    }
  }

  @Override @SuppressLint("ResourceType") public RecyclerView.ViewHolder onCreateViewHolder(
      SupportAnnotatedAdapter adapterObject, ViewGroup parent, int viewType) {
    // getInflater belongs to HelpCenterTicketListAdapter, so another adapter type throws
    // ClassCastException here.
    HelpCenterTicketListAdapter adapter = (HelpCenterTicketListAdapter) adapterObject;

    switch (viewType) {
      case 0:
        // With attachToRoot false, the row takes the parent's layout params and the RecyclerView
        // attaches it later.
        View view = adapter.getInflater()
            .inflate(R.layout.fragment_help_center_ticket_list_item, parent, false);
        RecyclerView.ViewHolder holder = new TicketListHolders.TicketListViewHolder(view);

        return holder;
      default:
        // Any view type other than 0 is rejected.
        throw new IllegalArgumentException("Unknown view type " + viewType);
    }
  }
}
