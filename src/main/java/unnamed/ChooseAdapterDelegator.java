/*
 * Connects the annotated-adapter library to a list with a single row type. It checks that the
 * adapter also implements ChooseAdapterBinder, inflates pop_choose_item for view type 0, and wraps
 * the row in a ChooseItemViewHolder. That holder goes to setupViewHolder, and each later bind is
 * routed to bindViewHolder. The adapter passed in must be both a Choosedapter and a
 * ChooseAdapterBinder, or the casts below fail.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.views.popwindow.Choosedapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

@SuppressLint("ResourceType")
public class ChooseAdapterDelegator implements SupportRecyclerAdapterDelegator
{

    @Override
    public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter supportAnnotatedAdapter) {
        // Fails at check time instead of with a ClassCastException later in onCreateViewHolder or
        // onBindViewHolder.
        if (!(supportAnnotatedAdapter instanceof ChooseAdapterBinder)) {
            throw new RuntimeException("The adapter class Choosedapter must implement the binder interface ChoosedapterBinder ");
        }
    }

    @Override
    public int getViewTypeCount() {
        // There is one row layout, so the only view type is 0.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter supportAnnotatedAdapter, ViewGroup viewGroup, int viewType) {
        Choosedapter adapter = (Choosedapter)supportAnnotatedAdapter;
        // Any other type throws, because only the type 0 layout is inflated here.
        if (viewType != 0) {
            throw new IllegalArgumentException(new StringBuilder().append("Unknown view type ").append(viewType).toString());
        }
        // attachToRoot is false because RecyclerView adds the row itself, while passing the parent
        // still lets the layout's params apply.
        View view1 = adapter.getInflater().inflate(R.layout.pop_choose_item, viewGroup, false);
        ChooseItemViewHolders.ChooseItemViewHolder holder = new ChooseItemViewHolders.ChooseItemViewHolder(view1);
        ((ChooseAdapterBinder)supportAnnotatedAdapter).setupViewHolder(holder, view1, viewGroup);
        return holder;
    }

    @Override
    public void onBindViewHolder(SupportAnnotatedAdapter supportAnnotatedAdapter, RecyclerView.ViewHolder holder, int i) {
        ChooseAdapterBinder binder = (ChooseAdapterBinder)supportAnnotatedAdapter;
        if (holder instanceof ChooseItemViewHolders.ChooseItemViewHolder) {
            binder.bindViewHolder((ChooseItemViewHolders.ChooseItemViewHolder)holder, i);
            return;
        }
        // Any holder class other than ChooseItemViewHolder is rejected, because no binder method
        // exists for it.
        throw new IllegalArgumentException(new StringBuilder().append("Binder method not found for unknown viewholder class ").append(holder.toString()).toString());
    }
}
