/*
 * Caches the views of one quality-check plan row so the adapter's bindItem can set them without
 * searching the layout again. Every reference is looked up once in the constructor from the
 * inflated plan item layout.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.views.circularprogressbar.CircularProgressBar;

public class QualityCheckPlanViewHolders {
    @SuppressLint("ResourceType")
    public static class PlanViewHolder extends RecyclerView.ViewHolder {
        public TextView checkPeopleText;
        public TextView planNameText;
        public TextView cycleTypeText;
        public TextView progressText;
        public CircularProgressBar progressBar;
        public LinearLayout layout;
        public PlanViewHolder(View view) {
            super(view);
            // Each cast assumes the layout declares that id with the matching widget type; a
            // missing id gives null, and a different widget type gives a ClassCastException.
            checkPeopleText = (TextView) view.findViewById(R.id.fragment_quality_check_item_checkpeople);
            planNameText = (TextView) view.findViewById(R.id.fragment_quality_check_item_planname);
            cycleTypeText = (TextView) view.findViewById(R.id.fragment_quality_check_item_cycleType);
            progressText = (TextView) view.findViewById(R.id.fragment_quality_check_item_planprogress);
            progressBar = (CircularProgressBar) view.findViewById(R.id.fragment_quality_check_item_progress);
            layout = (LinearLayout) view.findViewById(R.id.fragment_quality_check_item_layout);

        }
    }
}
