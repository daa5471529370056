/*
 * Shows each fee category with its name and a 4-column grid of its sub-items, each grid backed by
 * its own GdFeeSubAdapter. Every bind also builds a fresh GdFeeListData with the category's id and
 * name and an empty sub-list. Sub-item select and deselect events add to or remove from that copy,
 * and the whole copy goes to OnFeeItemSelectListener each time.
 */
package com.belnevio.propertycommunity.ui.gd;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.GdFeeListData;
import com.belnevio.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.ArrayList;
import java.util.List;

import unnamed.GdFeeBinder;
import unnamed.GdFeeHolders;

/**
 * GdFeeAdapter
 */

public class GdFeeAdapter extends ListAdapter<List<GdFeeListData>> implements GdFeeBinder {
    public Context context;

    /**
     * Overwritten on each bind, so it holds only the adapter of the row bound last. Each row's
     * grid keeps its own instance.
     */
    public GdFeeSubAdapter subAdapter;

    @ViewType(
            layout = R.layout.gd_collection_list_item,
            views = {
                    @ViewField(id =R.id.gd_collection_list_item_name ,name = "feeName",type = TextView.class),
                    @ViewField(id =R.id.gd_collection_list_item_gv ,name = "mRecyclerView",type = RecyclerView.class)
            },initMethod = true)
    public final int itemViewType = 0;

    public OnFeeItemSelectListener listener;


    /**
     * Receives the row's selected-items copy after each change. An empty sub-list means nothing in
     * that category is selected.
     */
    public interface OnFeeItemSelectListener{
        void onFeeItemSelected(GdFeeListData data);

    }

    public void setListener(OnFeeItemSelectListener listener) {
        this.listener = listener;
    }

    public GdFeeAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * No setup when the row view is created; all work happens in bindItem.
     */
    @Override
    public void onItemViewCreated(GdFeeHolders.GdFeeViewHolder scr, View itemView, ViewGroup parent) {
    }

    @Override
    public void bindItem(GdFeeHolders.GdFeeViewHolder src, int position) {

        GdFeeListData data = getItems().get(position);
        src.nameText.setText(data.getName());
        // A new copy with an empty sub-list is made on every bind. So the selection this row
        // reports starts again from nothing whenever the row is rebound.
        final GdFeeListData selectGds = new GdFeeListData(data.getId(),data.getName());
        List list = new ArrayList<GdFeeListData>();
        selectGds.setSubList(list);

        subAdapter = new GdFeeSubAdapter(context);
        subAdapter.setItems(data.getSubList());
        // Each callback changes the copy first, then reports the same copy object, so the receiver
        // sees the row's current selection.
        subAdapter.setListener(new GdFeeSubAdapter.ItemSelectListener() {
            @Override
            public void onItemSelected(GdFeeListData.GDFeeItemData data) {
                selectGds.add(data);
                listener.onFeeItemSelected(selectGds);
            }

            @Override
            public void onItemDeselected(GdFeeListData.GDFeeItemData data) {
                selectGds.remove(data);
                listener.onFeeItemSelected(selectGds);
            }
        });
        src.gridView.setAdapter(subAdapter);
        // Sub-items are laid out four per row.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context,4);
        src.gridView.setLayoutManager(layoutManager);
    }
}
