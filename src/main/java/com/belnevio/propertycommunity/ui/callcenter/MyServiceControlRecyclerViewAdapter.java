/*
 * Adapter for the service-desk contact list, whose view holder type and binder interface come from
 * the ViewType annotation. Rows are grouped under date headers: getHeaderId gives every contact
 * created on the same day one id, and onBindHeaderViewHolder writes that day. bindHolder fills
 * each swipeable row and sends taps two ways. A tap on the row body goes to the fragment's
 * OnFragmentInteractionListener, while the call and record buttons go to the OnItemActionListener
 * set through setOnItemActionListener.
 */
package com.belnevio.propertycommunity.ui.callcenter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.ServiceControlContactsListData;
import com.belnevio.propertycommunity.ui.base.ListAdapter;
import com.belnevio.propertycommunity.ui.views.DragLinearLayout;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.DateUtils;
import unnamed.MyServiceControlBinder;
import unnamed.ServiceControlViewHolders;
import unnamed.AppLogger;

/**
 * Adapter for the service control contact list, grouped under date headers.
 */
public class MyServiceControlRecyclerViewAdapter extends ListAdapter<List<ServiceControlContactsListData>>
        implements MyServiceControlBinder{

    /**
     * The name strings are the holder field names used in bindHolder. For example, the time view
     * is exposed as tv_time although its id is tv_service_control_time.
     */
    @ViewType(layout = R.layout.fragment_service_control_item,
            views = {
                    @ViewField(id=R.id.tv_call, name="tv_call", type=TextView.class),
                    @ViewField(id=R.id.tv_white_node, name="tv_white_node", type=TextView.class),
                    @ViewField(id=R.id.tv_title_name, name="tv_title_name", type=TextView.class),
                    @ViewField(id=R.id.tv_sub_title_sex, name="tv_sub_title_sex", type=TextView.class),
                    @ViewField(id=R.id.iv_sex, name="iv_sex", type=ImageView.class),
                    @ViewField(id=R.id.tv_person_phone_num, name="tv_person_phone_num", type=TextView.class),
                    @ViewField(id=R.id.tv_service_control_time, name="tv_time", type=TextView.class),
                    @ViewField(id=R.id.top_view, name="top_view", type=RelativeLayout.class),
                    @ViewField(id=R.id.tv_address, name="tv_address", type=TextView.class)
            }, initMethod = true
    )
    public final int viewTypeId = 0; /* unique view type within the adapter */

    /**
     * Null until setOnItemActionListener is called, so both button handlers check it before use.
     */
    private OnItemActionListener itemActionListener;
    /**
     * The fragment's host listener, received in the constructor and possibly null, which is why
     * the row tap checks it.
     */
    private MyServiceControlFragment.OnFragmentInteractionListener fragmentListener;

    public MyServiceControlRecyclerViewAdapter(Context context,MyServiceControlFragment.OnFragmentInteractionListener fragmentListener) {
        super(context);
        this.fragmentListener = fragmentListener;
    }

    @Override
    public long getHeaderId(int position) {
        // createTime is parsed with a day-only pattern, so contacts from the same date share a
        // header id.
        ServiceControlContactsListData data = getItems().get(position);
        return DateUtils.parseTime(data.createTime,"yyyy-MM-dd");
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        final View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_service_control_recyclerview_header, parent, false);
        return new RecyclerView.ViewHolder(v) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppLogger.a(getItems().get(position).createTime);
        // The header layout's root must be a TextView for this cast to succeed.
        TextView yearTextView = (TextView) holder.itemView;
        ServiceControlContactsListData data = getItems().get(position);
        yearTextView.setText(DateUtils.formatDate(DateUtils.parseTime(data.createTime, "yyyy-MM-dd")));
    }

    @Override
    public void bindHolder(final ServiceControlViewHolders.ServiceControlViewHolder holder, int position) {
        final ServiceControlContactsListData contact = getItems().get(position);
        holder.top_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != fragmentListener) {
                    // A tap on the row body reports the contact id and phone number to the host.
                    fragmentListener.onContactSelected(contact.id,contact.telNo);
                }
            }
        });

        holder.tv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((DragLinearLayout)holder.itemView).close();
                if(itemActionListener!=null)itemActionListener.onCallClicked(contact.telNo);
            }
        });

        holder.tv_white_node.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((DragLinearLayout)holder.itemView).close();
                // The contact's telNo is passed as the mobile argument.
                if(itemActionListener!=null)itemActionListener.onRecordClicked(contact.telNo,contact.username);
            }
        });

        holder.tv_title_name.setText(contact.username);
        holder.tv_person_phone_num.setText(contact.telNo);
        holder.tv_address.setText(contact.address);
        holder.tv_sub_title_sex.setText(contact.gender);
        // Only the time of day is shown in the row, because the date already appears in the
        // header.
        holder.tv_time.setText(DateUtils.formatTime(contact.createTime,"HH:mm:ss"));
        // Calling equalsIgnoreCase on the literal keeps this null-safe. A record type equal to 来电
        // gets come_arrow, and any other value, including null, gets go_arrow.
        if("来电".equalsIgnoreCase(contact.recordtype)){
            Glide.with(holder.iv_sex.getContext()).load(Integer.valueOf(R.drawable.come_arrow)).into(holder.iv_sex);
        }else {
            Glide.with(holder.iv_sex.getContext()).load(Integer.valueOf(R.drawable.go_arrow)).into(holder.iv_sex);
        }
    }

    @Override
    public void createHolder(ServiceControlViewHolders.ServiceControlViewHolder holder, View itemView, ViewGroup parent) {

    }

    public void setOnItemActionListener(OnItemActionListener listener){
        itemActionListener = listener;
    }

    /**
     * Implemented by MyServiceControlFragment, which registers itself in initView to dial numbers
     * and start the record action.
     */
    public interface OnItemActionListener {
        void onCallClicked(String telNo);
        void onRecordClicked(String mobile, String username);
    }
}
