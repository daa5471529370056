/*
 * Lists fee items as checkboxes labelled with their names and coloured by whether they are
 * selected. Checking an item marks it selected with quantity 1, and unchecking marks it unselected
 * with quantity 0. Each change is reported to ItemSelectListener. Binding also reports
 * onItemSelected for each already-selected item, so a listener can receive the same item again
 * whenever its row is rebound. The listener must be set before rows are bound.
 */
package com.belnevio.propertycommunity.ui.gd;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.GdFeeListData;
import com.belnevio.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.GdFeeSubAdapterBinder;
import unnamed.GdFeeSubViewHolders;
import unnamed.AppLogger;

public class GdFeeSubAdapter extends ListAdapter<List<GdFeeListData.GDFeeItemData>> implements GdFeeSubAdapterBinder {
    /**
     * Used to resolve the two text colours.
     */
    public Context context;

    public ItemSelectListener listener;
    @ViewType(layout = R.layout.gd_collection_list_sub_item,
            initMethod = true, views = @ViewField(id = R.id.gd_collection_list_sub_item_checkbox, name = "mCheckBox", type = CheckBox.class))
    public final int subItemType = 0;

    public GdFeeSubAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public void setListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindItem(final GdFeeSubViewHolders.GdFeeSubViewHolder holder, final int position) {
        final GdFeeListData.GDFeeItemData data = getItems().get(position);
        holder.checkBox.setText(data.getName());


        // Removing the old handler first stops the setChecked calls below from firing a handler
        // that captured another item on a recycled row.
        holder.checkBox.setOnCheckedChangeListener(null);
        if (data.isSelect()) {
            holder.checkBox.setChecked(true);
            // Runs on every bind of a selected item, including rebinds after scrolling.
            listener.onItemSelected(data);
            holder.checkBox.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.checkBox.setChecked(false);
            holder.checkBox.setTextColor(context.getResources().getColor(R.color.setBack_Dark));
        }

        AppLogger.logDebug("GdFeeSubAdapter data.isSelect()" + data.isSelect());


        // The new handler captures this position's item, so user toggles update the right model
        // object.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                AppLogger.logDebug("isChecked = " + isChecked);
                if (isChecked) {
                    holder.checkBox.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                    // Selecting always resets the quantity to 1, discarding any earlier quantity.
                    data.setNum(1);
                    data.setSelect(true);
                    listener.onItemSelected(data);
                } else {
                    holder.checkBox.setTextColor(context.getResources().getColor(R.color.setBack_Dark));
                    data.setSelect(false);
                    // Quantity 0 together with select false marks the item as excluded.
                    data.setNum(0);
                    listener.onItemDeselected(data);
                }

            }
        });

    }

    @Override
    public void initViewHolder(GdFeeSubViewHolders.GdFeeSubViewHolder holder, View itemView, ViewGroup parent) {

    }

    public interface ItemSelectListener {
        void onItemSelected(GdFeeListData.GDFeeItemData data);

        void onItemDeselected(GdFeeListData.GDFeeItemData data);
    }


}
