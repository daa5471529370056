/*
 * Binds quality-check plan items to rows showing the assigned person, plan name, cycle type,
 * historical completed count and a circular progress bar for today's completion. A tap anywhere on
 * the row layout passes that plan, together with the operator string given at construction, to the
 * OnPlanSelectListener.
 */
package com.belnevio.propertycommunity.ui.qualitycheck;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.QualityCheckPlanData;
import com.belnevio.propertycommunity.ui.base.ListAdapter;
import com.belnevio.propertycommunity.ui.views.circularprogressbar.CircularProgressBar;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.AppLogger;
import unnamed.QualityCheckPlanBinder;
import unnamed.QualityCheckPlanViewHolders;

public class QualityCheckPlanAdapter extends ListAdapter<List<QualityCheckPlanData>> implements QualityCheckPlanBinder {
    /**
     * May be null, in which case rows ignore taps.
     */
    private final QualityCheckPlanFragment.OnPlanSelectListener listener;

    public QualityCheckPlanAdapter(Context context, QualityCheckPlanFragment.OnPlanSelectListener listener, String operator) {
        super(context);
        this.listener = listener;
        this.operator=operator;
    }


    @Override
    public void bindItem(QualityCheckPlanViewHolders.PlanViewHolder holder, int position) {
        final QualityCheckPlanData plan = getItems().get(position);

        try {
            // planFinish is a fraction string: "0.756" parses to 0.756, times 100 gives 75.6, and
            // the cast yields 75, so progress is 75 and the title "75%". Null or "-1" means no
            // task today, shown as zero progress with an empty title.
            if (null != plan.getPlanFinish() && !"-1".equals(plan.getPlanFinish())) {
                holder.progressBar.setProgress((int) (Float.parseFloat(plan.getPlanFinish()) * 100));
                holder.progressBar.setTitle(((int) (Float.parseFloat(plan.getPlanFinish()) * 100)) + "%");
                holder.progressBar.setSubTitle("今日完成");
            } else {
                holder.progressBar.setProgress(0);
                holder.progressBar.setSubTitleColor(R.color.colorPrimary);
                holder.progressBar.setTitle("");
                holder.progressBar.setSubTitle("今日无任务");
            }
        } catch (Exception e) {
            AppLogger.logDebug(e.getMessage());
        }

        holder.checkPeopleText.setText(plan.getPlanHandPersion());
        holder.planNameText.setText(plan.getPlanName());
        holder.progressText.setText("历史完成任务：" + plan.getHistoryCount());
        holder.cycleTypeText.setText(plan.getCycleTypeDes());

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // plan is the final local captured for this row, so the tap reports the item bound
                // at this time, together with the operator.
                if (null != listener) listener.onPlanSelected(plan,operator);
            }
        });
    }

    @Override
    public void initViewHolder(QualityCheckPlanViewHolders.PlanViewHolder holder, View view, ViewGroup viewGroup) {

    }

    /**
     * Set once in the constructor and sent unchanged with every selected plan.
     */
    private String operator;

    /**
     * Single view type 0: the row layout and the six views the annotated-adapter processor
     * collects for each row holder.
     */
    @ViewType(initMethod = true, layout = R.layout.fragment_quality_check_plan_item, views = {
            @ViewField(id = R.id.fragment_quality_check_item_checkpeople, name = "fragment_quality_check_item_checkpeople", type = TextView.class),
            @ViewField(id = R.id.fragment_quality_check_item_planname, name = "fragment_quality_check_item_planname", type = TextView.class),
            @ViewField(id = R.id.fragment_quality_check_item_cycleType, name = "fragment_quality_check_item_cycleType", type = TextView.class),
            @ViewField(id = R.id.fragment_quality_check_item_planprogress, name = "fragment_quality_check_item_planprogress", type = TextView.class),
            @ViewField(id = R.id.fragment_quality_check_item_progress, name = "fragment_quality_check_item_progress", type = CircularProgressBar.class),
            @ViewField(id = R.id.fragment_quality_check_item_layout, name = "fragment_quality_check_item_layout", type = LinearLayout.class)})
    public final int viewType = 0;
}
