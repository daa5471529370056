/*
 * Lists report types by name, puts a check icon on each selected type, and reports a tapped type
 * to OnReportTypeSelectListener. It reuses the department child row layout. A tap only shows the
 * icon and notifies the listener; isSelect on the data is not changed here. A later rebind shows
 * the icon only where isSelect is true.
 */
package com.belnevio.propertycommunity.ui.report;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.MyReportTypeData;
import com.belnevio.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.MyReporTypeAdapterBinder;
import unnamed.MyReportTypeViewHolders;

public class MyReporTypeAdapter extends ListAdapter<List<MyReportTypeData>> implements MyReporTypeAdapterBinder {


    private final OnReportTypeSelectListener listener;

    public MyReporTypeAdapter(Context context, OnReportTypeSelectListener listener) {
        super(context);
        this.listener=listener;
    }

    /**
     * Same layout and view ids as the department child rows, so bindItem uses the same name, icon
     * and layout views.
     */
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
    public void initItemView(MyReportTypeViewHolders.MyReportTypeViewHolder viewHolder, View itemView, ViewGroup parent) {

    }

    @Override
    public void bindItem(final MyReportTypeViewHolders.MyReportTypeViewHolder holder, final int position) {
        final MyReportTypeData data = getItems().get(position);
        holder.nameView.setText(data.getName());
        // Both branches set visibility so that a recycled holder does not keep another type's
        // icon.
        if(data.isSelect()){
            holder.iconView.setVisibility(View.VISIBLE);
        }else{
            holder.iconView.setVisibility(View.GONE);
        }
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon is shown at once, before the listener runs. Icons on other rows are
                // left as they are.
                holder.iconView.setVisibility(View.VISIBLE);
                // With a null listener, the tap only shows the icon.
                if(listener!=null){
                    listener.onReportTypeSelected(data);
                }
            }
        });
    }

    public interface OnReportTypeSelectListener{
        public void onReportTypeSelected(MyReportTypeData typeData);
    }
}
