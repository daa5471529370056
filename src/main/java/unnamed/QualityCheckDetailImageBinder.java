/*
 * Lets an adapter set up each new image holder once and then fill it per list position.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public interface QualityCheckDetailImageBinder {
    void initViewHolder(QualityCheckDetailViewHolders.ImageViewHolder holder, View view, ViewGroup parent);
    void bindItem(QualityCheckDetailViewHolders.ImageViewHolder holder, int position);
}
