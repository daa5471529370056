/*
 * Called by QualityRectifyAdapterDelegator: setupViewHolder once per created holder,
 * bindViewHolder each time a position is bound.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public interface QualityRectifyAdapterBinder {
  void setupViewHolder(QualityRectifyItemHolders.QualityRectifyItemViewHolder vh, View view, ViewGroup parent);

  void bindViewHolder(QualityRectifyItemHolders.QualityRectifyItemViewHolder vh, int position);

}
