/*
 * Creates and binds the rows of a list adapter that has a single row type. onCreateViewHolder
 * inflates the task item layout with the adapter's own inflater, wraps the view in a
 * TaskItemViewHolder and passes both to the adapter's createTaskItemView. onBindViewHolder
 * forwards each position to bindTaskItem. Both steps cast the adapter to
 * QualityCheckTaskAdapterBinder, and checkBinderInterfaceImplemented rejects an adapter without
 * that interface.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.qualitycheck.QualityCheckTaskAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

public class QualityCheckTaskAdapterDelegator implements SupportRecyclerAdapterDelegator {

    /**
     * The count must match onCreateViewHolder, which handles only type 0. Any other type reaching
     * it falls to the default branch and throws.
     */
    @Override public int getViewTypeCount() {
        return 1;
    }

    /**
     * The casts in onCreateViewHolder and onBindViewHolder both rely on this interface. This check
     * reports its absence with a message that names both types, rather than a bare
     * ClassCastException.
     */
    @Override public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapterInstance) {
        if (!(adapterInstance instanceof QualityCheckTaskAdapterBinder)) {
            throw new RuntimeException("The adapter class "
                    + "QualityCheckTaskAdapter"
                    + " must implement the binder interface "
                    + "QualityCheckTaskAdapterBinder"
                    + " ");
        }
    }

    @SuppressLint("ResourceType") @Override public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0: {
                // The adapter must also be a QualityCheckTaskAdapter, because the inflater comes
                // from its getInflater.
                QualityCheckTaskAdapter taskAdapter = (com.belnevio.propertycommunity.ui.qualitycheck.QualityCheckTaskAdapter) adapter;
                LayoutInflater inflater = taskAdapter.getInflater();
                // attachToRoot is false: parent only supplies the layout params, and RecyclerView
                // attaches the row itself later.
                View view = inflater.inflate(R.layout.fragment_quality_check_task_item, parent, false);
                QualityCheckTaskViewHolders.TaskItemViewHolder viewHolder = new QualityCheckTaskViewHolders.TaskItemViewHolder(view);
                ((QualityCheckTaskAdapterBinder) adapter).createTaskItemView(viewHolder, view, parent);
                // createTaskItemView runs once for each new holder, before that holder is first
                // bound. Setup that does not depend on a position belongs there, not in
                // bindTaskItem.
                return viewHolder;
            }
            default:
                throw new IllegalArgumentException("Unknown view type " + viewType);
        }
    }

    @Override public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder viewHolder, int position) {
        QualityCheckTaskAdapterBinder binder = (QualityCheckTaskAdapterBinder) adapter;
        // Dispatch goes by the holder's runtime class, not by view type. Any holder that is not a
        // TaskItemViewHolder ends in IllegalArgumentException.
        if (viewHolder instanceof QualityCheckTaskViewHolders.TaskItemViewHolder) {
            binder.bindTaskItem((QualityCheckTaskViewHolders.TaskItemViewHolder) viewHolder, position);
            return;
        }
        throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + viewHolder.toString());
    }
}
