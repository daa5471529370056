/*
 * Turns push messages into list rows. Each row shows a fixed heading, the message text, dates
 * formatted from the message's millisecond timestamp and an unread marker, and a tap reports the
 * row's message to the listener. The annotation on viewType declares the row layout and its views,
 * and bindViewHolder fills the holder that the generated binder interface supplies.
 */
package com.belnevio.propertycommunity.ui.message;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.JMessageData;
import com.belnevio.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.JMessageAdapterBinder;
import unnamed.JMessageViewHolders;

public class JMessageAdapter extends ListAdapter<List<JMessageData>> implements JMessageAdapterBinder {

    /**
     * Starts empty, so getItemCount is zero before setItems. setItems replaces it with the
     * caller's list itself, not a copy.
     */
    private List<JMessageData> items2;
    private JMessageAdapter.OnItemClickListener listener;

    @ViewType(layout = R.layout.jmessage_listview_item, views = {
            @ViewField(id = R.id.jmessage_item_comtent_rl, name = "rlayout", type = RelativeLayout.class),
            @ViewField(id = R.id.jmessage_item_mouth, name = "mouth", type = TextView.class),
            @ViewField(id = R.id.jmessage_item_year, name = "year", type = TextView.class),
            @ViewField(id = R.id.jmessage_item_time, name = "time", type = TextView.class),
            @ViewField(id = R.id.jmessage_item_title, name = "title", type = TextView.class),
            @ViewField(id = R.id.jmessage_item_des, name = "content", type = TextView.class),
            @ViewField(id = R.id.jmessage_item_left_point, name = "image", type = ImageView.class)
    }) public final int viewType = 0;


    public JMessageAdapter(Context context, JMessageAdapter.OnItemClickListener listener) {
        super(context);
        this.listener = listener;
        items2 = new ArrayList<>();
    }

    @Override
    public void bindViewHolder(JMessageViewHolders.JMessageViewHolder viewHolder, int position) {
        final JMessageData notice = items2.get(position);
        viewHolder.mouthText.setText("推送通知");
        viewHolder.descriptionText.setText(notice.getContent());
        // getDate must hold epoch milliseconds as decimal digits; any other text makes parseLong
        // throw a NumberFormatException. The formatters use the device's default time zone and
        // locale.
        long time  = Long.parseLong(notice.getDate());
        Date date=new Date(time);
        SimpleDateFormat formatter = new SimpleDateFormat("MM");
        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy");
        SimpleDateFormat formatter3 = new SimpleDateFormat("MM-dd  HH:mm:ss");
        String dateString = formatter.format(date);
        String dateString2 = formatter2.format(date);
        String dateString3 = formatter3.format(date);
        // The field names do not match what they hold: yearText gets the two-digit month, timeText
        // gets the month character and the four-digit year, and titleText gets month, day and
        // time.
        viewHolder.yearText.setText(dateString);
        viewHolder.timeText.setText("月/"+dateString2);
        viewHolder.titleText.setText(dateString3);
        // notice is captured at each bind, so a recycled row reports the message it was last bound
        // to.
        viewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(notice);
            }
        });

        // unread messages show the left point
        if("0".equals(notice.getIsCheck())||notice.getIsCheck() == null){
            viewHolder.leftPointImage.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE rather than GONE keeps the marker's space, so read and unread rows keep
            // the same layout.
            viewHolder.leftPointImage.setVisibility(View.INVISIBLE);
        }
    }

    public void setItems(List<JMessageData> items) {
        items2 = items;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items2.size();
    }
    public interface OnItemClickListener {
        void onItemClick(JMessageData notice);
    }
}
