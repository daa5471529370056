/*
 * Callbacks an adapter must implement so the delegator can create and bind photo view holders.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public interface GalleryAdapterBinder {
    void bindViewHolder(GalleryViewHolders.PhotoViewHolder vh, int position);

    void onViewHolderCreated(GalleryViewHolders.PhotoViewHolder vh, View view, ViewGroup parent);
}
