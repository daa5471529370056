package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * GdCollectionSubAdapter must implement this. onItemViewCreated runs once per holder, and bindItem
 * runs on every bind.
 */
public interface GdCollectionSubBinder {

    /**
     * Callback for binding data to GdCollectionSubHolders.GdCollectionSubViewHolder
     */
    void bindItem(GdCollectionSubHolders.GdCollectionSubViewHolder viewHolder, int position);

    /**
     * Will be called when the ViewHolder is created. <br>
     * Can be use for instance to add ClickListener to the item view
     */
    void onItemViewCreated(GdCollectionSubHolders.GdCollectionSubViewHolder viewHolder, View view, ViewGroup parent);

}
