/*
 * Provides the view holder for the navigation drawer list: DrawerItemViewHolder looks up its icon,
 * title, subtitle and container views once, when it is created, so that binding can set them
 * without calling findViewById again.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;

public class DrawerViewHolders {
    @SuppressLint("ResourceType")
    public static class DrawerItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView titleText;
        public TextView subtitle;
        public RelativeLayout layout;

        /**
         * Expects the drawer_list_item layout that NavigationAdapterDelegator inflates; if an id
         * is missing from the inflated view, findViewById returns null and that field stays null.
         */
        public DrawerItemViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.drawer_list_item_text);
            icon = (ImageView) itemView.findViewById(R.id.drawer_list_item_icon);
            subtitle = (TextView) itemView.findViewById(R.id.drawer_list_item_text_1);
            layout = (RelativeLayout) itemView.findViewById(R.id.drawer_list_item_layout);
        }
    }
}
