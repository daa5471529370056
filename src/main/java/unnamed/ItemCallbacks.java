package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * ComplainConditionSelectSubAdapter must implement this. onViewBound runs once per new holder,
 * and onBindViewHolder runs on every bind.
 */
public interface ItemCallbacks {

    void onBindViewHolder(ItemViewHolders.ViewHolder holder, int position);

    void onViewBound(ItemViewHolders.ViewHolder holder, View view, ViewGroup parent);
}
