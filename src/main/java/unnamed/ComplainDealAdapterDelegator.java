package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.complain.ComplainDealAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

/**
 * Creates and binds the rows of ComplainDealAdapter through ComplainItemCallbacks. There is one
 * view type, 0.
 */
public class ComplainDealAdapterDelegator implements SupportRecyclerAdapterDelegator {

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
        if (!(adapter instanceof ComplainItemCallbacks)) {
            throw new RuntimeException("The adapter class ComplainDealAdapter must implement the binder interface ComplainItemCallbacks ");
        }
    }

    @SuppressLint("ResourceType")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {
        if (viewType != 0) {
            throw new IllegalArgumentException("Unknown view type " + viewType);
        }
        View view = ((ComplainDealAdapter) adapter).getInflater().inflate(R.layout.complain_deal_item, parent, false);
        return new ComplainItemViewHolders.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ComplainItemViewHolders.ViewHolder) {
            ((ComplainItemCallbacks) adapter).onBindViewHolder((ComplainItemViewHolders.ViewHolder) viewHolder, position);
        } else {
            throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + viewHolder.toString());
        }
    }
}
