/*
 * Holds the view holder class used by the gallery adapter delegator.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.belnevio.propertycommunity.R;

public class GalleryViewHolders {
    /**
     * Looks up the photo ImageView once per inflated item, so each later bind reuses it without
     * searching the view tree again.
     */
    @SuppressLint("ResourceType")

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;


        /**
         * image is null if the inflated layout has no gallery_item_iv_photo view.
         */
        public PhotoViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.gallery_item_iv_photo);
        }
    }

}
