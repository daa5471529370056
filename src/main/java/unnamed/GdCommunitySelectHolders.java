/*
 * Holds the name text and check box of one community selection row, looked up once per holder.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;

public class GdCommunitySelectHolders {

    @SuppressLint("ResourceType")
    public static class GdCommunitySelectViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public  CheckBox checkBox;

        public GdCommunitySelectViewHolder(View itemView) {
            super(itemView);

            nameText = (TextView) itemView.findViewById(R.id.gd_item_name);
            // The fully qualified R is the same class as the imported R, so both ids come from one
            // resource set.
            checkBox = (CheckBox) itemView.findViewById(com.belnevio.propertycommunity.R.id.gd_item_checkbox);
        }
    }

}
