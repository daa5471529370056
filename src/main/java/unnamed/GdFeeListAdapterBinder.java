/*
 * Callbacks a fee list adapter implements: initViewHolder once per new holder, bindItem per
 * position.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public interface GdFeeListAdapterBinder {

	public void bindItem(GdFeeListViewHolders.GdFeeListViewHolder holder, int position);
	public void initViewHolder(GdFeeListViewHolders.GdFeeListViewHolder holder, View view, ViewGroup parent);
}
