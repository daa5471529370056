package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.complain.ComplainConditionSelectAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

/**
 * Creates and binds the rows of ComplainConditionSelectAdapter through ComplainConditionBinder.
 * There is one view type, 0.
 */
public class ComplainConditionSelectAdapterDelegator implements SupportRecyclerAdapterDelegator {

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
        if (!(adapter instanceof ComplainConditionBinder)) {
            throw new RuntimeException("The adapter class ComplainConditionSelectAdapter must implement the binder interface ComplainConditionBinder ");
        }
    }

    @SuppressLint("ResourceType")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {
        if (viewType != 0) {
            throw new IllegalArgumentException("Unknown view type " + viewType);
        }
        View view = ((ComplainConditionSelectAdapter) adapter).getInflater().inflate(R.layout.gd_collection_list_item, parent, false);
        ComplainConditionViewHolders.ViewHolder holder = new ComplainConditionViewHolders.ViewHolder(view);
        ((ComplainConditionBinder) adapter).initViewHolder(holder, view, parent);
        return holder;
    }

    @Override
    public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ComplainConditionViewHolders.ViewHolder) {
            ((ComplainConditionBinder) adapter).onBindViewHolder((ComplainConditionViewHolders.ViewHolder) viewHolder, position);
        } else {
            throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + viewHolder.toString());
        }
    }
}
