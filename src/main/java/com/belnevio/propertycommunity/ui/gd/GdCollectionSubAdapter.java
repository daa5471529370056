/*
 * Binds each item of one group to a checkbox that shows the item's name, and sets its checked
 * state and text colour from the item's select flag. When the user toggles a box, the adapter
 * updates the flag and colour and reports the item to CheckListener. In this document that
 * listener is the one GdCollectionAdapter installs, which forwards the item with its group to
 * GdCollectionActivity.onSelect. setListener must run before any toggle.
 */
package com.belnevio.propertycommunity.ui.gd;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.GdCollectionListData;
import com.belnevio.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.GdCollectionSubBinder;
import unnamed.GdCollectionSubHolders;
import unnamed.AppLogger;

public class GdCollectionSubAdapter extends ListAdapter<List<GdCollectionListData.GdCollectionItemData>> implements GdCollectionSubBinder {

    public Context context;

    public CheckListener listener;

    public interface CheckListener {
        void onChecked(GdCollectionListData.GdCollectionItemData itemData);
    }

    @ViewType(
            layout = R.layout.gd_collection_list_sub_item,
            initMethod = true,
            views = {
                @ViewField(id = R.id.gd_collection_list_sub_item_checkbox, name = "mCheckBox", type = CheckBox.class)
            }
    )
    public final int viewTypeId = 0;

    public GdCollectionSubAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public void setListener(CheckListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindItem(final GdCollectionSubHolders.GdCollectionSubViewHolder holder, final int position) {
        final GdCollectionListData.GdCollectionItemData data = getItems().get(position);
        holder.checkBox.setText(data.getName());
        AppLogger.logDebug("data.getId() = " + data.getId() +" data.isSelect() = "+data.isSelect());
        //下面判断是否选中，是否将置灰
        holder.checkBox.setOnCheckedChangeListener(null);
        if(data.isSelect()){
            holder.checkBox.setChecked(true);
            // colorPrimary marks a selected item and setBack_Dark an unselected one. The toggle
            // handler uses the same pair, so bound and toggled states look the same.
            holder.checkBox.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }else{
            holder.checkBox.setChecked(false);
            holder.checkBox.setTextColor(context.getResources().getColor(R.color.setBack_Dark));
        }
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppLogger.logDebug("isChecked = " + isChecked);
                // Both branches update the flag before calling the listener, so the receiver can
                // read isSelect to tell a check from an uncheck. GdCollectionActivity.onSelect
                // does exactly that.
                if(isChecked) {
                    holder.checkBox.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                    data.setSelect(true);
                    listener.onChecked(data);
                }
                else {
                    holder.checkBox.setTextColor(context.getResources().getColor(R.color.setBack_Dark));
                    data.setSelect(false);
                    listener.onChecked(data);
                }
            }
        });
    }

    /**
     * Nothing to prepare per view. The checkbox is set up entirely in bindItem.
     */
    @Override
    public void onItemViewCreated(GdCollectionSubHolders.GdCollectionSubViewHolder viewHolder, View view, ViewGroup parent) {

    }
}
