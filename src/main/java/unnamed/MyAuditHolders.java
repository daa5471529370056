/*
 * Holds the views of one audit list row, a date label and a nested RecyclerView, found by id when
 * the holder is built.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;

public class MyAuditHolders {

    @SuppressLint("ResourceType")
    public static class MyAuditListViewHolder extends RecyclerView.ViewHolder {
        public TextView dateView;
        public RecyclerView listView;

        public MyAuditListViewHolder(View itemView) {
            super(itemView);

            dateView = (TextView) itemView.findViewById(R.id.my_scheduled_date_tv);
            // The nested list gets no adapter or layout manager here.
            listView = (RecyclerView)itemView.findViewById(R.id.list_view);
        }

    }
}
