/*
 * Holds the help-center row holder, which looks up the title TextView once at construction so each
 * bind can set it without another findViewById.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;

public class HelpCenterItemViewHolders {
    @SuppressLint("ResourceType")
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ItemViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_help_item_title);

        }

    }
}
