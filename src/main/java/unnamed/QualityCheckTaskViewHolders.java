/*
 * Holds direct references to the five child views of one task list row. They are resolved by id
 * once, when the TaskItemViewHolder is built, so binding code can set them without repeated
 * lookups. The ids must exist in the task item layout that QualityCheckTaskAdapterDelegator
 * inflates.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;

public class QualityCheckTaskViewHolders {

  @SuppressLint("ResourceType")
  public static class TaskItemViewHolder extends RecyclerView.ViewHolder {

    public TextView checkPeople;

    public TextView cycleType;

    public TextView taskTitle;

    public TextView taskSubtitle;

    public LinearLayout layout;

    /**
     * A missing id leaves its field null, and a view of another widget type fails the cast here in
     * the constructor.
     */
    public TaskItemViewHolder(View view) {
      super(view);
      this.checkPeople = (TextView) view.findViewById(R.id.fragment_quality_check_task_item_checkpeople);
      this.cycleType = (TextView) view.findViewById(R.id.fragment_quality_check_task_item_cycleType);
      this.taskTitle = (TextView) view.findViewById(R.id.fragment_quality_check_task_item_tasktitle);
      this.taskSubtitle = (TextView) view.findViewById(R.id.fragment_quality_check_task_item_tasksubtitle);
      this.layout = (LinearLayout) view.findViewById(R.id.fragment_quality_check_task_item_layout);
    }
  }
}
