/*
 * Holds the view references for one office row: the row's RelativeLayout, the city name text and
 * the selection image. All three are looked up once, when the row is inflated. A missing id leaves
 * its field null, and a view of a different class fails its cast with ClassCastException.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;

public class ScheduledOfficesItemHolders {
@SuppressLint("ResourceType")

      public static class ItemHolder extends RecyclerView.ViewHolder {
  public  RelativeLayout layout;
  public  TextView cityName;
  public  ImageView cityCheck;

      public ItemHolder(View itemView) {
    super(itemView);
      layout = (RelativeLayout) itemView.findViewById(R.id.llayout);
      cityName = (TextView) itemView.findViewById(R.id.offices_item_city_name);
      cityCheck = (ImageView) itemView.findViewById(R.id.offices_item_city_select);
    }
  }
}
