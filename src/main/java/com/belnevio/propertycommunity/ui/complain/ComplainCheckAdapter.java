/*
 * Binds complaint records to list rows. The row layout and its views are declared by the
 * annotation on viewType, and the annotated-adapter library uses it to build the holder type that
 * onBindViewHolder receives. Each row shows the content, state and source labels mapped from code
 * strings, the time, the target company and the complainant. A tap on the row hands the record to
 * the listener set through setOnItemClickListener.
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

import unnamed.ComplainCheckBinder;
import unnamed.ComplainCheckViewHolders;

public class ComplainCheckAdapter extends ListAdapter<List<ComplainList>>
        implements ComplainCheckBinder {
    private OnItemClickListener itemClickListener;

    /**
     * Declares the single row type: complain_check_item with nine bound views, which appear on the
     * holder as fields under the given names.
     */
    @ViewType(
            layout = R.layout.complain_check_item,
            views = {
                    @ViewField(
                            id = R.id.rLayout,
                            name = "rLayout",
                            type = RelativeLayout.class
                    ),
                    @ViewField(
                            id = R.id.complain_item_content_tv,
                            name = "content",
                            type = TextView.class
                    ),
                    @ViewField(
                            id = R.id.complain_item_state_tv,
                            name = "state",
                            type = TextView.class
                    ),
                    @ViewField(
                            id = R.id.complain_check_item_type_text,
                            name = "typeText",
                            type = TextView.class
                    ),
                    @ViewField(
                            id = R.id.complain_check_item_time,
                            name = "time",
                            type = TextView.class
                    ),
                    @ViewField(
                            id = R.id.complain_check_item_des,
                            name = "des1",
                            type = TextView.class
                    ),
                    @ViewField(
                            id = R.id.complain_check_item_des1,
                            name = "des2",
                            type = TextView.class
                    ),
                    @ViewField(
                            id = R.id.complain_check_item_type,
                            name = "type",
                            type = TextView.class
                    ),
                    @ViewField(
                            id = R.id.complain_deal_item_btn,
                            name = "dealBtn",
                            type = Button.class
                    )
            }
    )
    public final int viewType;


    public ComplainCheckAdapter(Context context) {
        super(context);
        // The only row type is 0.
        viewType = 0;
    }

    /**
     * Maps state codes 0 to 4 to their status labels: pending assignment, in progress, handled,
     * follow-up done and suspended. Any other code, including null, yields an empty string,
     * because equals is called on the literal.
     */
    public static String getStateText(String state) {
        return "0".equals(state) ? "待分配" : "1".equals(state) ? "处理中"
                : "2".equals(state) ? "处理完成" : "3".equals(state) ? "回访完成"
                : "4".equals(state) ? "挂起" : "";
    }

    /**
     * Maps source codes 0, 1 and 2 to the web, App and call-centre labels and any other code to an
     * empty string. A switch on a String needs a non-null value, so a null code throws
     * NullPointerException.
     */
    private String getSourceText(String type1) {
        switch (type1) {
            case "0":
                return "web";
            case "1":
                return "App";
            case "2":
                return "呼叫中心";
        }
        return "";
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(final ComplainCheckViewHolders.ViewHolder holder, int position) {
        // Row data comes straight from the list set through setItems, indexed by adapter position.
        final ComplainList complain = this.getItems().get(position);
        holder.content.setText(complain.getComplain_content());
        holder.state.setText(getStateText(complain.getState()));
        holder.typeText.setText(complain.getComplainTypeText());
        holder.time.setText(complain.getComplain_time());
        holder.des1.setText("投诉对象: " + complain.getCompanyName());
        holder.des2.setText("投诉人: " + complain.getCustomer_name());
        holder.type.setText(getSourceText(complain.getType()));

        // The listener captures this row's record, so a recycled holder gets a new listener with
        // its new record on each bind. itemClickListener must be set before the first tap.
        holder.rLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(complain);
            }
        });

    }


    /**
     * item点击事件
     */
    public interface OnItemClickListener {
        void onItemClick(ComplainList item);
    }

}
