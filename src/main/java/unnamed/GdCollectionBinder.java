package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * GdCollectionAdapter must implement this. onItemViewCreated runs once per new holder, and
 * bindItem runs on every bind.
 */
public interface GdCollectionBinder {

    /**
     * Callback for binding data to GdCollectionHolders.GdCollectionViewHolder
     */
    void bindItem(GdCollectionHolders.GdCollectionViewHolder viewHolder, int position);

    /**
     * Will be called when the ViewHolder is created. <br>
     * Can be use for instance to add ClickListener to the item view
     */
    void onItemViewCreated(GdCollectionHolders.GdCollectionViewHolder viewHolder, View view, ViewGroup parent);

}
