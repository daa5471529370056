/*
 * Outer list adapter: each row shows a group's name and a grid of that group's items, bound by a
 * new GdCollectionSubAdapter. A checkbox change in the grid is passed on as
 * listener.onSelect(group, item), with the group captured when the row was bound. setListener must
 * be called before the user touches a checkbox, because the callback calls the listener directly.
 * The subAdapter field is overwritten on each bind and holds only the adapter of the row bound
 * last.
 */
package com.belnevio.propertycommunity.ui.gd;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.GdCollectionListData;
import com.belnevio.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.GdCollectionBinder;
import unnamed.GdCollectionHolders;
import unnamed.AppLogger;

public class GdCollectionAdapter extends ListAdapter<List<GdCollectionListData>> implements GdCollectionBinder {

    public Context context;

    public GdCollectionSubAdapter subAdapter;

    public ItemSelectListener listener;

    public interface ItemSelectListener {
        void onSelect(GdCollectionListData groupData, GdCollectionListData.GdCollectionItemData itemData);
    }

    @ViewType(
            layout = R.layout.gd_collection_list_item,
            initMethod = true,
            views = {
                    @ViewField(id = R.id.gd_collection_list_item_name, name = "collectionName", type = TextView.class),
                    @ViewField(id = R.id.gd_collection_list_item_gv, name = "mRecyclerView", type = RecyclerView.class)
            }
            )
    public final int viewTypeId = 0;

    public GdCollectionAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public void setListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindItem(GdCollectionHolders.GdCollectionViewHolder holder, final int position) {
        final GdCollectionListData data = getItems().get(position);
        holder.nameText.setText(data.getName());
        AppLogger.logDebug("GdCollectionAdapter position = " + position + " data.size = " + data.getSubList().size() + " listData.getName() = " + data.getName());
        // A new sub adapter on every bind makes a reused row show only the group now at this
        // position.
        subAdapter = new GdCollectionSubAdapter(context);
        subAdapter.setItems(data.getSubList());
        subAdapter.setListener(new GdCollectionSubAdapter.CheckListener() {
            @Override
            public void onChecked(GdCollectionListData.GdCollectionItemData itemData) {
                listener.onSelect(data, itemData);
            }
        });
        holder.gridView.setAdapter(subAdapter);
        // Four columns, so a group of 9 items takes 3 rows.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        holder.gridView.setLayoutManager(layoutManager);
    }

    /**
     * No per-view setup is needed here. All binding happens in bindItem.
     */
    @Override
    public void onItemViewCreated(GdCollectionHolders.GdCollectionViewHolder viewHolder, View view, ViewGroup parent) {

    }
}
