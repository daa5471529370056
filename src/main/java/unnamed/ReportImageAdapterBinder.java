/*
 * Implemented by the image adapter so that ReportImageAdapterDelegator can pass it new
 * ImageViewHolders to set up and existing ones to bind.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public interface ReportImageAdapterBinder {

  // Binder method
  void bindViewHolder(ReportImageHolders.ImageViewHolder holder, int position);

  // ViewSetup
  void setupViewHolder(ReportImageHolders.ImageViewHolder holder, View view,
      ViewGroup parent);

}
