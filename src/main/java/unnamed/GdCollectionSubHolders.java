/*
 * Holds the check box of one collection sub-list row, found once at construction.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.belnevio.propertycommunity.R;

public class GdCollectionSubHolders {

    @SuppressLint("ResourceType")
    public static class GdCollectionSubViewHolder extends RecyclerView.ViewHolder {
        public CheckBox checkBox;

        public GdCollectionSubViewHolder(View itemView) {
            super(itemView);
            // If the layout has no view with this id, the field is null and fails when later code
            // calls a method on it.
            checkBox = (CheckBox) itemView.findViewById(R.id.gd_collection_list_sub_item_checkbox);
        }
    }

}
