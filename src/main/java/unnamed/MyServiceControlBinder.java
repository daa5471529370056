package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Callback interface used by the delegator for creating and binding the view holders.
 * You have to implement this interface in your RecyclerAdapter
 */

public interface MyServiceControlBinder {
    /**
     * Perform binding of model to viewholder.
     *
     * @param holder The view holder that shall be used to bind the data.
     */
    void bindHolder(ServiceControlViewHolders.ServiceControlViewHolder holder, int position);

    /**
     * Inject your Dependencies or do some additional stuff here
     *
     * @param holder The view holder that has been instantiated before.
     */
    void createHolder(ServiceControlViewHolders.ServiceControlViewHolder holder, View view, ViewGroup
            parent);

}
