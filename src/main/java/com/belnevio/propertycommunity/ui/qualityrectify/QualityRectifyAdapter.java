/*
 * Adapts a list of QualityRectifyData to rows of one layout, showing each item's plan name and
 * task time. bindViewHolder reads the item at the bound position and fills the holder's two text
 * views. It then installs a click listener on the row layout that reports that item through the
 * OnItemSelectedListener given to the constructor. That listener is how the hosting screen learns
 * which row was tapped.
 */
package com.belnevio.propertycommunity.ui.qualityrectify;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.QualityRectifyData;
import com.belnevio.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.QualityRectifyAdapterBinder;
import unnamed.QualityRectifyItemHolders;

public class QualityRectifyAdapter extends ListAdapter<List<QualityRectifyData>>
        implements QualityRectifyAdapterBinder {
    /**
     * May be null; row taps are then ignored.
     */
    private final QualityRectifyFragment.OnItemSelectedListener listener;

    public QualityRectifyAdapter(Context context, QualityRectifyFragment.OnItemSelectedListener listener) {
        super(context);
        this.listener = listener;
    }

    @ViewType(
            layout = R.layout.fragment_quality_rectify_item,
            views = {
                    @ViewField(id = R.id.fragment_quality_rectify_item_layout, name = "fragment_quality_rectify_item_layout", type = LinearLayout.class),
                    @ViewField(id = R.id.fragment_quality_rectify_item_name, name = "fragment_quality_rectify_item_name", type = TextView.class),
                    @ViewField(id = R.id.fragment_quality_rectify_item_time, name = "fragment_quality_rectify_item_time", type = TextView.class)},
            initMethod = true
    )
    public final int viewType = 0;

    @Override
    public void setupViewHolder(QualityRectifyItemHolders.QualityRectifyItemViewHolder holder, View itemView, ViewGroup parent) {
    }

    @Override
    public void bindViewHolder(QualityRectifyItemHolders.QualityRectifyItemViewHolder vh, int position) {
        // The item is read once per bind and captured by the click listener, so the listener
        // reports this bind's item.
        final QualityRectifyData qualityRectifyData = getItems().get(position);
        vh.nameText.setText(qualityRectifyData.getPlanName());
        vh.timeText.setText(qualityRectifyData.getTaskTime());
        // The listener is set again on each bind, so a recycled row reports the item it now shows,
        // not the one it was first bound to.
        vh.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.onRectifyItemClick(qualityRectifyData);
                }
            }
        });
    }
}
