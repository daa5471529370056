/*
 * Binds each meeting-room row: it sets the name and description, adds a button that hands the
 * row's data to the OnScheduleClickListener, and fills a CustomBarView built from the row's
 * usage-state string. The @ViewType annotation declares the row layout and its four views, and
 * bindItem fills the MeetingRoomHolders holder it receives.
 */
package com.belnevio.propertycommunity.ui.meetingroom;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.meeting.ScheduledMRoomData;
import com.belnevio.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppLogger;
import unnamed.MeetingRoomHolders;
import unnamed.MeetingRoomUseListAdapterBinder;

public class MeetingRoomUseListAdapter extends ListAdapter<List<ScheduledMRoomData>> implements MeetingRoomUseListAdapterBinder {

    public Context context;

    @ViewType(layout = R.layout.meeting_rom_item, views = {
            @ViewField(id = R.id.meetingroom_list_item_name, name = "roomName", type = TextView.class),
            @ViewField(id = R.id.meetingroom_list_item_des, name = "roomDes", type = TextView.class),
            @ViewField(id = R.id.meetingroom_list_item_btn, name = "scheduledBtn", type = Button.class),
            @ViewField(id = R.id.meetingroom_use_custom_view, name = "barView", type = CustomBarView.class)
    }, initMethod = true)
    public final int viewType = 0;


    public MeetingRoomUseListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public interface OnScheduleClickListener {
        void onScheduleClick(ScheduledMRoomData data);
    }

    /**
     * The activity sets this listener, and the click handler in bindItem calls it directly, so it
     * must be set before any row's button is clicked.
     */
    public OnScheduleClickListener listener;

    public void setOnScheduleClickListener(OnScheduleClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindItem(MeetingRoomHolders.MeetingRoomItemViewHolder holder, int position) {
        final ScheduledMRoomData data = getItems().get(position);
        holder.nameView.setText(data.getResourceName());
        holder.descView.setText(data.getDescription());
        holder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listener.onScheduleClick(data);
            }
        });

        // A fresh list is built for each bind, because setBarLists keeps the very list it is
        // given.
        ArrayList<CustomBarView.BarItem> barLists = new ArrayList<>();

        // Labels cover ten hours starting at 8:00, and pair i of the state string is labelled
        // barNames[i].
        String[] barNames={"8:00","9:00","10:00","11:00","12:00","13:00","14:00","15:00",
                "16:00","17:00"};
        String str = data.getUsingState();

        AppLogger.logDebug("getResourceName str = " + data.getResourceName());
        AppLogger.logDebug("str = "+str);
        if(str!=null){
            // every two characters of the state string describe one hour, one half each
            for(int i=0;i<str.length()/2;i++){
                AppLogger.logDebug("getResourceName i = " + i);
                ArrayList<Integer> colors = new ArrayList<>();
                char charA = str.charAt(2*i);
                char charB = str.charAt(2*i+1);
                AppLogger.logDebug("getResourceName  = " + charA + " "+charB);
                // A '1' selects #e11c1c and any other character selects #65ce5f. For example, "10"
                // gives a bar whose first half is #e11c1c and whose second half is #65ce5f. An odd
                // last character falls outside the length / 2 bound and is skipped.
                int color1 = charA=='1'?Color.parseColor("#e11c1c"):Color.parseColor("#65ce5f");
                int color2 = charB=='1'?Color.parseColor("#e11c1c"):Color.parseColor("#65ce5f");
                colors.add(color1);
                colors.add(color2);
                // BarItem is an inner class of CustomBarView, so it is created through the
                // holder's bar view instance.
                barLists.add(holder.barView.new BarItem(colors, barNames[i]));
            }
        }
        // With a null state, the bar view is given an empty list.
        holder.barView.setBarLists(barLists);


    }

    @Override
    public void setupViewHolder(MeetingRoomHolders.MeetingRoomItemViewHolder holder, View rootView, ViewGroup parent) {
        //onCreateViewHolder已经填充好
    }
}
