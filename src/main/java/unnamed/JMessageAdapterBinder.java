/*
 * Called by JMessageViewDelegator.onBindViewHolder to fill the holder for the item at position.
 */
package unnamed;

public interface JMessageAdapterBinder {

    void bindViewHolder(JMessageViewHolders.JMessageViewHolder holder, int position);
}
