package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * ComplainConditionSelectAdapter must implement this. initViewHolder runs once per new holder, and
 * onBindViewHolder runs on every bind.
 */
public interface ComplainConditionBinder {

    void onBindViewHolder(ComplainConditionViewHolders.ViewHolder holder, int position);

    void initViewHolder(ComplainConditionViewHolders.ViewHolder holder, View view, ViewGroup parent);
}
