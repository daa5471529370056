package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * GdCommunitySelectAdapter must implement this. onItemViewCreated runs once per new holder, and
 * bindItem runs for each bind.
 */
public interface GdCommunitySelectBinder {

    /**
     * Callback for binding data to GdCommunitySelectHolders.GdCommunitySelectViewHolder
     */
    void bindItem(GdCommunitySelectHolders.GdCommunitySelectViewHolder viewHolder, int position);

    /**
     * Will be called when the ViewHolder is created. <br>
     * Can be use for instance to add ClickListener to the item view
     */
    void onItemViewCreated(GdCommunitySelectHolders.GdCommunitySelectViewHolder viewHolder, View view, ViewGroup parent);

}
