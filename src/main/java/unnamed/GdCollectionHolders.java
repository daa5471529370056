/*
 * Holds the views of one collection row, looked up once when the holder is built so that binding
 * can reuse them.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;

public class GdCollectionHolders {

    @SuppressLint("ResourceType")
    public static class GdCollectionViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public RecyclerView gridView;

        public GdCollectionViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.gd_collection_list_item_name);
            // The row nests its own RecyclerView. findViewById gives null if the layout lacks this
            // id.
            gridView = (RecyclerView) itemView.findViewById(R.id.gd_collection_list_item_gv);
        }
    }

}
