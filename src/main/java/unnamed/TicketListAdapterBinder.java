/*
 * Contract an adapter implements to fill a ticket-list row at a position.
 */
package unnamed;

public interface TicketListAdapterBinder {
  void bindViewHolder(TicketListHolders.TicketListViewHolder viewHolder, int position);
}
