/*
 * Lists report entries in rows that show status, type, reason, post time and source platform, with
 * date headers over them. getHeaderId and onBindHeaderViewHolder both parse the post time with the
 * day-only pattern yyyy-MM-dd. Items whose parse gives equal values therefore share an id and show
 * the same header text. A tapped row goes to MyReportListFragment.OnReportActionListener together
 * with the action code "0".
 */
package com.belnevio.propertycommunity.ui.report;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.MyReportListData;
import com.belnevio.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.DateUtils;
import unnamed.MyReporListAdapterBinder;
import unnamed.MyReportListViewHolders;

public class MyReporListAdapter extends ListAdapter<List<MyReportListData>> implements MyReporListAdapterBinder {

    private final MyReportListFragment.OnReportActionListener listener;
    private int index;
    /**
     * Used for the Glide image loads in bindItem.
     */
    private Context context;
    public MyReporListAdapter(Context context, MyReportListFragment.OnReportActionListener listener, int index) {
        super(context);
        this.listener=listener;
        this.index=index;
        this.context=context;
    }

    @ViewType(
            layout = R.layout.fragment_report_waiting_list_item,
            views = {
                    @ViewField(id = R.id.fragment_report_waiting_item_name, name = "fragment_report_waiting_item_name", type = TextView.class),
                    @ViewField(id = R.id.fragment_report_waiting_item_state, name = "fragment_report_waiting_item_state", type = TextView.class),
                    @ViewField(id = R.id.fragment_report_waiting_item_ratingBar1, name = "fragment_report_waiting_item_ratingBar1", type = RatingBar.class),
                    @ViewField(id = R.id.fragment_report_waiting_item_address, name = "fragment_report_waiting_item_address", type = TextView.class),
                    @ViewField(id = R.id.fragment_report_waiting_item_fromicon, name = "fragment_report_waiting_item_fromicon", type = ImageView.class),
                    @ViewField(id = R.id.fragment_report_waiting_item_time, name = "fragment_report_waiting_item_time", type = TextView.class),
                    @ViewField(id = R.id.fragment_report_waiting_item_from, name = "fragment_report_waiting_item_from", type = TextView.class),
                    @ViewField(id = R.id.fragment_report_waiting_item_layout, name = "fragment_report_waiting_item_layout", type = LinearLayout.class)
            },
            initMethod = true
    )
    public final int viewType = 0;
    // items are grouped under one header per posting day
    @Override
    public long getHeaderId(int position) {
        // The id is the value DateUtils.parseDate returns for the post time under the day-only
        // pattern. onBindHeaderViewHolder repeats the same parse, so the header text and the
        // grouping id always agree.
        return DateUtils.parseDate(getItems().get(position).getPostTime(),"yyyy-MM-dd");
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // Inflates the header layout. onBindHeaderViewHolder casts itemView to TextView, so the
        // layout's root must be a TextView. An anonymous subclass is used because
        // RecyclerView.ViewHolder is abstract.
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_inspertion_task_list_view_header, parent, false);
        // return a new view holder
        return new RecyclerView.ViewHolder(view) {};
    }

    /**
     * The text is formatted from the parsed day value, not from the raw post time, so it matches
     * the grouping id.
     */
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(DateUtils.formatDate(DateUtils.parseDate(getItems().get(position).getPostTime(),"yyyy-MM-dd")));

    }

    @Override
    public void initItemView(MyReportListViewHolders.MyReportListViewHolder viewHolder, View itemView, ViewGroup parent) {

    }

    @Override
    public void bindItem(MyReportListViewHolders.MyReportListViewHolder holder, int position) {
        final MyReportListData data =getItems().get(position);
        holder.stateView.setVisibility(View.VISIBLE);
        holder.stateView.setText(data.getStatusName());
        holder.nameView.setText(data.getTypeName());
        holder.addressView.setText(data.getReason());
        // Unlike the header, which uses the parsed day value, the row passes the raw post time to
        // formatDate.
        holder.timeView.setText(DateUtils.formatDate(data.getPostTime()));
        // Glide fetches the platform image into the row's icon view.
        Glide.with(context).load( data.getPlatformImg()).into(holder.fromIconView);
        holder.fromView.setText(data.getPlatformName());
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With a null listener the tap does nothing. Otherwise the item is passed on with
                // the action code "0".
                if(listener!=null){
                    listener.onReportAction(data,"0");
                }

            }
        });
    }



}
