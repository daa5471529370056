package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Callback interface used by the delegator for creating and binding the view holders.
 * You have to implement this interface in your RecyclerAdapter
 */

public interface MyServiceControlCostInfoBinder {
    /**
     * Perform binding of model to viewholder.
     *
     * @param holder The view holder that shall be used to bind the data.
     */
    void bindCostHolder(MyServiceControlCostInfoViewHolders.CostViewHolder holder, int position);

    /**
     * Inject your Dependencies or do some additional stuff here
     *
     * @param holder The view holder that has been instantiated before.
     */
    void createCostHolder(MyServiceControlCostInfoViewHolders.CostViewHolder holder, View view, ViewGroup
            parent);

    /**
     * Perform binding of model to viewholder.
     *
     * @param holder The view holder that shall be used to bind the data.
     */
    void bindLineHolder(MyServiceControlCostInfoViewHolders.LineViewHolder holder, int position);

    /**
     * Inject your Dependencies or do some additional stuff here
     *
     * @param holder The view holder that has been instantiated before.
     */
    void createLineHolder(MyServiceControlCostInfoViewHolders.LineViewHolder holder, View view, ViewGroup
            parent);

    /**
     * Perform binding of model to viewholder.
     *
     * @param holder The view holder that shall be used to bind the data.
     */
    void bindTimeHolder(MyServiceControlCostInfoViewHolders.TimeViewHolder holder, int position);

    /**
     * Inject your Dependencies or do some additional stuff here
     *
     * @param holder The view holder that has been instantiated before.
     */
    void createTimeHolder(MyServiceControlCostInfoViewHolders.TimeViewHolder holder, View view, ViewGroup
            parent);

}
