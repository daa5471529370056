/*
 * Creates and binds the rows of a list that has a single row type. onCreateViewHolder inflates the
 * service-control item layout into a ServiceControlViewHolder and passes it to the adapter's
 * createHolder. onBindViewHolder forwards each ServiceControlViewHolder with its position to
 * bindHolder. The adapter has to implement MyServiceControlBinder and be a
 * MyServiceControlRecyclerViewAdapter, whose inflater is used.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.callcenter.MyServiceControlRecyclerViewAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

public class MyServiceControlDelegator implements SupportRecyclerAdapterDelegator {
    @Override
    public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
        // This binder check guards the casts that both callbacks use.
        if (!(adapter instanceof MyServiceControlBinder)) {
            throw new RuntimeException("The adapter class MyServiceControlRecyclerViewAdapter must implement the binder interface MyServiceControlRecyclerViewAdapterBinder ");
        }
    }

    @Override
    public int getViewTypeCount() {
        // Agrees with onCreateViewHolder, where 0 is the only accepted type.
        int viewtypeCount = 1;


        return viewtypeCount;
    }

    @Override
    public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder holder, int position) {
        MyServiceControlBinder castedAdapter = (MyServiceControlBinder) adapter;
        // A holder of any other class, which this delegator never creates, ends in
        // IllegalArgumentException.
        if (holder instanceof ServiceControlViewHolders.ServiceControlViewHolder) {
            castedAdapter.bindHolder((ServiceControlViewHolders.ServiceControlViewHolder) holder, position);
        } else {
            throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + holder.toString());
        }
    }

    @SuppressLint("ResourceType")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {
        MyServiceControlRecyclerViewAdapter genAdapter = (MyServiceControlRecyclerViewAdapter) adapter;
        RecyclerView.ViewHolder viewHolder;
        // Create view and ViewHolder; 0 is the only view type
        if (viewType == 0) {

            // attachToRoot false keeps the parent's layout parameters but leaves attaching the row
            // to RecyclerView.
            View view = genAdapter.getInflater().inflate(R.layout.fragment_service_control_item, parent, false);
            viewHolder = new ServiceControlViewHolders.ServiceControlViewHolder(view);
            ((MyServiceControlBinder) adapter).createHolder((ServiceControlViewHolders.ServiceControlViewHolder) viewHolder, view, parent);

        } else {
            // For example, viewType 1 reaches here and throws, since only 0 is mapped.
            throw new IllegalArgumentException("Unknown view type " + viewType);
        }
        return viewHolder;
    }

}
