package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Implemented by the AddressDepartmentAdapter to bind and set up its view holders.
 */
public interface AddressDepartmentAdapterBinder {

    void bindViewHolder(AddressDepartmentViewHolders.AddressDepartmentViewHolder holder, int position);

    /**
     * Called once per new holder, right after the delegator inflates the row and before any bind.
     */
    void initViewHolder(
                AddressDepartmentViewHolders.AddressDepartmentViewHolder holder, View itemView, ViewGroup parent);

}
