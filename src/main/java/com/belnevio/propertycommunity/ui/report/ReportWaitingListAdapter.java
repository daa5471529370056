/*
 * Binds report rows for one tab of the report pager, with rows grouped under day headers. Each row
 * shows type, reason, platform icon and name, and formatted assign time, plus one extra view
 * chosen by tabPosition: a level label on tab 0 or a star rating on tab 2. getHeaderId and
 * onBindHeaderViewHolder both derive a day from the item's assign time, so consecutive rows of the
 * same day share one header. Row taps go to the listener with the item and the tab position.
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
import com.belnevio.propertycommunity.data.model.response.ReportWaitingListData;
import com.belnevio.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.DateUtils;
import unnamed.ReportWaitingListAdapterBinder;
import unnamed.ReportWaitingListViewHolders;

public class ReportWaitingListAdapter extends ListAdapter<List<ReportWaitingListData>> implements
        ReportWaitingListAdapterBinder {

    private final ReportWaitingListFragment.ReportItemClickListener listener;
    private Context context;

    /**
     * Declares the single row view type; the listed ids and view classes describe the views in the
     * row layout that the annotation-generated ReportWaitingListViewHolders class binds.
     */
    @ViewType(initMethod = true, layout = R.layout.fragment_report_waiting_list_item,
            views = {
                    @ViewField(id = R.id.fragment_report_waiting_item_name, name = "fragment_report_waiting_item_name", type = TextView.class),
                    @ViewField(id = R.id.fragment_report_waiting_item_type, name = "fragment_report_waiting_item_type", type = TextView.class),
                    @ViewField(id = R.id.fragment_report_waiting_item_ratingBar1, name = "fragment_report_waiting_item_ratingBar1", type = RatingBar.class),
                    @ViewField(id = R.id.fragment_report_waiting_item_address, name = "fragment_report_waiting_item_address", type = TextView.class),
                    @ViewField(id = R.id.fragment_report_waiting_item_fromicon, name = "fragment_report_waiting_item_fromicon", type = ImageView.class),
                    @ViewField(id = R.id.fragment_report_waiting_item_time, name = "fragment_report_waiting_item_time", type = TextView.class),
                    @ViewField(id = R.id.fragment_report_waiting_item_from, name = "fragment_report_waiting_item_from", type = TextView.class),
                    @ViewField(id = R.id.fragment_report_waiting_item_layout, name = "fragment_report_waiting_item_layout", type = LinearLayout.class)})
    public final int viewType = 0;

    /**
     * Fixed at construction; chooses which optional view each row shows and is passed back on
     * clicks.
     */
    private int tabPosition;

    public ReportWaitingListAdapter(Context context,
                                    ReportWaitingListFragment.ReportItemClickListener listener,
                                    int tabPosition) {
        super(context);
        this.listener = listener;
        this.tabPosition = tabPosition;
        this.context = context;
    }

    /**
     * No per-holder setup is needed; all view state is set in bindViewHolder.
     */
    @Override
    public void initViewHolder(ReportWaitingListViewHolders.ReportWaitingItemViewHolder viewHolder, View itemView, ViewGroup parent) {
    }

    @Override
    public long getHeaderId(int position) {
        // Parses the assign time with the "yyyy-MM-dd" pattern, so rows whose times fall on the
        // same calendar day return the same id and share a header.
        return DateUtils.parseDate(getItems().get(position).getAssignTime(), "yyyy-MM-dd");
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_inspertion_task_list_view_header, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is created to hold
        // the header view.
        return new RecyclerView.ViewHolder(itemView) {
        };
    }

    /**
     * Casting itemView to TextView requires the header layout's root view to be a TextView; the
     * text is the day taken from the row at this position.
     */
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(DateUtils.formatDate(DateUtils.parseDate(getItems().get(position).getAssignTime(), "yyyy-MM-dd")));
    }

    @Override
    public void bindViewHolder(ReportWaitingListViewHolders.ReportWaitingItemViewHolder viewHolder, int position) {
        final ReportWaitingListData item = this.getItems().get(position);

        // Tab 0 shows the level label and tab 2 the rating. Any other value hides both, so their
        // visibility depends on the tab the adapter was built for.
        switch (tabPosition) {
            case 0:
                viewHolder.typeView.setVisibility(View.VISIBLE);
                viewHolder.typeView.setText(item.getLevelName());
                break;
            case 2:
                viewHolder.ratingBar.setVisibility(View.VISIBLE);
                try {
                    // A visit result of "4" gives four stars.
                    viewHolder.ratingBar.setRating(Integer.parseInt(item.getVisitResult()));
                } catch (Exception e) {
                    // a missing or non-numeric visit result shows no stars
                    viewHolder.ratingBar.setRating(0);
                }
                break;
            default:
                viewHolder.typeView.setVisibility(View.GONE);
                viewHolder.ratingBar.setVisibility(View.GONE);
                break;
        }
        viewHolder.nameView.setText(item.getTypeName());
        viewHolder.addressView.setText(item.getReason());
        // Loads the platform icon from the item's image reference into the row's icon view.
        Glide.with(context).load(item.getPlatformImg()).into(viewHolder.fromIcon);
        viewHolder.fromView.setText(item.getPlatformName());
        viewHolder.timeView.setText(DateUtils.formatDate(item.getAssignTime()));

        // The listener is checked at tap time, so an adapter built with a null listener still
        // binds rows but ignores taps.
        viewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(item, tabPosition);
                }
            }
        });
    }
}
