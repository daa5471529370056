/*
 * Holds the views of one repair type row. The name, description, two images and the container are
 * found once by id when the holder is built.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;

public class RepairTypeViewHolders {


    @android.annotation.SuppressLint("ResourceType")
    public static class RepairTypeViewHolder extends RecyclerView.ViewHolder {

    public TextView nameView;
    public TextView descriptionView;
    public ImageView backImageView;
    public ImageView headImageView;

    public LinearLayout layout;

    public RepairTypeViewHolder(View v) {
      super(v);

        // All ids come from the repair type row layout. A missing id leaves its field null until
        // bindItem uses it.
        layout = (LinearLayout)v.findViewById(R.id.repair_type_ll);
        nameView = (TextView)v.findViewById(R.id.repair_type_item_1_name);
        descriptionView = (TextView)v.findViewById(R.id.repair_type_item_1_description);
        headImageView = (ImageView) v.findViewById(R.id.repair_type_item_1_imagehead);
        backImageView = (ImageView)v.findViewById(R.id.repair_type_item_1_imageback);

    }
  }
}
