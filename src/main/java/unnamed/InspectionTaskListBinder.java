/*
 * Lets the task list adapter set up a new TaskViewHolder once and then fill it for each position.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public interface InspectionTaskListBinder {
    public void bindHolder(InspectionTaskListHolders.TaskViewHolder holder, int position);
    public void setupHolder(InspectionTaskListHolders.TaskViewHolder holder, View root, ViewGroup parent);
}
