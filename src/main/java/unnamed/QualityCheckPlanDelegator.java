/*
 * Connects the quality-check plan list adapter to RecyclerView holder creation and binding, and
 * requires the adapter to implement QualityCheckPlanBinder as well. New holders are inflated from
 * the plan item layout, wrapped in PlanViewHolder and passed to initViewHolder. Each bind forwards
 * the holder and position to bindItem.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.qualitycheck.QualityCheckPlanAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

public class QualityCheckPlanDelegator implements SupportRecyclerAdapterDelegator {
    @Override
    public int getViewTypeCount() {
        // A single view type, 0; onCreateViewHolder throws IllegalArgumentException for any other.
        return 1;
    }

    @Override
    public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
        if (!(adapter instanceof QualityCheckPlanBinder)) {
            // Fails before any holder is made when the adapter lacks the binder interface, since
            // the binder casts in both later methods depend on it.
            throw new RuntimeException("The adapter class QualityCheckPlanAdapter must implement the binder interface QualityCheckPlanAdapterBinder ");
        }
    }

    @Override
    @SuppressLint("ResourceType")
    public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {
        // Only a QualityCheckPlanAdapter has the getInflater used here; other adapters fail this
        // cast.
        QualityCheckPlanAdapter annotatedAdapter = (QualityCheckPlanAdapter) adapter;
        switch(viewType) {
            case 0: {
                View view = annotatedAdapter.getInflater().inflate(R.layout.fragment_quality_check_plan_item, parent, false);
                RecyclerView.ViewHolder viewHolder = new QualityCheckPlanViewHolders.PlanViewHolder(view);
                ((QualityCheckPlanBinder) adapter).initViewHolder((QualityCheckPlanViewHolders.PlanViewHolder) viewHolder, view, parent);
                return viewHolder;
            }
            default:
                    throw new IllegalArgumentException("Unknown view type " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder viewHolder, int position) {
        QualityCheckPlanBinder annotatedAdapter = (QualityCheckPlanBinder) adapter;
        // Guards the cast below; a holder of another type gets an IllegalArgumentException naming
        // it.
        if (viewHolder instanceof QualityCheckPlanViewHolders.PlanViewHolder) {
            annotatedAdapter.bindItem((QualityCheckPlanViewHolders.PlanViewHolder) viewHolder, position);
        } else {
            throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + viewHolder.toString());
        }
    }
}
