package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.belnevio.propertycommunity.R;

/**
 * Holds the view holder for a gd_collection_list_sub_item row of the complaint conditions.
 */
public class ItemViewHolders {

    @SuppressLint("ResourceType")
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CheckBox mCheckBox;

        public ViewHolder(View itemView) {
            super(itemView);
            mCheckBox = (CheckBox) itemView.findViewById(R.id.gd_collection_list_sub_item_checkbox);
        }
    }
}
