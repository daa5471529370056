/*
 * Binds a list of repair types into rows that show a name, a description and alternating label
 * images, and reports a tapped row to the OnRepairTypeSelectListener given at construction. Data
 * enters only through replaceData, which swaps the whole held list and refreshes. getItemCount and
 * bindItem both read that same list. The annotated viewType field declares the row layout and its
 * views, and bindItem gets holders that expose them.
 */
package com.belnevio.propertycommunity.ui.repair;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.RepairTypeInfo;
import com.belnevio.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.ArrayList;
import java.util.List;

import unnamed.RepairTypeAdapterBinder;
import unnamed.RepairTypeViewHolders;

public class RepairTypeAdapter extends ListAdapter<List<RepairTypeInfo>> implements RepairTypeAdapterBinder {
    /**
     * The adapter's own list. replaceData copies references into it, so later changes to the
     * caller's list do not show until replaceData runs again.
     */
    private List<RepairTypeInfo> repairTypes = new ArrayList<>();
    private LayoutInflater inflater;

    private OnRepairTypeSelectListener listener;

    public RepairTypeAdapter(Context context, OnRepairTypeSelectListener listener) {
        super(context);
        inflater=LayoutInflater.from(context);
        this.listener=listener;
    }

    /**
     * Declares the only row type: its layout and the views taken from it for the holder.
     */
    @ViewType(
            layout = R.layout.repair_type_list_item,
            views = {
                    @ViewField(id = R.id.repair_type_ll, name = "repairLl", type = LinearLayout.class),
                    @ViewField(id = R.id.repair_type_item_1_name, name = "name", type = TextView.class),
                    @ViewField(id = R.id.repair_type_item_1_description, name = "description", type = TextView.class),
                    @ViewField(id = R.id.repair_type_item_1_imagehead, name = "imagehead", type = ImageView.class),
                    @ViewField(id = R.id.repair_type_item_1_imageback, name = "imageback", type = ImageView.class)
            }
    )
    public final int viewType = 0;
    @Override
    public void bindItem(final RepairTypeViewHolders.RepairTypeViewHolder holder, final int position) {
        // even and odd rows use alternating label images
        if(position%2==0){
            // Positions 0, 2, 4 get the 01 images and positions 1, 3, 5 get the 02 set. Both
            // branches set both images, so a recycled holder never keeps another row's look.
            holder.headImageView.setBackgroundResource(R.drawable.repair_label01);
            holder.backImageView.setBackgroundResource(R.drawable.repair_label_arrow01);
        }else{
            holder.headImageView.setBackgroundResource(R.drawable.repair_label02);
            holder.backImageView.setBackgroundResource(R.drawable.repair_label_arrow02);
        }
        final RepairTypeInfo info = repairTypes.get(position);
        // A null name and an empty name both hide the view. The other branch resets it to VISIBLE
        // because a recycled holder may have been hidden by an earlier row. The description check
        // below follows the same rule.
        if(info.repairName!=null&&!"".equals(info.repairName)){
            holder.nameView.setVisibility(View.VISIBLE);
            holder.nameView.setText(info.repairName);
        }else{
            holder.nameView.setVisibility(View.GONE);
        }
        if(info.repairDescription!=null&&!"".equals(info.repairDescription)){
            holder.descriptionView.setVisibility(View.VISIBLE);
            holder.descriptionView.setText(info.repairDescription);
        }else{
            holder.descriptionView.setVisibility(View.GONE);
        }

        // The listener is set again on every bind and captures this row's info, so a recycled row
        // reports the item it now shows.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               listener.onRepairTypeSelected(info);
            }
        });

    }

    /**
     * Clears and refills instead of assigning, so infos must not be null. notifyDataSetChanged
     * rebinds every row.
     */
    public void replaceData(List<RepairTypeInfo> infos) {
        repairTypes.clear();
        repairTypes.addAll(infos);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return repairTypes.size();
    }

    public interface OnRepairTypeSelectListener {
        void onRepairTypeSelected(RepairTypeInfo info);
    }
}
