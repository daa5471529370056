package com.belnevio.propertycommunity.ui.message;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.PropertyNoticeListData;
import com.belnevio.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.PropertyNoticeAdapterBinder;
import unnamed.PropertyNoticeViewHolders;

/**
 * Adapter with a single row type. Row views come from the annotated viewType.
 */
public class PropertyNoticeAdapter extends ListAdapter<List<PropertyNoticeListData>> implements PropertyNoticeAdapterBinder{

    private List<PropertyNoticeListData> notices;
    private OnNoticeClickListener listener;

    @ViewType(
            layout = R.layout.propertynotice_listview_item,
            views = {
                    @ViewField(id = R.id.item_rlayout, name = "rlayout", type = RelativeLayout.class),
                    @ViewField(id = R.id.tv_listview_item_date, name = "date", type = TextView.class),
                    @ViewField(id = R.id.tv_listview_item_time, name = "time", type = TextView.class),
                    @ViewField(id = R.id.tv_listview_item_title, name = "title", type = TextView.class),
                    @ViewField(id = R.id.iv_left_point, name = "image", type = ImageView.class)
            }
    )
    public final int viewType = 0;

    public PropertyNoticeAdapter(Context context, OnNoticeClickListener listener){
        super(context);
        this.listener = listener;
        // Starts empty so getItemCount is 0 before the first setNotices.
        notices = new ArrayList<>();
    }

    @Override
    public void bindViewHolder(PropertyNoticeViewHolders.PropertyNoticeViewHolder holder, int position) {
        // The click listener below captures this notice, so a recycled row always reports the item
        // it last showed.
        final PropertyNoticeListData notice = notices.get(position);
        //设置标题
        Log.i("PropertyNoticeP",notice.getAnnouncementUrl()+" "+notice.getAnnouncementTitle()+"  "+notice.getState()+"  "+notice.getAnnouncementId());
        holder.title.setText(notice.getAnnouncementTitle());

        // createTime must match "yyyy-MM-dd HH:mm:ss". The row shows only hours and minutes, e.g.
        // "08:30:15" becomes "08:30". If parsing fails, the time view keeps its previous text.
        SimpleDateFormat simple = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat simple_1 = new SimpleDateFormat("HH:mm:ss");
        String time ="";
        try {
            time=simple_1.format(simple.parse(notice.getCreateTime()));
            holder.time.setText(time.substring(0,time.lastIndexOf(":")));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        //设置图标
        if ("0".equals(notice.getState())||notice.getState()==null) {
            // Unread means state "0" or null, as in updateUnreadCount. INVISIBLE keeps the dot's
            // space so titles stay aligned.
            holder.image.setVisibility(View.VISIBLE);
        }else{
            holder.image.setVisibility(View.INVISIBLE);
        }

        //设置动作
        holder.rlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNoticeClick(notice);
            }
        });
    }

    public void setNotices(List<PropertyNoticeListData> notices){
        // Clears the old list, then keeps the caller's list itself rather than a copy. If the old
        // list was shared with a caller, it is emptied there too.
        this.notices.clear();
        this.notices = notices;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return notices.size();
    }

    public interface OnNoticeClickListener {
        void onNoticeClick(PropertyNoticeListData notice);
    }
}
