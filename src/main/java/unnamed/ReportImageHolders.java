package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.belnevio.propertycommunity.R;

/**
 * View holders for the view types of the report image adapter
 *
 */
public class ReportImageHolders {

  // View holder for view type 0
  @SuppressLint("ResourceType")
  public static class ImageViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ImageViewHolder(View itemView) {
      super(itemView);
      // Looked up once per holder; if the layout lacks my_report_detail_images, imageView stays
      // null.
      imageView = (ImageView) itemView.findViewById(R.id.my_report_detail_images);
    }

  }

}
