/*
 * Binds MenuList entries into drawer rows. Each row shows the first menu name as its title, the
 * menu title as its subtitle and an icon loaded by Glide with a placeholder. A tap on the row
 * passes that MenuList to the MenuClickListener. The adapter has a single view type, and its items
 * are supplied after construction through the base class's setItems, which
 * NavigationDrawerFragment calls from setMenus.
 */
package com.belnevio.propertycommunity.ui.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.MenuList;
import com.belnevio.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.DrawerViewHolders;
import unnamed.NavigationAdapterBinder;

public class NavigationAdapter extends ListAdapter<List<MenuList>> implements NavigationAdapterBinder {

    /**
     * View type 0 is the only type; the annotation names the drawer row layout and the four views
     * used as titleText, icon, subtitle and layout.
     */
    @ViewType(initMethod = true, layout = R.layout.drawer_list_item, views = {@ViewField(id = R.id.drawer_list_item_text, name = "drawer_list_item_text", type = TextView.class),
            @ViewField(id = R.id.drawer_list_item_icon, name = "drawer_list_item_icon", type = ImageView.class),
            @ViewField(id = R.id.drawer_list_item_text_1, name = "drawer_list_item_text_1", type = TextView.class),
            @ViewField(id = R.id.drawer_list_item_layout, name = "drawer_list_item_layout", type = RelativeLayout.class)})
    public final int itemViewType;

    /**
     * May be null, in which case taps do nothing.
     */
    private MenuClickListener listener;

    public interface MenuClickListener {
        void onMenuClick(MenuList menu);
    }

    public NavigationAdapter(Context context, MenuClickListener listener) {
        super(context);
        itemViewType = 0;
        this.listener = listener;
    }

    @Override
    public void bindViewHolder(DrawerViewHolders.DrawerItemViewHolder holder, int position) {
        // menu is final so the click handler passes the item bound here; binding a reused holder
        // again replaces its click listener with one for the new item.
        final MenuList menu = items.get(position);
        holder.titleText.setText(menu.getFirstMenuName());
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMenuClick(menu);
                }
            }
        });
        holder.subtitle.setText(menu.getMenuTitle());
        // Glide shows the placeholder until the icon from getMenuIcon has loaded, then
        // center-crops it into the row's icon.
        Glide.with(holder.icon.getContext()).load(menu.getMenuIcon()).placeholder(R.drawable.airpms_ch_btn_all).centerCrop().into(holder.icon);


    }

    @Override
    public void initViewHolder(DrawerViewHolders.DrawerItemViewHolder holder, View itemView, ViewGroup parent) {
        // initialize viewHolder here if needed
    }
}
