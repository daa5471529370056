/*
 * Caches the name and total text views and the nested RecyclerView of one fee list row. They are
 * found by id once at construction, so bindItem can fill them for each position without repeated
 * lookups.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;

public class GdFeeListViewHolders {

	@SuppressLint(value = {"ResourceType"})
	public static class GdFeeListViewHolder extends RecyclerView.ViewHolder {

		public TextView nameView;
		public TextView totalView;
		public RecyclerView gridView;

		public GdFeeListViewHolder(View v) {
			super(v);
			nameView = (TextView) v.findViewById(R.id.gd_fee_list_name);
			totalView = (TextView) v.findViewById(R.id.gd_fee_list_total);
			gridView = (RecyclerView) v.findViewById(R.id.gd_fee_list_gv);
		}
	}
}
