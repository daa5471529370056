/*
 * Binds complaint records to rows showing content, a state label, type text and time, plus a deal
 * button shown only for state "1". Row taps and deal-button taps go to the
 * OnComplainActionListener. setListener must be called before any click, because both click
 * handlers call the listener directly.
 */
package com.belnevio.propertycommunity.ui.complain;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.ComplainList;
import com.belnevio.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.ComplainItemCallbacks;
import unnamed.ComplainItemViewHolders;

public class ComplainDealAdapter extends ListAdapter<List<ComplainList>> implements ComplainItemCallbacks {

    @ViewType(layout = R.layout.complain_deal_item,
            views = { @ViewField(id = R.id.rLayout, name = "rLayout", type = RelativeLayout.class),
                    @ViewField(id = R.id.complain_item_content_tv, name = "content", type = TextView.class),
                    @ViewField(id = R.id.complain_item_state_tv, name = "state", type = TextView.class),
                    @ViewField(id = R.id.complain_deal_item_type_text, name = "typeText", type = TextView.class),
                    @ViewField(id = R.id.complain_deal_item_time, name = "time", type = TextView.class),
                    @ViewField(id = R.id.complain_deal_item_btn, name = "dealBtn", type = Button.class)
           }
    )
    public final int viewType = 0;

    private OnComplainActionListener listener;

    public ComplainDealAdapter(Context context) {
        super(context);
    }

    /**
     * Maps state codes "0" to "4" to display labels; "2", for example, gives the third label. Any
     * other value, including null, gives an empty string, since each comparison calls equals on
     * the literal.
     */
    public static String getStateText(String complain_order) {
        return ("0".equals(complain_order) ? "待分配" : ("1".equals(complain_order) ? "处理中" : ("2".equals(complain_order) ? "受理完成" : ("3".equals(complain_order) ?"回访完成" :("4".equals(complain_order) ?"挂起" : "") ) ) ) );
    }

    public void setListener(OnComplainActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final ComplainItemViewHolders.ViewHolder holder, int position) {
        final ComplainList complain = getItems().get(position);
        holder.content.setText(complain.getComplain_content());
        holder.state.setText(getStateText(complain.getState()));
        holder.typeText.setText(complain.getComplainTypeText());
        holder.time.setText(complain.getComplain_time());
        // Visibility is set in both branches because holders are recycled; without this, a row
        // that once showed the button would keep showing it.
        if ("1".equals(complain.getState())) {
            holder.dealBtn.setVisibility(View.VISIBLE);
        } else {
            holder.dealBtn.setVisibility(View.GONE);
        }

        // The handler captures this position's complaint, so a click reports the record that was
        // bound.
        holder.rLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row clicks always pass type "1". ComplainDealListFragment's onItemClick does not
                // read the type; it opens the detail screen with its own fixed value.
                listener.onItemClick(complain, "1");
            }
        });

        holder.dealBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDealClick(complain);
            }
        });
    }

    /**
     * Implemented by ComplainDealListFragment, which opens the detail screen on a row click and a
     * handling dialog on a deal click.
     */
    public interface OnComplainActionListener {
        void onItemClick(ComplainList data, String type);
        void onDealClick(ComplainList data);
    }
}
