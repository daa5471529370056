/*
 * Declares the two callbacks an adapter implements so the delegator can set up and bind
 * choose-item row holders.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public abstract interface ChooseAdapterBinder
{
    public abstract void setupViewHolder(ChooseItemViewHolders.ChooseItemViewHolder holder, View view, ViewGroup parent);

    public abstract void bindViewHolder(ChooseItemViewHolders.ChooseItemViewHolder holder, int position);
}
