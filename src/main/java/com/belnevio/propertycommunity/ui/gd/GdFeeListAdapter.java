/*
 * Shows one row per fee group, with the group's name, its subtotal and a nested vertical list of
 * the group's items drawn by GdFeeListItemAdapter. bindItem sums price × quantity over the group's
 * items to get the starting subtotal. It then wires the nested adapter's quantity callbacks so
 * that each plus or minus click shifts the shown subtotal by one unit price. Each callback also
 * forwards that price to the FeeTotalListener. setListener must be called before any quantity
 * button is pressed, because both callbacks call the listener directly.
 */
package com.belnevio.propertycommunity.ui.gd;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.GdFeeListData;
import com.belnevio.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.math.BigDecimal;
import java.util.List;

import unnamed.GdFeeListAdapterBinder;
import unnamed.GdFeeListViewHolders;
import unnamed.AppLogger;

public class GdFeeListAdapter extends ListAdapter<List<GdFeeListData>> implements GdFeeListAdapterBinder {
    public Context context;
    /**
     * Reassigned on every bindItem, so it refers only to the nested adapter of the row bound most
     * recently.
     */
    public GdFeeListItemAdapter itemAdapter;
    public FeeTotalListener listener;
    /**
     * The annotation names the row layout and its three views; the holder handed to bindItem
     * exposes them as nameView, totalView and gridView.
     */
    @ViewType(layout = R.layout.gd_fee_list, initMethod = true, views = {
            @ViewField(id = R.id.gd_fee_list_name, name = "feeName", type = TextView.class),
            @ViewField(id = R.id.gd_fee_list_total, name = "feeTatal", type = TextView.class),
            @ViewField(id = R.id.gd_fee_list_gv, name = "mRecyclerView", type = RecyclerView.class)
    })
    public final int feeListType = 0;

    public GdFeeListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public void setListener(FeeTotalListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindItem(final GdFeeListViewHolders.GdFeeListViewHolder holder, final int position) {

        final GdFeeListData data = getItems().get(position);
        holder.nameView.setText(data.getName());

        // The sum is rounded to two decimals after each addition. Example: prices "2.50" ×3 and
        // "1.20" ×1 give 7.5, then 8.7.
        float subtotal = 0;

        for (GdFeeListData.GDFeeItemData item : data.getSubList()) {
            float num = item.getNum();
            float price = Float.valueOf(item.getPrice()) * num;
            subtotal = subtotal + price;
            subtotal = new BigDecimal(subtotal).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        }
        // The callbacks below parse this text back as the current subtotal, so it must stay a
        // plain number string.
        holder.totalView.setText(subtotal + "");

        itemAdapter = new GdFeeListItemAdapter(context);
        itemAdapter.setItems(data.getSubList());
        holder.gridView.setAdapter(itemAdapter);
        holder.gridView.setLayoutManager(new LinearLayoutManager(context));

        itemAdapter.setListener(new GdFeeListItemAdapter.ItemNumListener() {
            @Override
            public void onNumIncreased(GdFeeListData.GDFeeItemData item) {

                float price = Float.valueOf(item.getPrice());

                // The subtotal is kept only in the view text. Example: "8.7" plus a price of 2.5
                // becomes 11.2.
                float num = Float.valueOf(holder.totalView.getText().toString());
                float oldSubtotal = num;
                num = num + price;
                num = new BigDecimal(num).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                holder.totalView.setText(num+"");
                AppLogger.logDebug("oldSubtotal = "+oldSubtotal+"price ="+price + " subtotal = "+num);

                // Passes the unit price rather than the new subtotal, so the listener changes its
                // grand total by exactly one unit.
                listener.onSubtotalAdded(price);

            }

            @Override
            public void onNumDecreased(GdFeeListData.GDFeeItemData item) {
                float price = Float.valueOf(item.getPrice());
                float num = Float.valueOf(holder.totalView.getText().toString());
                // Called only when the nested adapter lowered a quantity that was above 1, so the
                // subtotal never drops below one unit of each item.
                num = num - price;
                num = new BigDecimal(num).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                holder.totalView.setText(num+"");

                listener.onSubtotalRemoved(price);
            }
        });

    }

    @Override
    public void initViewHolder(GdFeeListViewHolders.GdFeeListViewHolder holder, View itemView, ViewGroup parent) {

    }

    /**
     * Receives the unit price of a single quantity step, to be added or subtracted.
     */
    public interface FeeTotalListener{
        void onSubtotalAdded(float subtotal);
        void onSubtotalRemoved(float subtotal);
    }
}
