/*
 * Holds the views of one fee item row: name, count and price text plus add and subtract buttons.
 * The constructor looks each one up by id once, so binding code reuses them for every position the
 * holder shows.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;

public class GdFeeListItemViewHolders {

	@SuppressLint(value = {"ResourceType"})
	public static class GdFeeListItemViewHolder extends RecyclerView.ViewHolder {

		public TextView nameView;
		public TextView numView;
		public TextView priceView;
		public ImageButton addButton;
		public ImageButton subtractButton;

		// A field stays null if the inflated layout lacks the matching id, since findViewById
		// returns null.
		public GdFeeListItemViewHolder(View v) {
			super(v);
			nameView = (TextView) v.findViewById(R.id.gd_fee_list_item_name);
			numView = (TextView) v.findViewById(R.id.gd_fee_list_item_num);
			priceView = (TextView) v.findViewById(R.id.gd_fee_list_item_price);
			addButton = (ImageButton) v.findViewById(R.id.gd_fee_list_item_num_add);
			subtractButton = (ImageButton) v.findViewById(R.id.gd_fee_list_item_num_subtract);
		}
	}
}
