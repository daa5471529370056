/*
 * Outer adapter for the scheduled list: each row shows an order time and holds a nested vertical
 * RecyclerView of that row's orders. bindItem gives every bound row a new
 * MyScheduledSubListAdapter and layout manager. It then relays the sub-adapter's click and cancel
 * events to the ScheduledItemListener, which must be set before any event arrives.
 */
package com.belnevio.propertycommunity.ui.meetingroom;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.meeting.MyScheduledListData;
import com.belnevio.propertycommunity.data.model.response.meeting.MyScheduledListSubData;
import com.belnevio.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.MyScheduledHolders;
import unnamed.MyScheduledListAdapterBinder;

public class MyScheduledListAdapter extends ListAdapter<List<MyScheduledListData>> implements MyScheduledListAdapterBinder {

    public Context context;
    public ScheduledItemListener listener;
    // View type of a date row; its holder and binder are generated from this annotation
    @ViewType(initMethod = true, layout = R.layout.my_scheduled_item, views = {@ViewField(id = R.id.my_scheduled_date_tv, name = "scheduledDataTv", type = TextView.class),
            @ViewField(id = R.id.list_view, name = "recyclerView", type = RecyclerView.class)})
    public final int scheduledViewType;

    public MyScheduledListAdapter(Context context) {
        super(context);
        // The only @ViewType in this adapter, so every row uses the same layout.
        scheduledViewType = 0;
        this.context = context;
    }

    public void setListener(ScheduledItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindItem(MyScheduledHolders.MyScheduledListViewHolder holder, int position) {

        final MyScheduledListData data = getItems().get(position);
        holder.scheduledDataTv.setText(data.getOrdertime());

        // A new sub-adapter on every bind means a reused holder never shows another row's orders.
        MyScheduledSubListAdapter adapter = new MyScheduledSubListAdapter(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(holder.recyclerView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        holder.recyclerView.setLayoutManager(layoutManager);
        // Fixed size tells RecyclerView that changes in adapter content do not change the nested
        // list's own size.
        holder.recyclerView.setHasFixedSize(true);
        holder.recyclerView.setNestedScrollingEnabled(true);
        holder.recyclerView.setAdapter(adapter);
        // The items go to the same sub-adapter instance that the RecyclerView now holds.
        adapter.setItems(data.getOrderList());
        adapter.setItemListener(new MyScheduledSubListAdapter.OnItemActionListener() {

            @Override
            public void onItemClick(MyScheduledListSubData data) {
                listener.onItemSelected(data);
            }

            @Override
            public void onCancelled(String string, String orderId) {
                listener.onCancelOrder(string,orderId);
            }
        });
    }

    @Override
    public void setupViewHolder(MyScheduledHolders.MyScheduledListViewHolder holder, View view, ViewGroup parent) {
    }

    /**
     * Implemented by MyScheduledListActivity. onCancelOrder carries the reason and order id from a
     * sub-row's cancel.
     */
    public interface ScheduledItemListener {

        void onItemSelected(MyScheduledListSubData data);

        void onCancelOrder(String reason, String orderId);
    }
}
