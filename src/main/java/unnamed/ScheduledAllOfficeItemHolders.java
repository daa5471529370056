/*
 * Holds the view references for one row of the all-office list. The city name text and a nested
 * RecyclerView are looked up once per inflated row, so binding need not search the view tree
 * again. If an id is missing, the field is null.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;

public class ScheduledAllOfficeItemHolders {
@SuppressLint("ResourceType")

      public static class ItemHolder extends RecyclerView.ViewHolder {
  public  TextView cityName;
  public  RecyclerView recyclerView;

      public ItemHolder(View itemView) {
    super(itemView);
      cityName = (TextView) itemView.findViewById(R.id.all_office_item_city_name);
      recyclerView = (RecyclerView) itemView.findViewById(R.id.list_view);
    }
  }
}
