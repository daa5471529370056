/*
 * Lists houses in the bottom sheet, showing each map's "houseinfo" value in a single row type. A
 * tapped row reports its "houseinfo", "houseCode" and "username" values to the listener set
 * through setOnHouseSelectedListener. The row layout and its title view are declared by the
 * viewType annotation, and bindViewHolder fills them from getItems().
 */
package com.belnevio.propertycommunity.ui.repair;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.HashMap;
import java.util.List;

import unnamed.PopupWindowBinder;
import unnamed.PopupWindowViewHolders;

public class PopupWindowRecyclerViewAdapter extends ListAdapter<List<HashMap<String, String>>> implements PopupWindowBinder {

    /**
     * Null until it is set; taps are ignored until then.
     */
    private InputRepairListFragment.OnHouseSelectedListener listener;


    public PopupWindowRecyclerViewAdapter(Context context) {
        super(context);
    }

    public void setOnHouseSelectedListener(InputRepairListFragment.OnHouseSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Per-holder setup hook enabled by initMethod = true. Nothing is prepared here, because the
     * click listener is set in bindViewHolder, where the row's item is known.
     */
    @Override
    public void initViewHolder(PopupWindowViewHolders.PopupItemViewHolder holder, View itemView, final ViewGroup parent) {

    }

    @Override
    public void bindViewHolder(PopupWindowViewHolders.PopupItemViewHolder holder, int position) {

        // The item is captured as final, so each row's listener reports its own map. The listener
        // is set again on every bind because rows are reused.
        final HashMap<String, String> item = getItems().get(position);

        holder.titleView.setText(item.get("houseinfo"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {
                    listener.onHouseSelected(item.get("houseinfo"), item.get("houseCode"), item.get("username"));
                }

            }
        });

    }

    /**
     * The only row type. The TextView tv_popup_title appears on the holder as titleView.
     */
    @ViewType(initMethod = true, layout = R.layout.fragment_popup_window_list_item,
            views = {
                    @ViewField(id = R.id.tv_popup_title, name = "title", type = TextView.class),
            }
    )
    public final int viewType = 0;

}
