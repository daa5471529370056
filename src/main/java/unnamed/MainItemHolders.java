/*
 * Defines the two view holders for the main list. Each caches an icon, a flag image, a text and a
 * layout from its own item layout. The two classes have the same fields but look up different ids,
 * main_recyclerview_item_* against main_recyclerview_item_2_*, so each holder fits only the layout
 * it was created from.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;

public class MainItemHolders {

  @SuppressLint("ResourceType")
  public static class FirstItemViewHolder extends RecyclerView.ViewHolder {

    public ImageView icon;

    public ImageView flag;

    public TextView text;

    public RelativeLayout layout;

    /**
     * Looks up the four children once. A missing id leaves that field null, and a widget of
     * another type makes the cast throw ClassCastException.
     */
    public FirstItemViewHolder(View itemView) {
      super(itemView);
      this.icon = (ImageView) itemView.findViewById(R.id.main_recyclerview_item_icon);
      this.flag = (ImageView) itemView.findViewById(R.id.main_recyclerview_item_flag);
      this.text = (TextView) itemView.findViewById(R.id.main_recyclerview_item_text);
      this.layout = (RelativeLayout) itemView.findViewById(R.id.main_recyclerview_item_layout);
    }
  }

  @SuppressLint("ResourceType")
  public static class SecondItemViewHolder extends RecyclerView.ViewHolder {

    public ImageView icon;

    public ImageView flag;

    public TextView text;

    public RelativeLayout layout;

    /**
     * Uses the _2 ids, which must exist in the view passed in; otherwise the fields stay null.
     */
    public SecondItemViewHolder(View itemView) {
      super(itemView);
      this.icon = (ImageView) itemView.findViewById(R.id.main_recyclerview_item_2_icon);
      this.flag = (ImageView) itemView.findViewById(R.id.main_recyclerview_item_2_flag);
      this.text = (TextView) itemView.findViewById(R.id.main_recyclerview_item_2_text);
      this.layout = (RelativeLayout) itemView.findViewById(R.id.main_recyclerview_item_2_layout);
    }
  }
}
