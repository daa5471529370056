package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Implemented by the adapter. AddressHistoryAdapterDelegator casts the adapter to this type and
 * throws if it is missing.
 */
public interface AddressHistoryAdapterBinder {

	/**
	 * Binds the data to the ItemViewHolder (Called by the onBindViewHolder() method)
	 * 
	 * @param viewHolder
	 * @param position
	 */
	public void bindItem(AddressHistoryViewHolders.ItemViewHolder viewHolder, int position);


	/**
	 * Will be called when a new ItemViewHolder will be created
	 * 
	 * @param viewHolder
	 * @param view
	 * @param parent
	 */
	public void initViewHolder(AddressHistoryViewHolders.ItemViewHolder viewHolder, View view, ViewGroup parent);



}
