/*
 * Creates and binds the rows of the score detail list, which has one row type. onCreateViewHolder
 * inflates the detail item layout with the adapter's inflater, wraps it in a DetailItemViewHolder
 * and gives both to createDetailItemView. onBindViewHolder sends each position to bindDetailItem.
 * Both paths cast the adapter to QualityCheckTaskDetailAdapterBinder, and
 * checkBinderInterfaceImplemented throws a RuntimeException for an adapter that lacks that
 * interface.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.qualitycheck.QualityCheckTaskDetailAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

public class QualityCheckTaskDetailAdapterDelegator implements SupportRecyclerAdapterDelegator {

    /**
     * Must agree with onCreateViewHolder, whose only handled type is 0. An adapter reporting a
     * second type would reach the default branch and throw IllegalArgumentException.
     */
    @Override public int getViewTypeCount() {
        return 1;
    }

    /**
     * Both later casts to QualityCheckTaskDetailAdapterBinder depend on this interface. The
     * message names the adapter and the binder, so the mismatch is clear.
     */
    @Override public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapterInstance) {
        if (!(adapterInstance instanceof QualityCheckTaskDetailAdapterBinder)) {
            throw new RuntimeException("The adapter class "
                    + "QualityCheckTaskDetailAdapter"
                    + " must implement the binder interface "
                    + "QualityCheckTaskDetailAdapterBinder"
                    + " ");
        }
    }

    @SuppressLint("ResourceType") @Override public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0: {
                // The adapter must also be a QualityCheckTaskDetailAdapter, since that class
                // supplies the inflater.
                QualityCheckTaskDetailAdapter detailAdapter = (com.belnevio.propertycommunity.ui.qualitycheck.QualityCheckTaskDetailAdapter) adapter;
                LayoutInflater inflater = detailAdapter.getInflater();
                // Passing parent with attachToRoot false gives the row its layout params without
                // adding it. RecyclerView adds it when the row is shown.
                View view = inflater.inflate(R.layout.fragment_quality_check_task_detail_item, parent, false);
                QualityCheckTaskDetailViewHolders.DetailItemViewHolder viewHolder = new QualityCheckTaskDetailViewHolders.DetailItemViewHolder(view);
                ((QualityCheckTaskDetailAdapterBinder) adapter).createDetailItemView(viewHolder, view, parent);
                // createDetailItemView has run by this point, so per-holder setup is in place
                // before the first bindDetailItem on this holder.
                return viewHolder;
            }
            default:
                throw new IllegalArgumentException("Unknown view type " + viewType);
        }
    }

    @Override public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder viewHolder, int position) {
        QualityCheckTaskDetailAdapterBinder binder = (QualityCheckTaskDetailAdapterBinder) adapter;
        // Chooses the bind method by holder class rather than by view type. Any other holder class
        // throws, with the holder's toString in the message.
        if (viewHolder instanceof QualityCheckTaskDetailViewHolders.DetailItemViewHolder) {
            binder.bindDetailItem((QualityCheckTaskDetailViewHolders.DetailItemViewHolder) viewHolder, position);
            return;
        }
        throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + viewHolder.toString());
    }
}
