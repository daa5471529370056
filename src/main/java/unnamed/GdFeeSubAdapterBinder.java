/*
 * Callbacks a fee sub-item adapter implements: initViewHolder once per new holder, bindItem per
 * position.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public interface GdFeeSubAdapterBinder {

	public void bindItem(GdFeeSubViewHolders.GdFeeSubViewHolder holder, int position);
	public void initViewHolder(GdFeeSubViewHolders.GdFeeSubViewHolder holder, View view, ViewGroup parent);
}
