/*
 * Callbacks a fee list item adapter implements: initViewHolder once per new holder, bindItem per
 * position.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public interface GdFeeListItemAdapterBinder {

	public void bindItem(GdFeeListItemViewHolders.GdFeeListItemViewHolder holder, int position);
	public void initViewHolder(GdFeeListItemViewHolders.GdFeeListItemViewHolder holder, View view, ViewGroup parent);
}
