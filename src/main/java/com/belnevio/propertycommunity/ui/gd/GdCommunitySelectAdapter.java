/*
 * Shows one row per CompanyData, with the company name and a checkbox that mirrors the item's
 * select flag. When the user ticks or unticks a box, the adapter writes the new flag onto that
 * same CompanyData object and passes the object to the registered OnItemCheckListener. The
 * listener reads isSelect() to learn which way the box changed.
 */
package com.belnevio.propertycommunity.ui.gd;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.CompanyData;
import com.belnevio.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.GdCommunitySelectBinder;
import unnamed.GdCommunitySelectHolders;

/**
 * GdCommunitySelectAdapter
 */

public class GdCommunitySelectAdapter extends ListAdapter<List<CompanyData>> implements GdCommunitySelectBinder {
    public Context context;

    /**
     * A single row type: the layout plus its name TextView and CheckBox, with the holder init hook
     * turned on.
     */
    @ViewType(
            layout = R.layout.gd_community_select_list_item,
            views = {
                    @ViewField(id =R.id.gd_item_name ,name = "mName",type = TextView.class),
                    @ViewField(id =R.id.gd_item_checkbox ,name = "mCheckbox",type = CheckBox.class)
            },initMethod = true)
    public final int itemViewType = 0;

    /**
     * Called after each user checkbox change, once the item's select flag already holds the new
     * state.
     */
    public interface OnItemCheckListener{
        void onItemChecked(CompanyData data);
    }

    public OnItemCheckListener listener;

    public void setListener(OnItemCheckListener listener) {
        this.listener = listener;
    }

    public GdCommunitySelectAdapter(Context context) {
        super(context);
        this.context = context;
    }


    /**
     * Nothing to prepare when the row view is created; all per-item work happens in bindItem.
     */
    @Override
    public void onItemViewCreated(GdCommunitySelectHolders.GdCommunitySelectViewHolder scr, View itemView, ViewGroup parent) {

    }

    @Override
    public void bindItem(GdCommunitySelectHolders.GdCommunitySelectViewHolder src, int position) {
        final CompanyData companyData = getItems().get(position);
        src.nameText.setText(companyData.getCompanyName());
        // The old listener is detached first because this holder may be recycled from another row.
        // Otherwise setChecked would fire that row's listener and report a change the user never
        // made.
        src.checkBox.setOnCheckedChangeListener(null);
        if(companyData.isSelect()){
            src.checkBox.setChecked(true);
        }else{
            src.checkBox.setChecked(false);
        }

        // Both branches pass the same object, so the receiver must read isSelect() rather than
        // expect the new state as an argument.
        src.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    companyData.setSelect(true);
                    listener.onItemChecked(companyData);
                }else{
                    companyData.setSelect(false);
                    listener.onItemChecked(companyData);
                }
            }
        });
    }
}
