/*
 * Holds the views of one ticket-detail list row. They are looked up once by ID when the holder is
 * built, so binding code reads the public fields directly.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;

public class TicketDetailHolders {
  @SuppressLint("ResourceType")
  public static class TicketDetailViewHolder extends RecyclerView.ViewHolder {

    public ImageView head;
    public TextView name;
    public TextView date;

    public TextView content;
    public GridView grid_view;

    /**
     * findViewById returns null for an ID that is not in the inflated row, and the matching field
     * then stays null.
     */
    public TicketDetailViewHolder(View itemView) {
      super(itemView);

      head = (ImageView) itemView.findViewById(R.id.help_center_ticket_detail_user_head);
      name =  (TextView) itemView.findViewById(R.id.help_center_ticket_detail_user_name);
      content = (TextView) itemView.findViewById(R.id.help_center_ticket_detail_content);

      date =  (TextView)itemView.findViewById(R.id.tv_help_list_item_date);

      grid_view = (GridView) itemView.findViewById(R.id.kf5_feed_back_detai_grid_view);

    }
  }
}
