/*
 * Holds the views of one scheduled list row, a date label and a nested RecyclerView, found by id
 * when the holder is built.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;

public class MyScheduledHolders {

    @SuppressLint("ResourceType")
    public static class MyScheduledListViewHolder extends RecyclerView.ViewHolder {
        public TextView scheduledDataTv;
        public RecyclerView recyclerView;

        public MyScheduledListViewHolder(View itemView) {
            super(itemView);

            // Uses the same ids as MyAuditListViewHolder, so both holders can be built from the
            // my_scheduled_item layout.
            scheduledDataTv = (TextView) itemView.findViewById(R.id.my_scheduled_date_tv);
            recyclerView = (RecyclerView)itemView.findViewById(R.id.list_view);
        }

    }
}
