package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * The adapter implements this. setupViewHolder is called once per new holder, and bindViewHolder
 * is called on every (re)bind.
 */
public interface QualityRectifyDetailAdapterBinder {
  void setupViewHolder(QualityRectifyDetailHolders.QualityRectifyDetailViewHolder vh, View view, ViewGroup parent);

  void bindViewHolder(QualityRectifyDetailHolders.QualityRectifyDetailViewHolder vh, int position);

}
