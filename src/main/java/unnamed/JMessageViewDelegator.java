/*
 * Connects JMessageAdapter to the annotated adapter library. It checks that the adapter implements
 * JMessageAdapterBinder, inflates the single item layout into a JMessageViewHolder, and forwards
 * binding to the adapter's bindViewHolder. Creation and binding both cast the adapter they
 * receive, so the delegator works only with adapters of those types.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.message.JMessageAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

public class JMessageViewDelegator implements SupportRecyclerAdapterDelegator {
    @Override
    public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
        if (!(adapter instanceof JMessageAdapterBinder)) {
            throw new RuntimeException("The adapter class JMessageAdapter must implement the binder interface JMessageAdapterBinder ");
        }
    }

    @Override
    public int getViewTypeCount() {
        // Only view type 0 exists, matching the single case in onCreateViewHolder.
        return 1;
    }

    @Override
    @SuppressLint("ResourceType")
    public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {
        JMessageAdapter mJMessageAdapter = (JMessageAdapter) adapter;
        switch (viewType) {
            case 0: {
                // Inflating with attachToRoot false lets the RecyclerView add the item view itself
                // while the parent's layout params still apply.
                View view = mJMessageAdapter.getInflater().inflate(R.layout.jmessage_listview_item, parent, false);
                return new JMessageViewHolders.JMessageViewHolder(view);
            }
            default:
                throw new IllegalArgumentException("Unknown view type " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder holder, int position) {
        JMessageAdapterBinder binder = (JMessageAdapterBinder) adapter;

        // Any holder other than JMessageViewHolder cannot be bound and raises an exception.
        if (holder instanceof JMessageViewHolders.JMessageViewHolder) {
            binder.bindViewHolder((JMessageViewHolders.JMessageViewHolder) holder, position);
        } else {
            throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + holder.toString());
        }
    }
}
