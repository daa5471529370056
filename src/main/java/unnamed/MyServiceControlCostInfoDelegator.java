/*
 * Creates and binds the three row kinds of the cost-info list for an adapter that implements
 * MyServiceControlCostInfoBinder and is a MyServiceControlCostInfoRecyclerAdapter.
 * onCreateViewHolder maps the view type to a layout and a holder class, then hands the new holder
 * to the binder's matching create call. onBindViewHolder later picks the binder's bind call from
 * the holder's class. The accepted view types are 0, 1 and 2, which agrees with the count of three
 * from getViewTypeCount.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.callcenter.MyServiceControlCostInfoRecyclerAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

public class MyServiceControlCostInfoDelegator implements SupportRecyclerAdapterDelegator {
    @Override
    public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
        // Throws when the adapter does not implement the binder interface that the casts in both
        // callbacks below depend on.
        if (!(adapter instanceof MyServiceControlCostInfoBinder)) {
            throw new RuntimeException("The adapter class MyServiceControlCostInfoRecyclerAdapter must implement the binder interface MyServiceControlCostInfoRecyclerAdapterBinder ");
        }
    }

    @Override
    public int getViewTypeCount() {
        int viewtypeCount = 3;


        return viewtypeCount;
    }

    @Override
    public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder holder, int position) {
        MyServiceControlCostInfoBinder castedAdapter = (MyServiceControlCostInfoBinder) adapter;
        // Each of the three holder classes extends RecyclerView.ViewHolder directly, so at most
        // one check matches and their order does not matter. A holder of any other class ends in
        // IllegalArgumentException.
        if (holder instanceof MyServiceControlCostInfoViewHolders.TimeViewHolder) {
            castedAdapter.bindTimeHolder((MyServiceControlCostInfoViewHolders.TimeViewHolder) holder, position);
        } else if (holder instanceof MyServiceControlCostInfoViewHolders.CostViewHolder) {
            castedAdapter.bindCostHolder((MyServiceControlCostInfoViewHolders.CostViewHolder) holder, position);
        } else if (holder instanceof MyServiceControlCostInfoViewHolders.LineViewHolder) {
            castedAdapter.bindLineHolder((MyServiceControlCostInfoViewHolders.LineViewHolder) holder, position);
        } else {
            throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + holder.toString());
        }

    }

    @SuppressLint("ResourceType")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {
        // The cast to the concrete adapter is needed only for getInflater, and an adapter of
        // another class fails here with ClassCastException.
        MyServiceControlCostInfoRecyclerAdapter genAdapter = (MyServiceControlCostInfoRecyclerAdapter) adapter;
        RecyclerView.ViewHolder viewHolder;
        // Create view and ViewHolder: 0 = time, 1 = cost, 2 = line
        if (viewType == 0) {

            // Passing parent with attachToRoot false gives the row the parent's layout parameters
            // and leaves attaching it to RecyclerView.
            View view = genAdapter.getInflater().inflate(R.layout.fragment_my_service_control_cost_info_hose_detail_time_item, parent, false);
            viewHolder = new MyServiceControlCostInfoViewHolders.TimeViewHolder(view);
            ((MyServiceControlCostInfoBinder) adapter).createTimeHolder((MyServiceControlCostInfoViewHolders.TimeViewHolder) viewHolder, view, parent);

        } else if (viewType == 1) {

            // For example, viewType 1 inflates the cost item layout, wraps it in a CostViewHolder
            // and calls createCostHolder, while viewType 3 reaches the else branch and throws.
            View view = genAdapter.getInflater().inflate(R.layout.fragment_my_service_control_cost_info_hose_detail_item, parent, false);
            viewHolder = new MyServiceControlCostInfoViewHolders.CostViewHolder(view);
            ((MyServiceControlCostInfoBinder) adapter).createCostHolder((MyServiceControlCostInfoViewHolders.CostViewHolder) viewHolder, view, parent);

        } else if (viewType == 2) {

            View view = genAdapter.getInflater().inflate(R.layout.fragment_my_service_control_cost_info_hose_line_item, parent, false);
            viewHolder = new MyServiceControlCostInfoViewHolders.LineViewHolder(view);
            ((MyServiceControlCostInfoBinder) adapter).createLineHolder((MyServiceControlCostInfoViewHolders.LineViewHolder) viewHolder, view, parent);

        } else {
            throw new IllegalArgumentException("Unknown view type " + viewType);
        }
        return viewHolder;
    }

}
