/*
 * Renders rectify log entries as a timeline with two view types: every position but the last uses
 * the detail layout, and the last uses a footer layout holding only an icon. bindDetailHolder
 * fills state, time, operator and reason from the entry, hides empty text fields, shows the head
 * section only on the first row and picks a dot icon from the state. bindIconHolder binds nothing.
 * The drawer fragment adds an empty entry before setItems, so every real log gets a detail row.
 */
package com.belnevio.propertycommunity.ui.qualityrectify;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.QualityRectifyLogData;
import com.belnevio.propertycommunity.ui.base.ListAdapter;
import com.belnevio.propertycommunity.ui.main.NavigationAdapter;
import com.belnevio.propertycommunity.ui.views.DashedLineView;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.QualityRectifyNavigationBinder;
import unnamed.QualityRectifyViewHolders;

public class QualityRectifyNavigationAdapter extends ListAdapter<List<QualityRectifyLogData>> implements QualityRectifyNavigationBinder {

    /**
     * Type 0: one detail row with head section, state, icon, time, operator, reason and dashed
     * line.
     */
    @ViewType(
            layout = R.layout.fragment_quality_rectify_detail_drawer_item,
            initMethod = true,
            views = {@ViewField(
                    id = R.id.fragment_quality_rectify_detail_drawer_item_headlayout,
                    name = "fragment_quality_rectify_detail_drawer_item_headlayout",
                    type = View.class),
                    @ViewField(
                            id = R.id.fragment_quality_rectify_detail_drawer_item_state,
                            type = TextView.class,
                            name = "fragment_quality_rectify_detail_drawer_item_state"),
                    @ViewField(
                            id = R.id.fragment_quality_rectify_detail_drawer_item_icon,
                            type = ImageView.class,
                            name = "fragment_quality_rectify_detail_drawer_item_icon"),
                    @ViewField(
                            id = R.id.fragment_quality_rectify_detail_drawer_item_time,
                            type = TextView.class,
                            name = "fragment_quality_rectify_detail_drawer_item_time"),
                    @ViewField(
                            id = R.id.fragment_quality_rectify_detail_drawer_item_user,
                            type = TextView.class,
                            name = "fragment_quality_rectify_detail_drawer_item_user"),
                    @ViewField(
                            id = R.id.fragment_quality_rectify_detail_drawer_item_reason,
                            type = TextView.class,
                            name = "fragment_quality_rectify_detail_drawer_item_reason"),
                    @ViewField(
                            id = R.id.fragment_quality_rectify_detail_drawer_item_line2,
                            type = DashedLineView.class,
                            name = "fragment_quality_rectify_detail_drawer_item_line2"
                    )
            }
    )
    public final int itemViewType = 0;

    /**
     * Type 1: the footer row, holding only an icon.
     */
    @ViewType(
            layout = R.layout.fragment_quality_rectify_detail_drawer_item_2,
            initMethod = true,
            views = {
                    @ViewField(
                            id = R.id.fragment_quality_rectify_detail_drawer_item2_icon,
                            type = ImageView.class,
                            name = "fragment_quality_rectify_detail_drawer_item2_icon"),
            }
    )
    public final int footerViewType = 1;
    private NavigationAdapter.MenuClickListener listener;

    public QualityRectifyNavigationAdapter(Context context, NavigationAdapter.MenuClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void bindIconHolder(QualityRectifyViewHolders.IconViewHolder holder, int position) {

    }

    @Override
    public void bindDetailHolder(QualityRectifyViewHolders.DetailViewHolder holder, int position) {

        // Reads from items, the list last given to setItems.
        final QualityRectifyLogData logData = items.get(position);

        // Only the first row shows the head section; the else branch resets recycled holders.
        if (position == 0) {
            holder.headLayout.setVisibility(View.VISIBLE);
        } else {
            holder.headLayout.setVisibility(View.GONE);
        }
        // The state text chooses among three dot icons. Any other non-empty state sets the text
        // but keeps whatever icon the holder already had, and an empty state changes neither the
        // text nor the icon.
        if (!TextUtils.isEmpty(logData.getState())) {
            holder.stateText.setText(logData.getState());
            if ("未检查".equals(logData.getState())) {
                holder.icon.setImageResource(R.drawable.icon_dot);
            } else if ("整改中".equals(logData.getState())) {
                holder.icon.setImageResource(R.drawable.icon_dot_more);
            } else if ("整改完成".equals(logData.getState())) {
                holder.icon.setImageResource(R.drawable.icon_dot_ok);
            }
        }

        // Time, operator and reason each show only when non-empty and are hidden otherwise, which
        // also resets visibility on recycled rows.
        if (!TextUtils.isEmpty(logData.getTime())) {
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(logData.getTime());
        } else {
            holder.timeText.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(logData.getOperation())) {
            holder.userText.setVisibility(View.VISIBLE);
            holder.userText.setText(logData.getOperation());
        } else {
            holder.userText.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(logData.getReason())) {
            holder.reasonText.setVisibility(View.VISIBLE);
            holder.reasonText.setText(logData.getReason());
        } else {
            holder.reasonText.setVisibility(View.GONE);
        }

        // Asks the dashed line to lay out again after the text fields above may have changed size
        // or visibility.
        holder.dashedLine.requestLayout();
    }

    @Override
    public void onDetailHolderCreated(QualityRectifyViewHolders.DetailViewHolder holder, View itemView, ViewGroup parent) {

    }

    @Override
    public void onIconHolderCreated(QualityRectifyViewHolders.IconViewHolder holder, View itemView, ViewGroup parent) {

    }

    /**
     * The last position is always the footer. For example, with 4 entries, positions 0–2 are
     * detail rows and 3 is the footer; a one-entry list shows only the footer.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == items.size() - 1) {
            return footerViewType;
        }
        return itemViewType;
    }

}
