/*
 * Holds the title, date and state views of one ticket-list row. They are found by ID once when the
 * holder is built, so bind code reads the fields directly.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;

public class TicketListHolders {

  @SuppressLint("ResourceType")
  public static class TicketListViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public TextView date;
    public TextView state;

    public TicketListViewHolder(View itemView) {
      super(itemView);
      // An ID missing from the row leaves its field null.
      title = (TextView) itemView.findViewById(R.id.tv_help_list_item_title);
      date = (TextView) itemView.findViewById(R.id.tv_help_list_item_date);
      state = (TextView) itemView.findViewById(R.id.tv_help_list_item_state);
    }
  }

}
