/*
 * Holds the name text and nested RecyclerView of one fee row, found once when the holder is
 * created.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;

public class GdFeeHolders {

    @SuppressLint("ResourceType")
    public static class GdFeeViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public RecyclerView gridView;

        public GdFeeViewHolder(View itemView) {
            super(itemView);
            // These are the collection item's ids, matching the collection layout that the fee
            // delegator inflates.
            nameText = (TextView) itemView.findViewById(R.id.gd_collection_list_item_name);
            gridView = (RecyclerView) itemView.findViewById(R.id.gd_collection_list_item_gv);
        }
    }

}
