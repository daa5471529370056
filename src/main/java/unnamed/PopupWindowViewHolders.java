/*
 * Holds the view holder for one popup list row. It finds the title TextView once, at construction,
 * so binding can reuse it without another lookup.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;

public class PopupWindowViewHolders {

    @SuppressLint("ResourceType")
    public static class PopupItemViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;

        public PopupItemViewHolder(View itemView) {
            super(itemView);

            // The cast assumes tv_popup_title is a TextView in the row layout; the field is null
            // if that id is absent.
            titleView = (TextView) itemView.findViewById(R.id.tv_popup_title);
        }
    }
}
