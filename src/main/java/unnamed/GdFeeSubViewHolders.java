/*
 * Keeps the CheckBox of one sub-item row, found by id once in the constructor so binding can set
 * its state without repeated lookups.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.belnevio.propertycommunity.R;

public class GdFeeSubViewHolders {

	@SuppressLint(value = {"ResourceType"})
	public static class GdFeeSubViewHolder extends RecyclerView.ViewHolder {

		public CheckBox checkBox;

		public GdFeeSubViewHolder(View v) {
			super(v);
			checkBox = (CheckBox) v.findViewById(R.id.gd_collection_list_sub_item_checkbox);
		}
	}
}
