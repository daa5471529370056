/*
 * Binds quality-check tasks into a single row type and reports row taps to an
 * OnScoresSelectedListener. The @ViewType annotation declares the row layout and the views each
 * holder exposes. bindTaskItem fills a holder from the task at a position in ListAdapter's items,
 * and each tap sends that task's scores, ids and counts to the listener.
 */
package com.belnevio.propertycommunity.ui.qualitycheck;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.QualityCheckTaskData;
import com.belnevio.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.QualityCheckTaskAdapterBinder;
import unnamed.QualityCheckTaskViewHolders;

/**
 * 计划任务详情adapter
 */
public class QualityCheckTaskAdapter extends ListAdapter<List<QualityCheckTaskData>> implements QualityCheckTaskAdapterBinder {
    /**
     * May be null; taps are then ignored.
     */
    private final QualityCheckTaskFragment.OnScoresSelectedListener listener;
    /**
     * Fixed at construction and sent with every tap.
     */
    private String staffCode;


    public QualityCheckTaskAdapter(Context context, QualityCheckTaskFragment.OnScoresSelectedListener listener, String staffCode) {
        super(context);
        this.staffCode = staffCode;
        this.listener = listener;
    }

    @ViewType(
            initMethod = true,
            layout = R.layout.fragment_quality_check_task_item,
            views = { @ViewField(
                    id = R.id.fragment_quality_check_task_item_checkpeople, name = "fragment_quality_check_task_item_checkpeople",
                    type = TextView.class),
                    @ViewField(
                            id = R.id.fragment_quality_check_task_item_cycleType, name = "fragment_quality_check_task_item_cycleType",
                            type = TextView.class),
                    @ViewField(
                            id = R.id.fragment_quality_check_task_item_tasktitle, name = "fragment_quality_check_task_item_tasktitle",
                            type = TextView.class),
                    @ViewField(
                            id = R.id.fragment_quality_check_task_item_tasksubtitle, name = "fragment_quality_check_task_item_tasksubtitle",
                            type = TextView.class),
                    @ViewField(
                            id = R.id.fragment_quality_check_task_item_layout, name = "fragment_quality_check_task_item_layout",
                            type = LinearLayout.class) })
    public final int viewType = 0;

    @Override
    public void createTaskItemView(QualityCheckTaskViewHolders.TaskItemViewHolder viewHolder, View view, ViewGroup parent) {

    }

    @Override
    public void bindTaskItem(QualityCheckTaskViewHolders.TaskItemViewHolder holder, int pos) {
        final QualityCheckTaskData qualityCheckTaskData = getItems().get(pos);
        // The task name is split on "#@#": part 1 becomes the title and part 2 the subtitle, and
        // the whole name stands in when a part is missing. Example: "A#@#B#@#C" gives title B and
        // subtitle C, while "A#@#B" gives title B and subtitle "A#@#B".
        String[] items = qualityCheckTaskData.getTaskName().split("#@#");
        if (items != null && items.length > 1) {
            holder.taskTitle.setText(items[1]);
        } else {
            holder.taskTitle.setText(qualityCheckTaskData.getTaskName());
        }
        if (items != null && items.length > 2) {
            holder.taskSubtitle.setText(items[2]);
        } else {
            holder.taskSubtitle.setText(qualityCheckTaskData.getTaskName());
        }
        holder.checkPeople.setText(qualityCheckTaskData.getCheckStaffName());
        // Shown as type, colon, finished count, slash, total count; for example a type T with 3 of
        // 5 items done shows "T:3/5".
        holder.cycleType.setText(qualityCheckTaskData.getTaskType()
                + ":"
                + qualityCheckTaskData.getFinshScoreItemCount()
                + "/"
                + qualityCheckTaskData.getScoreItemCount());
        // A new listener is set on every bind, so a reused holder always reports the task now at
        // its position.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Sends the task's score list, the adapter's staffCode, the task id, the task
                    // state and the finished score count, in that order.
                    listener.onScoresSelected(qualityCheckTaskData.getScoreItemList(), staffCode, qualityCheckTaskData.getTaskId(),
                            qualityCheckTaskData.getTaskState(), qualityCheckTaskData.getFinshScoreItemCount());
                }
            }
        });
    }

}
