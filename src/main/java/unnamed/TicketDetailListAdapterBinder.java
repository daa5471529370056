/*
 * Contract an adapter implements to fill a ticket-detail row at a position.
 */
package unnamed;

public interface TicketDetailListAdapterBinder {
  void bindViewHolder(TicketDetailHolders.TicketDetailViewHolder viewHolder, int position);
}
