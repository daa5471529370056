/*
 * Holds the image view of one detail image row, looked up once when the holder is built so each
 * bind can reuse it.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.belnevio.propertycommunity.R;

public class QualityCheckDetailViewHolders {
    @SuppressLint("ResourceType")
    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageViewHolder(View view) {
            super(view);
            // findViewById gives null if the inflated layout lacks this id.
            imageView = (ImageView) view.findViewById(R.id.quality_detail_images);
        }
    }
}
