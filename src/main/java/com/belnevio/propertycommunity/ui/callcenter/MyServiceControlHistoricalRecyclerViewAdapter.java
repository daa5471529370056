/*
 * Adapter for call-history rows, whose view holder type and binder interface come from the
 * ViewType annotation. Rows are grouped under date headers. getHeaderId returns the parsed day of
 * each row's createTime, so rows from the same day share one id, and onBindHeaderViewHolder writes
 * that day as text. bindCallHolder fills each row, substituting empty text for missing fields, and
 * wires the play button to the shared MediaPlayerManager.
 */
package com.belnevio.propertycommunity.ui.callcenter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.ServiceControlHistoricalListData;
import com.belnevio.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.DateUtils;
import unnamed.HistoricalCallViewHolders;
import unnamed.MediaPlayerManager;
import unnamed.MyServiceControlHistoricalBinder;
import unnamed.AppLogger;

public class MyServiceControlHistoricalRecyclerViewAdapter extends ListAdapter<List<ServiceControlHistoricalListData>>
        implements MyServiceControlHistoricalBinder {

    /**
     * The name strings are the field names that bindCallHolder reads from
     * HistoricalCallViewHolder. The id and type pairs must match the item layout.
     */
    @ViewType(layout = R.layout.fragment_service_control_historical_item,
            views = {
                    @ViewField(id=R.id.tv_hist_call_num, name="histCallNum",type=TextView.class),
                    @ViewField(id=R.id.tv_hist_call_time,name="histCallTotalTime",type=TextView.class),
                    @ViewField(id=R.id.tv_hist_call_type,name="histCallPhoneType",type=TextView.class),
                    @ViewField(id=R.id.tv_hist_called_type,name="histCalledType",type=TextView.class),
                    @ViewField(id=R.id.tv_hist_call_recode_play,name="histRecodePlay",type=ImageView.class),
                    @ViewField(id=R.id.tv_hist_call_start_time,name="histCallStartTime",type=TextView.class)
            }, initMethod = true
    )
    public final int viewTypeId = 0; /* unique view type within the adapter */
    /**
     * Supplied by the fragment and possibly null. The click handler checks it before each use.
     */
    private MediaPlayerManager player;

    public MyServiceControlHistoricalRecyclerViewAdapter(Context context,MediaPlayerManager player) {
        super(context);
        this.player = player;
    }

    @Override
    public long getHeaderId(int position) {
        // createTime is parsed with a day-only pattern, so two calls on the same date return the
        // same id and fall under one header.
        ServiceControlHistoricalListData data = getItems().get(position);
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
        // The header layout's root view must be a TextView, or this cast fails.
        TextView yearTextView = (TextView) holder.itemView;
        ServiceControlHistoricalListData data = getItems().get(position);
        yearTextView.setText(DateUtils.formatDate(DateUtils.parseTime(data.createTime, "yyyy-MM-dd")));
    }

    @Override
    public void bindCallHolder(HistoricalCallViewHolders.HistoricalCallViewHolder holder, int position) {
        final ServiceControlHistoricalListData data = getItems().get(position);
        // Empty or null fields are shown as empty text, except duration, which falls back to "0"
        // in the duration label.
        holder.histCallNum.setText(TextUtils.isEmpty(data.telNo)?"":data.telNo);
        holder.histCalledType.setText(TextUtils.isEmpty(data.successFlag)?"":data.successFlag);
        holder.histCallPhoneType.setText(TextUtils.isEmpty(data.recordtype)?"":data.recordtype);
        holder.histCallStartTime.setText(DateUtils.formatTime(TextUtils.isEmpty(data.createTime) ? "":data.createTime, "HH:mm:ss"));
        holder.histCallTotalTime.setText(String.format("通话时长：%s",TextUtils.isEmpty(data.duration)?"0":data.duration));
        // The fields are copied to final locals so the click listener reads this row's values even
        // after the holder is rebound.
        final String url = data.url;
        final String telNo = data.telNo;
        final String recordType = data.recordtype;
        AppLogger.a(url);
        holder.histRecodePlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(player!=null){
                    // Now-playing info is updated on every tap. If the player is connected the tap
                    // pauses it. Otherwise it plays this row's url, and an empty url leaves
                    // playback untouched.
                    player.updateNowPlaying(telNo,recordType,R.drawable.play_small,R.drawable.default_art);
                    if(player.isConnected()){
                        player.pause();
                    }else{
                        if(!TextUtils.isEmpty(url)){
                            player.play(url);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void createCallHolder(HistoricalCallViewHolders.HistoricalCallViewHolder holder, View itemView, ViewGroup parent) {

    }
}
