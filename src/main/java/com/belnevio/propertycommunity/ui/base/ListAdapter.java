/*
 * RecyclerView adapter backed by the list in the public items field. setItems replaces the list
 * and refreshes every row, addItems appends to the current list, and removeItem deletes one row
 * with a targeted notification. The header hooks return no holder and header id 0.
 */
package com.belnevio.propertycommunity.ui.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;

import java.util.List;

import unnamed.AdapterCallbacks;

public class ListAdapter<T extends List> extends SupportAnnotatedAdapter implements AdapterCallbacks<RecyclerView.ViewHolder> {
    public T items;

    public T getItems() {
        return items;
    }

    public ListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    public void setItems(T items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * After removing position p, the rows behind it shift up, so the remaining items.size()-p rows
     * are rebound; e.g. removing index 2 of 5 leaves 4 items and rebinds 2 rows.
     */
    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
        if (position < items.size()) {
            notifyItemRangeChanged(position, items.size() - position);
        }

    }

    public void addItems(T items){
        if (!items.contains(items)){
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }
    @Override
    public long getHeaderId(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before setItems.
        return items == null?0:items.size();
    }

}
