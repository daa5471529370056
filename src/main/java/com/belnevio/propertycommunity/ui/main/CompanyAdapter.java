/*
 * Shows a list of SignInResultData companies as rows with a name, a checked or unchecked icon and
 * a divider, and keeps one row checked after a tap. bindViewHolder fills each row from the shared
 * items list. A tap on a row calls selectItem, which rewrites every item's check flag and redraws
 * the list, and then hands the company to the listener. items is the list passed to the
 * constructor, so the check flags change on the caller's own objects.
 */
package com.belnevio.propertycommunity.ui.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.SignInResultData;
import com.belnevio.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.CompanyAdapterBinder;
import unnamed.CompanyItemHolders;
import unnamed.AppLogger;

public class CompanyAdapter extends ListAdapter<List<SignInResultData>> implements CompanyAdapterBinder {

    /**
     * View type 0 is the only type; the annotation names the row layout and the four views that
     * the holder carries as text, layout, icon and line.
     */
    @ViewType(initMethod = true, layout = R.layout.fragment_company_item, views = {@ViewField(id = R.id.fragment_company_item_text, name = "fragment_company_item_text", type = TextView.class),
            @ViewField(id = R.id.fragment_company_item_layout, name = "fragment_company_item_layout", type = RelativeLayout.class),
            @ViewField(id = R.id.fragment_company_item_icon, name = "fragment_company_item_icon", type = ImageView.class),
            @ViewField(id = R.id.fragment_company_item_line, name = "fragment_company_item_line", type = View.class)})
    public final int itemViewType;

    /**
     * May be null; a tap still updates the check flags and only the callback is skipped.
     */
    private CompanySelectListener listener;

    public interface CompanySelectListener {
        void onCompanySelected(SignInResultData company);
    }

    public CompanyAdapter(Context context, List<SignInResultData> menus, CompanySelectListener listener) {
        super(context);
        itemViewType = 0;
        this.items = menus;
        this.listener = listener;
    }

    /**
     * Sets the flag on the tapped position and clears it on every other item, so with three items
     * and position 1 the flags become false, true, false; notifyDataSetChanged then rebinds all
     * rows so each icon matches its flag.
     */
    private void selectItem(int position){
        for(int i=0; i<items.size(); i++ ) {
            if (position == i) {
                items.get(i).setCheckFlag(true);
            } else {
                items.get(i).setCheckFlag(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void bindViewHolder(CompanyItemHolders.CompanyViewHolder holder, final int position) {
        // position and company are final so the click handler uses the values from this bind; the
        // full rebind after each tap renews them.
        final SignInResultData company = items.get(position);
        holder.text.setText(company.getCompanyName());
        holder.icon.setSelected(true);
        // The icon background follows the check flag alone, so the rows show exactly the flags
        // that selectItem left.
        if (company.isCheckFlag()) {
            holder.icon.setBackgroundResource(R.drawable.airpms_btn_checked);
        } else {
            holder.icon.setBackgroundResource(R.drawable.airpms_btn_unchecked);
        }
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AppLogger.logDebug("onClick.............");
                // The flags change before the listener runs, so the listener already sees the new
                // selection.
                selectItem(position);

                if (listener != null) {
                    listener.onCompanySelected(company);
                }

            }
        });

        // Only the last row hides its divider; with four items, position 3 hides it and positions
        // 0 to 2 show it.
        if (position == items.size()-1) {
            holder.line.setVisibility(View.GONE);
        } else holder.line.setVisibility(View.VISIBLE);
    }

    @Override
    public void onViewHolderCreated(CompanyItemHolders.CompanyViewHolder holder, View itemView, ViewGroup parent) {

    }
}
