/*
 * Turns a list of bookable meeting rooms into rows that show a name and a description. Each row
 * has a button that hands that row's room data to the listener. The row layout and its views are
 * declared by the annotation on viewType, and bindViewHolder fills a holder for each position from
 * getItems(). setListener must be called before any button is pressed, because the click handler
 * calls the listener without a check.
 */
package com.belnevio.propertycommunity.ui.meetingroom;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.meeting.ScheduledMRoomData;
import com.belnevio.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.ScheduledMRoomAdapterBinder;
import unnamed.ScheduledMRoomItemHolders;

public class ScheduledMRoomAdapter extends ListAdapter<List<ScheduledMRoomData>> implements ScheduledMRoomAdapterBinder {
    public OnScheduledClickListener listener;


    public interface OnScheduledClickListener {
        void onItemClick(ScheduledMRoomData data);
    }

    public void setListener(OnScheduledClickListener listener) {
        this.listener = listener;
    }

    public ScheduledMRoomAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindViewHolder(ScheduledMRoomItemHolders.ItemHolder h, int position) {
        // data is final so the click handler captures this row's item. The handler is set again on
        // each bind, so a recycled row reports the item it now shows.
        final ScheduledMRoomData data = getItems().get(position);
        h.roomName.setText(data.getResourceName());
        h.roomDes.setText(data.getDescription());

        h.scheduledBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(data);
            }
        });
    }

    /**
     * Nothing is set up when a holder is created, since all work happens per bind.
     */
    @Override
    public void onViewHolderCreated(ScheduledMRoomItemHolders.ItemHolder h, View v, ViewGroup g) {

    }

    /**
     * The names given here are the holder fields used in bindViewHolder: roomName, roomDes and
     * scheduledBtn. The adapter declares this single row type, 0.
     */
    @ViewType(layout = R.layout.fragment_scheduled_meetingroom_list_item,
            views = {
                    @ViewField(id = R.id.fragment_scheduled_meetingroom_list_item_name, name = "roomName", type = TextView.class),
                    @ViewField(id = R.id.fragment_scheduled_meetingroom_list_item_des, name = "roomDes", type = TextView.class),
                    @ViewField(id = R.id.fragment_scheduled_meetingroom_list_item_btn, name = "scheduledBtn", type = Button.class)
            },
            initMethod = true
    )
    public final int viewType = 0;
}
