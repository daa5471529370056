/*
 * Shows companies as expandable rows, each holding a nested list of its departments that appears
 * only while the company's expand flag is set. Tapping a company row flips that flag on the data
 * object and rebinds the row, so the expanded state lives in MyReportCompanyData and not in the
 * view. Each bind builds a fresh MyReporDepartmentChildAdapter for the row's nested list and
 * passes it the department listener and the company's position. Department taps therefore go
 * straight to that listener.
 */
package com.belnevio.propertycommunity.ui.report;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.MyReportCompanyData;
import com.belnevio.propertycommunity.ui.base.ListAdapter;
import com.belnevio.propertycommunity.ui.views.WrapLinearLayoutManager;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.AppLogger;
import unnamed.MyReporDepartmentAdapterBinder;
import unnamed.MyReportDepartmentViewHolders;

public class MyReporDepartmentAdapter extends ListAdapter<List<MyReportCompanyData>> implements MyReporDepartmentAdapterBinder {
    private final MyReporDepartmentChildAdapter.OnDepartmentSelectListener listener;
    /**
     * Kept so bindItem can build the nested adapters and their layout managers.
     */
    private Context context;
    public MyReporDepartmentAdapter(Context context, MyReporDepartmentChildAdapter.OnDepartmentSelectListener listener) {
        super(context);
        this.listener=listener;
        this.context=context;
    }

    @ViewType(
            layout = R.layout.fragment_my_report_department_list_item,
            views = {
                    @ViewField(id = R.id.fragment_my_report_department_item_layout, name = "fragment_my_report_department_item_layout", type = RelativeLayout.class),
                    @ViewField(id = R.id.fragment_my_report_department_item_icon, name = "fragment_my_report_department_item_icon", type = ImageView.class),
                    @ViewField(id = R.id.fragment_my_report_department_item_name, name = "fragment_my_report_department_item_name", type = TextView.class),
                    @ViewField(id = R.id.fragment_my_report_department_item_recyclerview, name = "fragment_my_report_department_item_recyclerview", type = RecyclerView.class)
            },
            initMethod = true
    )
    public final int viewType = 0;

    /**
     * No per-holder setup is done here; all work happens in bindItem.
     */
    @Override
    public void initItemView(MyReportDepartmentViewHolders.MyReportDepartmentViewHolder viewHolder, View itemView, ViewGroup parent) {

    }

    @Override
    public void bindItem(MyReportDepartmentViewHolders.MyReportDepartmentViewHolder holder, final int position) {
        final MyReportCompanyData data = getItems().get(position);
        holder.nameView.setText(data.getCompanyName());
        // The list visibility and the arrow icon are both derived from isExpand and are both set
        // on every bind, which undoes a recycled row's earlier state.
        if (data.isExpand()) {
            holder.recyclerView.setVisibility(View.VISIBLE);
        } else {
            holder.recyclerView.setVisibility(View.GONE);
        }
        if (data.isExpand()) {
            holder.iconView.setImageResource(R.drawable.wybs_btn_down);
        } else {
            holder.iconView.setImageResource(R.drawable.ic_keyboard_arrow_right_black_24dp);
        }

        // toggles whether the company's department list is shown
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both branches log the old value and then invert it. notifyItemChanged reruns
                // bindItem for this row, which reads the new flag. The position used is the one
                // captured at this bind.
                if(data.isExpand()){
                    AppLogger.logDebug("expand---->"+data.isExpand());
                    data.setExpand(false);
                    notifyItemChanged(position);
                }else{
                    AppLogger.logDebug("expand---->"+data.isExpand());
                    data.setExpand(true);
                    notifyItemChanged(position);
                }

            }
        });

        // A new child adapter and layout manager are made on every bind, including after each
        // expand toggle, and the company's index is handed down. setHasFixedSize(false) lets the
        // nested list's size change with its content.
        final MyReporDepartmentChildAdapter adapter = new MyReporDepartmentChildAdapter(context,listener,position);
        holder.recyclerView.setLayoutManager(new WrapLinearLayoutManager(context));
        holder.recyclerView.setHasFixedSize(false);
        holder.recyclerView.setAdapter(adapter);
        AppLogger.logDebug("data.size---->"+data.getDeptList());
        adapter.setItems(data.getDeptList());

    }

}
