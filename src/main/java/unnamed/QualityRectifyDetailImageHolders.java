/*
 * Caches the single ImageView of one fragment_quality_detail_sub_list_image_item cell, found once
 * when the holder is created so each bind reuses it.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.belnevio.propertycommunity.R;

public class QualityRectifyDetailImageHolders {

  @SuppressLint("ResourceType")
  public static class QualityRectifyDetailImageViewHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;


    public QualityRectifyDetailImageViewHolder(View itemView) {
      super(itemView);

      imageView = (ImageView) itemView.findViewById(R.id.quality_detail_images);
    }
  }
}
