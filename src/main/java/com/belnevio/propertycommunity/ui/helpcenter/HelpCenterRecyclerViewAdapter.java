/*
 * Fills the help post list, where each item is a string map shown as one row. The row's title
 * comes from the "title" entry, and tapping the row opens that post through the listener. The
 * viewType annotation declares the row layout and its title view, which bindItem receives as
 * holder.titleView.
 */
package com.belnevio.propertycommunity.ui.helpcenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;
import java.util.Map;

import unnamed.HelpCenterActionView;
import unnamed.HelpCenterItemViewHolders;
import unnamed.HelpCenterRecyclerViewAdapterBinder;

public class HelpCenterRecyclerViewAdapter extends ListAdapter<List<Map<String, String>>>
        implements HelpCenterRecyclerViewAdapterBinder {
    private final HelpCenterActionView listener;

    public HelpCenterRecyclerViewAdapter(Context context, HelpCenterActionView listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * Zero is the only row type, so every item uses this layout.
     */
    @ViewType(
            layout = R.layout.fragment_help_center_item,
            views = @ViewField(
                    id = R.id.tv_help_item_title, name = "title", type = TextView.class
            )
    )
    public final int viewType = 0;

    @Override
    public void bindItem(HelpCenterItemViewHolders.ItemViewHolder holder, final int position) {
        final Map<String, String> item = getItems().get(position);
        // A missing or empty title shows as an empty string rather than "null".
        holder.titleView.setText(TextUtils.isEmpty(item.get("title")) ? "" : item.get("title"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener can be null if the fragment had no host when it built this adapter.
                if (listener != null) {
                    // The id is parsed at tap time, so "42" opens post 42L, while a missing or
                    // non-numeric id throws NumberFormatException only when the row is tapped.
                    listener.showPost(Long.parseLong(item.get("id")));
                }
            }
        });
    }
}
