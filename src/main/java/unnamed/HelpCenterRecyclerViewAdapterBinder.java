/*
 * Binding contract the delegator requires of the help-center adapter for each item row.
 */
package unnamed;

public interface HelpCenterRecyclerViewAdapterBinder {
    public void bindItem(HelpCenterItemViewHolders.ItemViewHolder viewHolder, int position);
}
