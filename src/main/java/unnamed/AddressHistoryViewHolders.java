/*
 * Holds the address history list's view holder type. ItemViewHolder looks up the name text and the
 * RelativeLayout once at construction, so binding can reuse them without searching again.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;

public class AddressHistoryViewHolders {
    public AddressHistoryViewHolders() {
    }

    @SuppressLint("ResourceType")
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public RelativeLayout layout;
        public ItemViewHolder(View itemView) {
            super(itemView);
            // findViewById returns null when the id is absent from the inflated layout, and the
            // cast fails if the view has a different type.
            nameView = (TextView) itemView.findViewById(R.id.address_history_item_name);
            layout = (RelativeLayout) itemView.findViewById(R.id.rLayout);
        }
    }
}
