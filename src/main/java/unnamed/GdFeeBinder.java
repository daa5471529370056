package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * GdFeeAdapter must implement this. onItemViewCreated runs once per holder, and bindItem runs on
 * every bind.
 */
public interface GdFeeBinder {

    /**
     * Callback for binding data to GdFeeHolders.GdFeeViewHolder
     */
    void bindItem(GdFeeHolders.GdFeeViewHolder viewHolder, int position);

    /**
     * Will be called when the ViewHolder is created. <br>
     * Can be use for instance to add ClickListener to the item view
     */
    void onItemViewCreated(GdFeeHolders.GdFeeViewHolder viewHolder, View view, ViewGroup parent);

}
