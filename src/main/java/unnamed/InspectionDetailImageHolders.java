/*
 * Holds the view holder for image rows, which looks up its ImageView once at creation so each bind
 * can reuse it without searching the row again.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.belnevio.propertycommunity.R;

public class InspectionDetailImageHolders {

        @SuppressLint("ResourceType")
        public static class ImageViewHolder extends RecyclerView.ViewHolder{
        
            public ImageView imageView;
        
            public ImageViewHolder(View itemView) {
                super(itemView);
                imageView = (ImageView) itemView.findViewById(R.id.lv_detail_images);
            }
        }
    
}
