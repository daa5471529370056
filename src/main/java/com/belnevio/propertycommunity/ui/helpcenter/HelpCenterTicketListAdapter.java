/*
 * Binds one row per ticket map in a list adapter whose holder fields come from the ViewType
 * annotation. Each row shows the description, the formatted creation time and a status label. A
 * tap hands the ticket id and raw status to the host's HelpCenterActionView.
 */
package com.belnevio.propertycommunity.ui.helpcenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.HashMap;
import java.util.List;

import unnamed.HelpCenterActionView;
import unnamed.TicketListAdapterBinder;
import unnamed.TicketListHolders;
import unnamed.DateUtils;

public class HelpCenterTicketListAdapter extends ListAdapter<List<HashMap<String, String >>> implements TicketListAdapterBinder {

  /**
   * The annotation declares the row layout and the three TextViews that appear as title, date and
   * state on TicketListViewHolder.
   */
  @ViewType(layout = R.layout.fragment_help_center_ticket_list_item,
      views = {
          @ViewField(id = R.id.tv_help_list_item_title, name = "title", type = TextView.class),
          @ViewField(id = R.id.tv_help_list_item_date, name = "date", type = TextView.class),
          @ViewField(id = R.id.tv_help_list_item_state, name = "state", type = TextView.class)
      })
  public final int viewType;

  private final HelpCenterActionView listener;

  public HelpCenterTicketListAdapter(Context context, HelpCenterActionView listener) {
    super(context);
    // A single row type, numbered 0.
    viewType = 0;
    this.listener = listener;
  }

  @Override
  public void bindViewHolder(TicketListHolders.TicketListViewHolder holders, int i) {

    HashMap<String,String> mTicketMap = getItems().get(i);
    // Missing or empty values fall back to defaults, so a map with no entries shows a placeholder
    // title, status "0" and time 0.
    String title = TextUtils.isEmpty(mTicketMap.get("description"))?"未知":mTicketMap.get("description");
    final String status = TextUtils.isEmpty(mTicketMap.get("status"))?"0":mTicketMap.get("status");
    String createdAt = TextUtils.isEmpty(mTicketMap.get("created_at"))?"0":mTicketMap.get("created_at");
    final String ticketId = TextUtils.isEmpty(mTicketMap.get("id"))?"0":mTicketMap.get("id");


    // createdAt must hold decimal digits. Any other text makes Long.parseLong throw
    // NumberFormatException while the row is bound.
    String date = DateUtils.formatDate(Long.parseLong(createdAt));

    holders.title.setText(title);
    holders.date.setText(date);

    // Status codes "0" to "3" get their own labels. Every other value, for example "4" or "9",
    // gets the final label.
    if ("0".equals(status)) {
        holders.state.setText("尚未受理");
    } else if ("1".equals(status)) {
        holders.state.setText("受理中");
    } else if ("2".equals(status)) {
        holders.state.setText("等待回复");
    } else if ("3".equals(status)) {
        holders.state.setText("已解决");
    } else {
        holders.state.setText("已关闭");
    }


    // The listener is rebound on every bind, so a recycled row always reports the ticket it now
    // shows. Values are captured as final locals for that reason.
    holders.itemView.setOnClickListener(new View.OnClickListener(){
        @Override public void onClick(View view) {
            if(listener != null){
                listener.showUserInfo(ticketId,status);
            }
        }
    });
  }
}
