/*
 * Feeds a list of cost records into a RecyclerView as three row kinds under grouping headers. Each
 * record's type string picks the row kind in getItemViewType, and the matching bind method fills
 * that row from the record at the same position. Headers are keyed by each record's houseinfo text
 * and show that text as an address title. The @ViewType annotations declare each row kind's layout
 * and views, and the holders passed to the bind methods expose those views by the declared names.
 */
package com.belnevio.propertycommunity.ui.callcenter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.MyServiceControlCostType;
import com.belnevio.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.AppLogger;
import unnamed.MyServiceControlCostInfoBinder;
import unnamed.MyServiceControlCostInfoViewHolders;

public class MyServiceControlCostInfoRecyclerAdapter extends ListAdapter<List<MyServiceControlCostType>> implements MyServiceControlCostInfoBinder {
    @ViewType(layout = R.layout.fragment_my_service_control_cost_info_hose_detail_time_item, views = {
            @ViewField(id = R.id.tv_my_service_cost_item_time, name = "time", type = TextView.class)
    }, initMethod = true)
    public final int timeItemType = 0;

    /**
     * Value 1 is also the starting value in getItemViewType, so any record whose type is neither
     * "1" nor "2" gets this layout; its four views are the fields bindCostHolder fills.
     */
    @ViewType(layout = R.layout.fragment_my_service_control_cost_info_hose_detail_item, views = {
            @ViewField(id = R.id.tv_my_service_cost_type, name = "contentTitle", type = TextView.class),
            @ViewField(id = R.id.tv_my_service_cost_state, name = "contentState", type = TextView.class),
            @ViewField(id = R.id.tv_my_service_cost_total, name = "contentTotal", type = TextView.class),
            @ViewField(id = R.id.iv_my_service_cost_state, name = "iv", type = ImageView.class)
    }, initMethod = true)
    public final int detailItemType = 1;

    /**
     * Value 2 is returned for type "2"; its create and bind methods leave the row exactly as
     * inflated.
     */
    @ViewType(layout = R.layout.fragment_my_service_control_cost_info_hose_line_item, views = {
            @ViewField(id = R.id.ll_my_service_cost_line, name = "line", type = LinearLayout.class)
    }, initMethod = true)
    public final int lineItemType = 2;


    public MyServiceControlCostInfoRecyclerAdapter(Context context) {
        super(context);
    }

    @Override
    public long getHeaderId(int position) {
        // Equal houseinfo strings give equal hash codes and so the same header id; the header's
        // text comes from onBindHeaderViewHolder for that position.
        return getItems().get(position).houseinfo.hashCode();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // Every header uses this one title layout and declares no holder fields, so the anonymous
        // holder only wraps the inflated view and the address TextView is looked up again on each
        // bind.
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_my_service_control_cost_info_hose_title_item, parent, false);
        return new RecyclerView.ViewHolder(itemView) {

        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView tvTitle = (TextView) holder.itemView.findViewById(R.id.tv_my_service_cost_address);
        tvTitle.setText(getItems().get(position).houseinfo);
    }

    @Override
    public void bindCostHolder(MyServiceControlCostInfoViewHolders.CostViewHolder holder, int position) {
        MyServiceControlCostType costType = getItems().get(position);

        // Item and fee values that are null or empty are shown as blank text.
        holder.contentTitle.setText(TextUtils.isEmpty(costType.item) ? "" : costType.item);
        holder.contentTotal.setText(TextUtils.isEmpty(costType.fee) ? "" : costType.fee);

        // Without a payTag the state text and icon are cleared.
        holder.contentState.setText("");
        Glide.with(holder.iv.getContext()).load(Integer.valueOf(0)).into(holder.iv);
        if (TextUtils.isEmpty(costType.payTag)) return;
        // "0" is unpaid in red, "1" and "2" are paid in green with different icons, and "3" is
        // shown as 减/预 in green. Any other value leaves the state views cleared.
        if ("0".equals(costType.payTag)) {
            holder.contentState.setText("未缴");
            holder.contentState.setTextColor(Color.parseColor("#FFFF0000"));
            Glide.with(holder.iv.getContext()).load(Integer.valueOf(0)).into(holder.iv);
        } else if ("1".equals(costType.payTag)) {
            holder.contentState.setText("已缴");
            holder.contentState.setTextColor(Color.parseColor("#FF5AB546"));
            Glide.with(holder.iv.getContext()).load(Integer.valueOf(R.drawable.ic_pc_call_record)).into(holder.iv);
        } else if ("2".equals(costType.payTag)) {
            holder.contentState.setText("已缴");
            holder.contentState.setTextColor(Color.parseColor("#FF5AB546"));
            Glide.with(holder.iv.getContext()).load(Integer.valueOf(R.drawable.ic_phone_call_record)).into(holder.iv);
        } else if ("3".equals(costType.payTag)) {
            holder.contentState.setText("减/预");
            holder.contentState.setTextColor(Color.parseColor("#FF5AB546"));
            Glide.with(holder.iv.getContext()).load(Integer.valueOf(0)).into(holder.iv);
        }
    }

    @Override
    public void createCostHolder(MyServiceControlCostInfoViewHolders.CostViewHolder holder, View view, ViewGroup parent) {

    }

    @Override
    public void bindLineHolder(MyServiceControlCostInfoViewHolders.LineViewHolder holder, int position) {

    }

    @Override
    public void createLineHolder(MyServiceControlCostInfoViewHolders.LineViewHolder holder, View view, ViewGroup parent) {

    }

    @Override
    public void bindTimeHolder(MyServiceControlCostInfoViewHolders.TimeViewHolder holder, int position) {
        // Date rows show the record's ymd value, or blank text when it is null or empty.
        holder.time.setText(TextUtils.isEmpty(getItems().get(position).ymd)
                ? "" : getItems().get(position).ymd);
    }

    @Override
    public void createTimeHolder(MyServiceControlCostInfoViewHolders.TimeViewHolder holder, View view, ViewGroup parent) {

    }

    @Override
    public int getItemViewType(int position) {
        AppLogger.logDebug("getItemViewType---->position%d", position);
        // Starts at 1, the detail row value, so only types "1" and "2" change it; for example type
        // "2" returns lineItemType 2, while type "0" stays at 1.
        int costType = 1;

        if (getItems().get(position).type.equalsIgnoreCase("1")) {
            costType = timeItemType;
            AppLogger.logDebug("type == 1");
        } else if (getItems().get(position).type.equalsIgnoreCase("2")) {
            costType = lineItemType;
            AppLogger.logDebug("type == 2");
        }
        return costType;
    }
}
