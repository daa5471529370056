/*
 * Called by QualityRectifyDetailImageAdapterDelegator: setupViewHolder once for each created image
 * holder, bindViewHolder whenever a position is bound.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public interface QualityRectifyDetailImageAdapterBinder {
  void setupViewHolder(QualityRectifyDetailImageHolders.QualityRectifyDetailImageViewHolder vh, View view, ViewGroup parent);

  void bindViewHolder(QualityRectifyDetailImageHolders.QualityRectifyDetailImageViewHolder vh, int position);

}
