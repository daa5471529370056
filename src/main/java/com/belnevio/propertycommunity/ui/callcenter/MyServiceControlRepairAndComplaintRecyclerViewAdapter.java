/*
 * Holds separate repair and complaint lists and exposes only the one selected by switchState. Item
 * count, view type, getItems, setItems, addItems and removeItem all act on that selected list. The
 * fragment flips the mode with setSwitchState, which redraws every row. Each view type's holder
 * comes from its @ViewType annotation and is filled by the matching bind method through
 * RepairAndComplaintAdapterBinder. Tapping a repair row opens a detail screen.
 */
package com.belnevio.propertycommunity.ui.callcenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.base.ListData;
import com.belnevio.propertycommunity.data.model.response.ServiceControlComplaintResultListData;
import com.belnevio.propertycommunity.data.model.response.ServiceControlRepairResultListData;
import com.belnevio.propertycommunity.ui.base.ListAdapter;
import com.belnevio.propertycommunity.ui.gd.GdDetailActivity;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.AppLogger;
import unnamed.RepairAndComplaintAdapterBinder;
import unnamed.RepairAndComplaintViewHolders;

public class MyServiceControlRepairAndComplaintRecyclerViewAdapter extends ListAdapter<List<ListData>>
        implements RepairAndComplaintAdapterBinder {
    /**
     * Each list stays null until the first setItems call in its mode. getItemCount treats null as
     * zero rows.
     */
    private List<ListData> repairList;
    private List<ListData> complaintList;
    private SwitchState switchState = SwitchState.REPAIR;

    public MyServiceControlRepairAndComplaintRecyclerViewAdapter(Context context) {
        super(context);
    }

    /**
     * The field's value, 0, is the type id that getItemViewType returns in repair mode. initMethod
     * = true goes with the empty bindRepairExtra hook below.
     */
    @ViewType(layout = R.layout.fragment_my_service_control_repair_recyclerview_item,
            views = {
                    @ViewField(id = R.id.iv_my_service_repair_icon, name = "icon", type = ImageView.class),
                    @ViewField(id = R.id.tv_my_service_repair_content, name = "content", type = TextView.class),
                    @ViewField(id = R.id.tv_my_service_repair_title, name = "title", type = TextView.class),
                    @ViewField(id = R.id.tv_my_service_repair_state, name = "state", type = TextView.class),
                    @ViewField(id = R.id.tv_my_service_repair_time, name = "time", type = TextView.class),
                    @ViewField(id = R.id.rt_my_service_repair_ratingBar, name = "ratingBar", type = RatingBar.class)
            },
            initMethod = true)
    public final int repairViewType = 0;
    /**
     * The value 1 is returned for every row in complaint mode. The view ids differ from the repair
     * layout, but the field names match, so both holders expose icon, content, title, state, time
     * and ratingBar.
     */
    @ViewType(layout = R.layout.fragment_my_service_control_complaint_recyclerview_item,
            views = {
                    @ViewField(id = R.id.iv_my_service_complaint_icon, name = "icon", type = ImageView.class),
                    @ViewField(id = R.id.tv_my_service_complaint_content, name = "content", type = TextView.class),
                    @ViewField(id = R.id.tv_my_service_complaint_title, name = "title", type = TextView.class),
                    @ViewField(id = R.id.tv_my_service_complaint_state, name = "state", type = TextView.class),
                    @ViewField(id = R.id.rt_my_service_complaint_ratingBar, name = "ratingBar", type = RatingBar.class),
                    @ViewField(id = R.id.tv_my_service_complaint_time, name = "time", type = TextView.class),
            },
            initMethod = true)
    public final int complaintViewType = 1;

    /**
     * The code must parse as an integer. For example, "5" or "6" gives the complete icon, "1"
     * gives the sent-out icon, and any other number, such as "3", keeps the default repairing
     * icon.
     */
    public int getStateIcon(String stateCode) {
        int stateIcon = R.drawable.repair_list_repairing;
        switch (Integer.parseInt(stateCode)) {
            case 5:
            case 6:
                stateIcon = R.drawable.repair_list_complete;
                break;
            case 1:
                stateIcon = R.drawable.repair_list_sendout;
                break;
        }
        return stateIcon;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (switchState == SwitchState.REPAIR) {
            if (repairList != null)
                count = repairList.size();
        } else {
            if (complaintList != null)
                count = complaintList.size();
        }
        return count;
    }

    /**
     * The position is ignored, so every row in one mode has the same type, and switching modes
     * changes the type of all rows at once.
     */
    @Override
    public int getItemViewType(int position) {
        return switchState == SwitchState.REPAIR ? repairViewType : complaintViewType;
    }

    @Override
    public List<ListData> getItems() {
        return switchState == SwitchState.REPAIR ? repairList : complaintList;
    }

    /**
     * A full notify is needed because the count and the view type of every row change together.
     */
    public void setSwitchState(SwitchState switchState) {
        this.switchState = switchState;
        notifyDataSetChanged();
    }

    @Override
    public void bindComplaintViewHolder(RepairAndComplaintViewHolders.ComplaintViewHolder holder, int position) {
        // The cast relies on complaint mode holding only complaint result objects. The same holds
        // for repair mode in bindRepairViewHolder.
        final ServiceControlComplaintResultListData data = (ServiceControlComplaintResultListData) getItems().get(position);
        if (data != null) {
            holder.title.setText(TextUtils.isEmpty(data.complainName) ? "" : data.complainName);
            holder.content.setText(TextUtils.isEmpty(data.content) ? "" : data.content);
            holder.time.setText(TextUtils.isEmpty(data.ymd) ? "" : data.ymd);
            holder.state.setText(TextUtils.isEmpty(data.state) ? "" : data.state);
            // The score string is parsed as a whole number of stars, and empty gives 0.
            holder.ratingBar.setRating(TextUtils.isEmpty(data.score) ? 0 : Integer.parseInt(data.score));
        }
    }

    @Override
    public void bindComplaintExtra(RepairAndComplaintViewHolders.ComplaintViewHolder holder, View view, ViewGroup parent) {

    }

    @Override
    public void bindRepairViewHolder(RepairAndComplaintViewHolders.RepairViewHolder holder, int position) {
        final ServiceControlRepairResultListData data = (ServiceControlRepairResultListData) getItems().get(position);
        if (data != null) {
            holder.title.setText(TextUtils.isEmpty(data.repairName) ? "" : data.repairName);
            holder.content.setText(TextUtils.isEmpty(data.repairAddress) ? "" : data.repairAddress);
            holder.ratingBar.setRating(TextUtils.isEmpty(data.satisfaction) ? 0 : Integer.parseInt(data.satisfaction));
            holder.state.setText(TextUtils.isEmpty(data.repairState) ? "" : data.repairState);
            holder.time.setText(TextUtils.isEmpty(data.ymd) ? "" : data.ymd);
            holder.icon.setImageResource(getStateIcon(data.stateCode));
            // A new listener is set on every bind, so a recycled row opens the record it now
            // shows, not the one it showed before.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("repairid", data.id);
                    intent.putExtra("repairtypename", data.repairName);
                    intent.putExtra("repairstate", data.state);
                    intent.putExtra("type", "3");
                    intent.setClass(v.getContext(), GdDetailActivity.class);
                    v.getContext().startActivity(intent);
                }
            });
        }
    }

    @Override
    public void bindRepairExtra(RepairAndComplaintViewHolders.RepairViewHolder holder, View view, ViewGroup parent) {

    }

    /**
     * The caller's list object itself becomes the mode's list, so later addItems and removeItem
     * calls change that same list.
     */
    @Override
    public void setItems(List<ListData> data) {
        AppLogger.log("my service control Repair and complaint setItems ");
        if (switchState == SwitchState.REPAIR) {
            repairList = data;
        } else {
            complaintList = data;
        }
        notifyDataSetChanged();
    }

    @Override
    public void removeItem(int position) {
        if (switchState == SwitchState.REPAIR) {
            repairList.remove(position);
        } else {
            complaintList.remove(position);
        }
        notifyItemRemoved(position);
    }

    @Override
    public void addItems(List<ListData> data) {
        if (switchState == SwitchState.REPAIR) {
            if (!repairList.contains(data)) {

            }
            repairList.addAll(data);
            notifyDataSetChanged();
        } else {
            if (!complaintList.contains(data)) {
            }
            complaintList.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Selects which of the two lists the adapter exposes; the fragment keeps its own copy in step.
     */
    public enum SwitchState {
        REPAIR, COMPLAINT
    }
}
