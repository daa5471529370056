/*
 * Runs view-holder creation and binding for the offices adapter, which has one view type. Creation
 * inflates the office item layout, wraps it in an ItemHolder and lets the adapter configure that
 * holder once. Binding passes each ItemHolder and its position back to the adapter. The adapter
 * must implement ScheduledOfficesAdapterBinder, because both methods cast it to that interface.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.meetingroom.ScheduledOfficesAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

public class ScheduledOfficesAdapterDelegator implements SupportRecyclerAdapterDelegator {

    @Override public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
        // Failing here names the missing binder interface, instead of leaving a bare
        // ClassCastException at the cast during binding.
        if (!(adapter instanceof ScheduledOfficesAdapterBinder)) {
            throw new RuntimeException(
                    "The adapter class " + "ScheduledOfficesAdapter" + " must implement the binder interface " + "ScheduledOfficesAdapterBinder" + " ");
        }
    }

    @Override public int getViewTypeCount() {
        // With a count of 1, the only view type onCreateViewHolder accepts is 0.
        return 1;
    }

    @Override public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder holder, int position) {
        ScheduledOfficesAdapterBinder binder =
                (ScheduledOfficesAdapterBinder) adapter;
        // A holder of any other class is rejected with IllegalArgumentException.
        if (holder instanceof ScheduledOfficesItemHolders.ItemHolder) {
            binder.bindViewHolder((ScheduledOfficesItemHolders.ItemHolder) holder, position);
        } else {
            throw new IllegalArgumentException(
                    "Binder method not found for unknown viewholder class " + holder.toString());
        }
    }

    @Override
    @SuppressLint("ResourceType")
    public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {
        ScheduledOfficesAdapter typedAdapter =
                (ScheduledOfficesAdapter) adapter;

        // the adapter has a single view type
        if (viewType == 0) {
            LayoutInflater inflater = typedAdapter.getInflater();
            // attachToRoot is false, so the parent's layout params are applied while RecyclerView
            // adds the view itself.
            View view = inflater.inflate(R.layout.scheduled_offices_item, parent, false);
            ScheduledOfficesItemHolders.ItemHolder holder =
                    new ScheduledOfficesItemHolders.ItemHolder(view);

            ScheduledOfficesAdapterBinder binder =
                    (ScheduledOfficesAdapterBinder) adapter;
            // Runs once per new holder, before its first bind, so per-holder setup belongs there
            // rather than in bindViewHolder.
            binder.onViewHolderCreated(holder, view, parent);
            return holder;
        } else {
            throw new IllegalArgumentException("Unknown view type " + viewType);
        }
    }
}
