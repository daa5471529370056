/*
 * Shows each condition group as a row with its name above a four-column grid of its items, and
 * each row's grid uses its own nested sub adapter. A tap in any grid is passed unchanged to the
 * listener set through setOnItemSelectListener, which is how selections reach the select fragment.
 */
package com.belnevio.propertycommunity.ui.complain;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.ComplainConditionListData;
import com.belnevio.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.ComplainConditionBinder;
import unnamed.ComplainConditionViewHolders;
import unnamed.AppLogger;

public class ComplainConditionSelectAdapter extends ListAdapter<List<ComplainConditionListData>>
        implements ComplainConditionBinder {
    public Context context;
    public OnConditionSelectListener itemSelectListener;
    /**
     * Holds only the sub adapter created by the most recent bind; each row's grid keeps its own.
     */
    public ComplainConditionSelectSubAdapter subAdapter;
    public interface OnConditionSelectListener {
        void onItemSelected(ComplainConditionListData.ComplainConditionItemData item);
    }

    public ComplainConditionSelectAdapter(Context context) {
        super(context);
        viewType = 0;
        this.context = context;
    }

    /**
     * The row layout holds the group name and the nested grid; initMethod asks for the
     * initViewHolder hook below.
     */
    @ViewType(
            layout = R.layout.gd_collection_list_item,
            views = { @ViewField(id = R.id.gd_collection_list_item_name,
                    name = "collectionName", type = TextView.class), @ViewField(
                    id = R.id.gd_collection_list_item_gv,
                    name = "mRecyclerView",
                    type = RecyclerView.class) },
            initMethod = true)
    public final int viewType;


    public void setOnItemSelectListener(OnConditionSelectListener listener) {
        this.itemSelectListener = listener;
    }

    @Override
    public void onBindViewHolder(ComplainConditionViewHolders.ViewHolder holder, int position) {
        ComplainConditionListData data = this.getItems().get(position);
        holder.collectionName.setText(data.getName());

        AppLogger.logDebug("GdCollectionAdapter position = " + position + " data.size = " + data.getValue().size() + " data.getName() = " + data.getName());

        // A new sub adapter is made on every bind, so rebinding a row, as happens after setItems,
        // rebuilds its grid from the group's current items.
        subAdapter = new ComplainConditionSelectSubAdapter(context);
        subAdapter.setItems(data.getValue());
        subAdapter.setListener(new ComplainConditionSelectSubAdapter.OnSubItemSelectListener() {
            @Override
            public void onSubItemSelected(ComplainConditionListData.ComplainConditionItemData item) {
                // itemSelectListener must be set before any tap in the grid.
                itemSelectListener.onItemSelected(item);
            }
        });
        holder.mRecyclerView.setAdapter(subAdapter);
        GridLayoutManager recyclerViewLayoutManager = new GridLayoutManager(context, 4);
        holder.mRecyclerView.setLayoutManager(recyclerViewLayoutManager);
    }


    /**
     * There is nothing to prepare per holder; all setup happens in onBindViewHolder.
     */
    @Override
    public void initViewHolder(ComplainConditionViewHolders.ViewHolder viewHolder, View view, ViewGroup viewGroup) {

    }
}
