/*
 * Routes view-holder creation and binding from the task list adapter to its
 * InspectionTaskListBinder methods. The adapter must itself implement that interface, and
 * checkBinderInterfaceImplemented throws if it does not. Only view type 0 exists:
 * onCreateViewHolder inflates the task row, wraps it in a TaskViewHolder and calls setupHolder
 * once. After that, onBindViewHolder calls bindHolder for each position.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.devices.MyInspectionTaskListRecyclerViewAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

public class InspectionTaskListDelegator implements SupportRecyclerAdapterDelegator {

    @Override
    public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter supportAnnotatedAdapter) {
        if (!(supportAnnotatedAdapter instanceof InspectionTaskListBinder)) {
            throw new RuntimeException(
                    "The adapter class MyInspectionTaskListRecyclerViewAdapter must implement the binder interface MyInspectionTaskListRecyclerViewAdapterBinder ");
        }
    }

    @Override
    public int getViewTypeCount() {
        // Matches the single case handled in onCreateViewHolder.
        return 1;
    }

    @Override
    public void onBindViewHolder(SupportAnnotatedAdapter supportAnnotatedAdapter,
            RecyclerView.ViewHolder holder, int position) {
        // An adapter that does not implement the binder fails here with ClassCastException.
        InspectionTaskListBinder binder = (InspectionTaskListBinder) supportAnnotatedAdapter;
        if (holder instanceof InspectionTaskListHolders.TaskViewHolder) {
            binder.bindHolder((InspectionTaskListHolders.TaskViewHolder)holder, position);
        } else {
            throw new IllegalArgumentException("Binder method not found for unknown viewholder class "
                    + holder.toString());
        }
    }

    @SuppressLint("ResourceType")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter supportAnnotatedAdapter,
            ViewGroup parent, int viewType) {
        // The concrete adapter type is needed because the layout inflater comes from it.
        MyInspectionTaskListRecyclerViewAdapter originalAdapter =
                (MyInspectionTaskListRecyclerViewAdapter) supportAnnotatedAdapter;
        RecyclerView.ViewHolder holder;
        
        // Any view type other than 0 throws, so the adapter must report 0 for every row.
        switch (viewType) {
        
        case 0: {
            
            View view = originalAdapter.getInflater().inflate(
            R.layout.fragment_inspection_task_list_itme, parent, false);
                        
            holder = new InspectionTaskListHolders.TaskViewHolder(view);

            // Setup holder
            ((InspectionTaskListBinder)supportAnnotatedAdapter).setupHolder((InspectionTaskListHolders.TaskViewHolder)holder, view, parent);
            break;
        }
        
        default:
            throw new IllegalArgumentException("Unknown view type " + viewType);
        }
        return holder;
    }
}
