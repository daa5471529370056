package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.complain.ComplainConditionSelectSubAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

/**
 * Creates and binds the rows of ComplainConditionSelectSubAdapter through ItemCallbacks. There is
 * one view type, 0.
 */
public class ComplainConditionSelectSubAdapterDelegator implements SupportRecyclerAdapterDelegator {

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
        if (!(adapter instanceof ItemCallbacks)) {
            throw new RuntimeException("The adapter class ComplainConditionSelectSubAdapter must implement the binder interface ItemCallbacks ");
        }
    }

    @SuppressLint("ResourceType")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {
        if (viewType != 0) {
            throw new IllegalArgumentException("Unknown view type " + viewType);
        }
        View view = ((ComplainConditionSelectSubAdapter) adapter).getInflater().inflate(R.layout.gd_collection_list_sub_item, parent, false);
        ItemViewHolders.ViewHolder holder = new ItemViewHolders.ViewHolder(view);
        ((ItemCallbacks) adapter).onViewBound(holder, view, parent);
        return holder;
    }

    @Override
    public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ItemViewHolders.ViewHolder) {
            ((ItemCallbacks) adapter).onBindViewHolder((ItemViewHolders.ViewHolder) viewHolder, position);
        } else {
            throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + viewHolder.toString());
        }
    }
}
