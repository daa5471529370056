package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;

/**
 * Holds the view holder for a gd_collection_list_item row of the complaint conditions.
 */
public class ComplainConditionViewHolders {

    @SuppressLint("ResourceType")
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView collectionName;
        public RecyclerView mRecyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            collectionName = (TextView) itemView.findViewById(R.id.gd_collection_list_item_name);
            mRecyclerView = (RecyclerView) itemView.findViewById(R.id.gd_collection_list_item_gv);
        }
    }
}
