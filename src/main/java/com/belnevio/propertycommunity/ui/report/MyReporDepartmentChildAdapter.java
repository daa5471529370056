/*
 * Lists one company's departments, shows a check icon on each department whose select flag is set,
 * and reports a tapped department to OnDepartmentSelectListener. A tap shows the icon at once, but
 * the data's select flag is not changed here. After a rebind, the icon follows isSelect alone.
 */
package com.belnevio.propertycommunity.ui.report;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.MyReportDepartmentData;
import com.belnevio.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.MyReporDepartmentChildAdapterBinder;
import unnamed.MyReportDepartmentChildViewHolders;

public class MyReporDepartmentChildAdapter extends ListAdapter<List<MyReportDepartmentData>> implements MyReporDepartmentChildAdapterBinder {

    private final OnDepartmentSelectListener listener;
    private int departmentIndex;
    public MyReporDepartmentChildAdapter(Context context, OnDepartmentSelectListener listener,int departmentIndex) {
        super(context);
        this.listener=listener;
        this.departmentIndex=departmentIndex;
    }

    @ViewType(
            layout = R.layout.fragment_my_report_department_child_list_item,
            views = {
                    @ViewField(id = R.id.fragment_my_report_department_child_name, name = "fragment_my_report_department_child_name", type = TextView.class),
                    @ViewField(id = R.id.fragment_my_report_department_child_icon, name = "fragment_my_report_department_child_icon", type = ImageView.class),
                    @ViewField(id= R.id.fragment_my_report_department_child_layout,name = "fragment_my_report_department_child_layout",type = RelativeLayout.class)
            },
            initMethod = true
    )
    public final int viewType = 0;

    @Override
    public void initItemView(MyReportDepartmentChildViewHolders.MyReportDepartmentChildViewHolder viewHolder, View itemView, ViewGroup parent) {

    }

    @Override
    public void bindItem(final MyReportDepartmentChildViewHolders.MyReportDepartmentChildViewHolder holder, final int position) {
        final MyReportDepartmentData data = getItems().get(position);
        holder.nameView.setText(data.getDeptName());
        // Visibility is set in both branches so that a recycled holder does not keep another
        // department's icon.
        if(data.isSelect()){
            holder.iconView.setVisibility(View.VISIBLE);
        }else{
            holder.iconView.setVisibility(View.GONE);
        }
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon is made visible directly before the listener runs. Other rows' icons
                // are not hidden here.
                holder.iconView.setVisibility(View.VISIBLE);
                // A null listener is allowed; the tap then only shows the icon.
                if(listener!=null){
                    listener.onDepartmentSelected(data);
                }
            }
        });
    }
    /**
     * MyReporDepartmentAdapter passes one instance into every child adapter, so all nested lists
     * report to the same receiver.
     */
    public interface OnDepartmentSelectListener{
        public void onDepartmentSelected(MyReportDepartmentData departmentData);
    }
}
