/*
 * Shows MenuSecond entries, each with an icon loaded by Glide, a name and a flag icon, in one of
 * two row layouts. The layout is chosen for the whole list from the item count, not per row. Each
 * bind method fills its row, sets a click handler that passes the menu, the position and the
 * clicked view to the ItemClickListener, and shows or hides the flag from the entry's role check
 * value. The constructor sets no items; they come later through the ListAdapter base class.
 */
package com.belnevio.propertycommunity.ui.main;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.MenuSecond;
import com.belnevio.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.AppLogger;
import unnamed.MainAdapterBinder;
import unnamed.MainItemHolders;

public class MainAdapter extends ListAdapter<List<MenuSecond>> implements MainAdapterBinder {
    private static final String TAG = MainAdapter.class.getSimpleName();

    /**
     * Type 0 is used for every row when the list has more than three entries.
     */
    @ViewType(initMethod = true, layout = R.layout.main_recyclerview_item, views = {@ViewField(id = R.id.main_recyclerview_item_icon, name = "main_recyclerview_item_icon", type = ImageView.class),
            @ViewField(id = R.id.main_recyclerview_item_flag, name = "main_recyclerview_item_flag", type = ImageView.class),
            @ViewField(id = R.id.main_recyclerview_item_text, name = "main_recyclerview_item_text", type = TextView.class),
            @ViewField(id = R.id.main_recyclerview_item_layout, name = "main_recyclerview_item_layout", type = RelativeLayout.class)})
    public final int firstItemViewType;

    /**
     * Type 1 is used for every row when the list has three entries or fewer.
     */
    @ViewType(initMethod = true, layout = R.layout.main_recyclerview_item_2, views = {@ViewField(id = R.id.main_recyclerview_item_2_icon, name = "main_recyclerview_item_2_icon", type = ImageView.class),
            @ViewField(id = R.id.main_recyclerview_item_2_flag, name = "main_recyclerview_item_2_flag", type = ImageView.class),
            @ViewField(id = R.id.main_recyclerview_item_2_text, name = "main_recyclerview_item_2_text", type = TextView.class),
            @ViewField(id = R.id.main_recyclerview_item_2_layout, name = "main_recyclerview_item_2_layout", type = RelativeLayout.class)})
    public final int secondItemViewType;

    /**
     * May be null; taps are then ignored.
     */
    private ItemClickListener listener;

    private Context context;

    public interface ItemClickListener {
        void onItemClick(MenuSecond menu, int postion, View view);
    }

    public MainAdapter(Context context, ItemClickListener listener) {
        super(context);
        firstItemViewType = 0;
        secondItemViewType = 1;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Depends only on the list size, never on the position: four items give type 0 for all rows
     * and three give type 1 for all rows. Crossing between three and four items switches the
     * layout of every row on the next rebind.
     */
    @Override
    public int getItemViewType(int position) {
        if (items.size() > 3) {
            return firstItemViewType;
        } else return secondItemViewType;
    }

    @Override
    public void bindFirstItem(MainItemHolders.FirstItemViewHolder holder, final int position) {
        final MenuSecond menu = items.get(position);
        // Glide shows the placeholder until the icon from getMenuIcon has loaded, then
        // center-crops it into the icon view.
        Glide.with(holder.icon.getContext()).load(menu.getMenuIcon()).placeholder(R.drawable.airpms_all_btn_xjhc_2x).centerCrop().into(holder.icon);
        holder.text.setText(menu.getSecondMenuName());
        holder.layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Log.v(TAG, "onClick.................");
                if(listener != null) {
                    // Passes the position captured when this row was bound, together with the
                    // clicked view.
                    listener.onItemClick(menu, position,v);
                }
            }
        });
        // A value of "1" hides the flag, and "0" or any other non-empty value shows it. An empty
        // value leaves the visibility untouched, so a reused row keeps the flag state of the row
        // it showed before.
        if(!menu.getRoleCheck().isEmpty()) {
            AppLogger.logDebug("menuSecond.getCheckRole----->"+menu.getRoleCheck());
            switch (menu.getRoleCheck()) {
                case "0":
                    holder.flag.setVisibility(View.VISIBLE);
                    break;
                case "1":
                    holder.flag.setVisibility(View.GONE);
                    break;
                default:
                    holder.flag.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @Override
    public void onFirstItemCreated(MainItemHolders.FirstItemViewHolder holder, View itemView, ViewGroup parent) {
        // initialize viewHolder here if needed
    }

    /**
     * Mirrors bindFirstItem line by line; only the holder type differs, so a change to one row
     * layout's binding has to be made in both methods.
     */
    @Override
    public void bindSecondItem(MainItemHolders.SecondItemViewHolder holder, final int position) {
        final MenuSecond menu = items.get(position);
        Glide.with(holder.icon.getContext()).load( menu.getMenuIcon()).placeholder(R.drawable.airpms_all_btn_xjhc_2x).centerCrop().into(holder.icon);
        holder.text.setText(menu.getSecondMenuName());
        holder.layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Log.v(TAG, "onClick.................");
                if(listener != null) {
                    listener.onItemClick(menu, position,v);
                }
            }
        });
        // Same role-check rule as bindFirstItem: "1" hides the flag, any other non-empty value
        // shows it, and empty leaves it as it was.
        if(!menu.getRoleCheck().isEmpty()) {
            AppLogger.logDebug("menuSecond.getCheckRole----->"+menu.getRoleCheck());
            switch (menu.getRoleCheck()) {
                case "0":
                    holder.flag.setVisibility(View.VISIBLE);
                    break;
                case "1":
                    holder.flag.setVisibility(View.GONE);
                    break;
                default:
                    holder.flag.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @Override
    public void onSecondItemCreated(MainItemHolders.SecondItemViewHolder holder, View itemView, ViewGroup parent) {
        // initialize viewHolder here if needed
    }
}
