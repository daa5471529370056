/*
 * Shows sub-condition items as check boxes whose checked state mirrors each item's select flag. On
 * bind, the box state and text colour come from isSelect(). A user toggle recolours the text,
 * writes the new flag onto the same item object and reports that item to the
 * OnSubItemSelectListener. setListener needs to be called before any box is toggled, because the
 * change handler calls the listener directly.
 */
package com.belnevio.propertycommunity.ui.complain;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.ComplainConditionListData;
import com.belnevio.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.ItemCallbacks;
import unnamed.ItemViewHolders;
import unnamed.AppLogger;

public class ComplainConditionSelectSubAdapter extends ListAdapter<List<ComplainConditionListData.ComplainConditionItemData>> implements ItemCallbacks{


    /**
     * Used only to resolve the colour resources for the check box text.
     */
    public Context context;
    public OnSubItemSelectListener listener;

    public ComplainConditionSelectSubAdapter(Context context) {
        super(context);
        this.context=context;
    }

    public void setListener(OnSubItemSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Ties view type 0 to the sub-item layout and exposes its check box to the holder as
     * mCheckBox.
     */
    @ViewType(layout = R.layout.gd_collection_list_sub_item,
            views = { @ViewField(id = R.id.gd_collection_list_sub_item_checkbox, name = "mCheckBox", type = CheckBox.class) },
            initMethod = true)
    public final int viewType = 0;


    @Override
    public void onBindViewHolder(final ItemViewHolders.ViewHolder holder, int position) {
        final ComplainConditionListData.ComplainConditionItemData item = getItems().get(position);
        holder.mCheckBox.setText(item.getName());
        // Clears the previous listener before setChecked below; otherwise a recycled holder's old
        // listener would fire and change the select flag of the item it showed before.
        holder.mCheckBox.setOnCheckedChangeListener(null);
        AppLogger.logDebug("data.getCode() = " + item.getCode()+" data.isSelect() = " + item.isSelect());
        // Both branches set the checked state and the colour explicitly, so a recycled row never
        // keeps the look of its previous item.
        if (item.isSelect()) {
            holder.mCheckBox.setChecked(true);
            holder.mCheckBox.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }else{
            holder.mCheckBox.setChecked(false);
            holder.mCheckBox.setTextColor(context.getResources().getColor(R.color.setBack_Dark));
        }

        // The listener captures this position's item, so a toggle writes to exactly the item
        // shown. Both branches pass the same item, and the receiver reads isSelect() to tell a
        // selection from a deselection.
        holder.mCheckBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppLogger.logDebug("isChecked = " + isChecked);
                if (isChecked) {
                    holder.mCheckBox.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                    item.setSelect(true);
                    listener.onSubItemSelected(item);
                }else{
                    holder.mCheckBox.setTextColor(context.getResources().getColor(R.color.setBack_Dark));
                    item.setSelect(false);
                    listener.onSubItemSelected(item);
                }
            }
        });

    }

    @Override
    public void onViewBound(ItemViewHolders.ViewHolder viewHolder, View view, ViewGroup viewGroup) {

    }

    /**
     * Called after every user toggle, with the item's select flag already updated.
     */
    public interface OnSubItemSelectListener {
        void onSubItemSelected(ComplainConditionListData.ComplainConditionItemData data);
    }
}
