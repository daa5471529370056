/*
 * Contract a grab-list adapter implements so GrabListAdapterDelegator can fill each ItemViewHolder
 * at its position.
 */
package unnamed;

public interface GrabListAdapterBinder {
  void bindViewHolder(GrabListHolders.ItemViewHolder holder, int position);
}
