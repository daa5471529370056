/*
 * Runs view-holder creation and binding for the all-office adapter, which has one view type.
 * Creation inflates the city item layout, wraps it in an ItemHolder and lets the adapter configure
 * that holder once. Binding passes each ItemHolder and its position back to the adapter. The
 * adapter must implement ScheduledAllOfficeAdapterBinder, because both methods cast it to that
 * interface.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.meetingroom.ScheduledAllOfficeAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

public class ScheduledAllOfficeAdapterDelegator implements SupportRecyclerAdapterDelegator {

    @Override public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
        // Failing here names the missing binder interface, instead of leaving a bare
        // ClassCastException at the cast during binding.
        if (!(adapter instanceof ScheduledAllOfficeAdapterBinder)) {
            throw new RuntimeException(
                    "The adapter class " + "ScheduledAllOfficeAdapter" + " must implement the binder interface " + "ScheduledAllOfficeAdapterBinder" + " ");
        }
    }

    @Override public int getViewTypeCount() {
        // With a count of 1, the only view type onCreateViewHolder accepts is 0.
        return 1;
    }

    @Override public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder holder, int position) {
        ScheduledAllOfficeAdapterBinder binder =
                (ScheduledAllOfficeAdapterBinder) adapter;
        // A holder of any other class, for example one not created by this delegator, is rejected
        // with IllegalArgumentException.
        if (holder instanceof ScheduledAllOfficeItemHolders.ItemHolder) {
            binder.bindViewHolder((ScheduledAllOfficeItemHolders.ItemHolder) holder, position);
        } else {
            throw new IllegalArgumentException(
                    "Binder method not found for unknown viewholder class " + holder.toString());
        }
    }

    @Override
    @SuppressLint("ResourceType")
    public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {
        ScheduledAllOfficeAdapter typedAdapter =
                (ScheduledAllOfficeAdapter) adapter;

        // the adapter has a single view type
        if (viewType == 0) {
            LayoutInflater inflater = typedAdapter.getInflater();
            // attachToRoot is false, so the parent's layout params are applied but RecyclerView
            // itself adds the view to the list.
            View view = inflater.inflate(R.layout.scheduled_all_offices_item, parent, false);
            ScheduledAllOfficeItemHolders.ItemHolder holder =
                    new ScheduledAllOfficeItemHolders.ItemHolder(view);

            ScheduledAllOfficeAdapterBinder binder =
                    (ScheduledAllOfficeAdapterBinder) adapter;
            // Runs once per new holder, before its first bind, so per-holder setup that need not
            // repeat on every bind belongs there.
            binder.onViewHolderCreated(holder, view, parent);
            return holder;
        } else {
            throw new IllegalArgumentException("Unknown view type " + viewType);
        }
    }
}
