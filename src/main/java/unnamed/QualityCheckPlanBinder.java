/*
 * Adapter callbacks the plan delegator uses: initViewHolder once per new PlanViewHolder, bindItem
 * for each position.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public interface QualityCheckPlanBinder {
    void initViewHolder(QualityCheckPlanViewHolders.PlanViewHolder holder, View view, ViewGroup parent);
    void bindItem(QualityCheckPlanViewHolders.PlanViewHolder holder, int position);
}
