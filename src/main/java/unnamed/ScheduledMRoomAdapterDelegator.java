/*
 * Runs view-holder creation and binding for the meeting room adapter, which has one view type.
 * Creation inflates the room list item layout, wraps it in an ItemHolder and lets the adapter
 * configure that holder once. Binding passes each ItemHolder and its position back to the adapter.
 * The adapter must implement ScheduledMRoomAdapterBinder, because both methods cast it to that
 * interface.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.meetingroom.ScheduledMRoomAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

public class ScheduledMRoomAdapterDelegator implements SupportRecyclerAdapterDelegator {

    @Override public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
        // Failing here names the missing binder interface, instead of leaving a bare
        // ClassCastException at the cast during binding.
        if (!(adapter instanceof ScheduledMRoomAdapterBinder)) {
            throw new RuntimeException(
                    "The adapter class " + "ScheduledMRoomAdapter" + " must implement the binder interface " + "ScheduledMRoomAdapterBinder" + " ");
        }
    }

    @Override public int getViewTypeCount() {
        // With a count of 1, the only view type onCreateViewHolder accepts is 0.
        return 1;
    }

    @Override public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder holder, int position) {
        ScheduledMRoomAdapterBinder binder =
                (ScheduledMRoomAdapterBinder) adapter;
        // A holder of any other class is rejected with IllegalArgumentException.
        if (holder instanceof ScheduledMRoomItemHolders.ItemHolder) {
            binder.bindViewHolder((ScheduledMRoomItemHolders.ItemHolder) holder, position);
        } else {
            throw new IllegalArgumentException(
                    "Binder method not found for unknown viewholder class " + holder.toString());
        }
    }

    @Override
    @SuppressLint("ResourceType")
    public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {
        ScheduledMRoomAdapter typedAdapter =
                (ScheduledMRoomAdapter) adapter;

        // the adapter has a single view type
        if (viewType == 0) {
            LayoutInflater inflater = typedAdapter.getInflater();
            // attachToRoot is false, so the parent's layout params are applied while RecyclerView
            // adds the view itself.
            View view = inflater.inflate(R.layout.fragment_scheduled_meetingroom_list_item, parent, false);
            ScheduledMRoomItemHolders.ItemHolder holder =
                    new ScheduledMRoomItemHolders.ItemHolder(view);

            ScheduledMRoomAdapterBinder binder =
                    (ScheduledMRoomAdapterBinder) adapter;
            // Runs once per new holder, before its first bind, so per-holder setup belongs there
            // rather than in bindViewHolder.
            binder.onViewHolderCreated(holder, view, parent);
            return holder;
        } else {
            throw new IllegalArgumentException("Unknown view type " + viewType);
        }
    }
}
