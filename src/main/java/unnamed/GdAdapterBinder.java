/*
 * Callback through which the order delegator fills each bound row.
 */
package unnamed;

public interface GdAdapterBinder {

    void bindViewHolder(GdOrderHolders.GdOrderViewHolder viewHolder, int position);

}
