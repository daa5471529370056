/*
 * Callbacks an adapter supplies so the delegator can set up each new popup row holder once and
 * then fill it per position.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import unnamed.PopupWindowViewHolders.PopupItemViewHolder;

public interface PopupWindowBinder {
    public void initViewHolder(PopupItemViewHolder viewHolder, View view, ViewGroup parent);

    public void bindViewHolder(PopupItemViewHolder holder, int pos);

}
