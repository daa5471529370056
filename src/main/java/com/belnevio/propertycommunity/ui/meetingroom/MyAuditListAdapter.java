/*
 * Lists audit entries grouped by order time: each row shows its time and a nested RecyclerView
 * whose MyAuditSubListAdapter holds that group's orders. Clicks in any nested list reach an
 * AuditItemListener created in bindItem, which forwards them to the single OnOrderClickListener
 * set by the owner, so one listener serves every group.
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

import unnamed.MyAuditHolders;
import unnamed.MyAuditListAdapterBinder;

public class MyAuditListAdapter extends ListAdapter<List<MyScheduledListData>> implements MyAuditListAdapterBinder {

    public Context context;

    @ViewType(layout = R.layout.my_scheduled_item, views = {
            @ViewField(id = R.id.my_scheduled_date_tv, name = "scheduledDataTv", type = TextView.class),
            @ViewField(id = R.id.list_view, name = "recyclerView", type = RecyclerView.class)},
            initMethod = true)
    public final int viewType = 0;

    /**
     * The date is passed on to every nested MyAuditSubListAdapter created in bindItem.
     */
    public String date;

    public MyAuditListAdapter(Context context, String date) {
        super(context);
        this.context = context;
        this.date = date;

    }

    public interface OnOrderClickListener {
        void onOrderClick(MyScheduledListSubData data);

        void onSubItemClick(String status,String orderCode);

        void onSubItemAction(String actionType,String orderCode);
    }

    public OnOrderClickListener listener;

    public void setOnOrderClickListener(OnOrderClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindItem(MyAuditHolders.MyAuditListViewHolder holder, int position) {
        final MyScheduledListData data = getItems().get(position);
        holder.dateView.setText(data.getOrdertime());

        // A new nested adapter and layout manager are made on every bind, so a recycled row never
        // keeps the previous group's orders or listener.
        MyAuditSubListAdapter subListAdapter=new MyAuditSubListAdapter(context,date);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(holder.listView.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        holder.listView.setLayoutManager(linearLayoutManager);
        // A fixed size lets the nested list skip measuring itself again when its adapter's
        // contents change.
        holder.listView.setHasFixedSize(true);
        holder.listView.setNestedScrollingEnabled(true);
        holder.listView.setAdapter(subListAdapter);

        subListAdapter.setItems(data.getOrderList());
        subListAdapter.setListener(new MyAuditSubListAdapter.AuditItemListener() {
            @Override
            public void onItemSelected(MyScheduledListSubData data) {

                // The outer listener is read at click time, so it must be set before any nested
                // item is clicked. onPass maps to onSubItemClick and onReject to onSubItemAction,
                // and both pass their arguments on unchanged.
                listener.onOrderClick(data);
            }

            @Override
            public void onPass(String status,String orderCode) {
                listener.onSubItemClick(status,orderCode);
            }

            @Override
            public void onReject(String actionType,String orderCode) {
                listener.onSubItemAction(actionType,orderCode);
            }
        });
    }

    @Override
    public void setupViewHolder(MyAuditHolders.MyAuditListViewHolder holder, View rootView, ViewGroup parent) {
        //onCreateViewHolder已经填充好
    }
}
