/*
 * Shows one fee group's items, each with a name, a quantity and a "¥"-prefixed price, plus buttons
 * that change the quantity by one. Each click parses the shown quantity and writes the new value
 * to both the view and the item through setNum. It then reports the item to ItemNumListener. The
 * listener must be set before a button is pressed. Decreasing stops at 1, so this adapter never
 * takes a quantity below one.
 */
package com.belnevio.propertycommunity.ui.gd;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.GdFeeListData;
import com.belnevio.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.GdFeeListItemAdapterBinder;
import unnamed.GdFeeListItemViewHolders;
import unnamed.AppLogger;

public class GdFeeListItemAdapter extends ListAdapter<List<GdFeeListData.GDFeeItemData>> implements GdFeeListItemAdapterBinder {


    public ItemNumListener listener;
    /**
     * The annotation names the row layout and its five views, which bindItem reaches as nameView,
     * numView, priceView, addButton and subtractButton.
     */
    @ViewType(layout = R.layout.gd_fee_list_item,
            initMethod = true, views = {
            @ViewField(id = R.id.gd_fee_list_item_name, name = "name", type = TextView.class),
            @ViewField(id = R.id.gd_fee_list_item_num, name = "num", type = TextView.class),
            @ViewField(id = R.id.gd_fee_list_item_price, name = "price", type = TextView.class),
            @ViewField(id = R.id.gd_fee_list_item_num_add, name = "addBtn", type = ImageButton.class),
            @ViewField(id = R.id.gd_fee_list_item_num_subtract, name = "subtractBtn", type = ImageButton.class)})
    public final int feeItemType = 0;

    public GdFeeListItemAdapter(Context context) {
        super(context);
    }

    public void setListener(ItemNumListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindItem(final GdFeeListItemViewHolders.GdFeeListItemViewHolder holder, final int position) {

        final GdFeeListData.GDFeeItemData item = getItems().get(position);

        holder.nameView.setText(item.getName());
        // The click handlers parse this text back, so it must remain a plain integer.
        holder.numView.setText(item.getNum() + "");
        holder.priceView.setText("¥" + item.getPrice());

        // Handlers are replaced on each bind and capture this row's item and holder, so a recycled
        // row acts on its current item.
        holder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Example: "2" becomes 3, the view and the item both get 3, and the listener then
                // adds one unit price.
                int num = Integer.parseInt(holder.numView.getText().toString());
                num++;
                holder.numView.setText(num + "");

                // A non-numeric price throws here, before setNum and the callback run.
                float price = Float.valueOf(item.getPrice());

                AppLogger.logDebug("price = "+price +" num = "+num);

                item.setNum(num);

                listener.onNumIncreased(item);

            }
        });

        holder.subtractButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int num = Integer.parseInt(holder.numView.getText().toString());
                // At quantity 1 the click does nothing: the view, the item and the listener all
                // stay untouched.
                if (num > 1) {
                    num--;
                    holder.numView.setText(num + "");

                    float price = Float.valueOf(item.getPrice());
                    item.setNum(num);
                    listener.onNumDecreased(item);

                }
            }
        });
    }

    @Override
    public void initViewHolder(GdFeeListItemViewHolders.GdFeeListItemViewHolder holder, View itemView, ViewGroup parent) {

    }

    /**
     * Both callbacks receive the item after its quantity has been updated.
     */
    public interface ItemNumListener{
        void onNumIncreased(GdFeeListData.GDFeeItemData item);
        void onNumDecreased(GdFeeListData.GDFeeItemData item);
    }
}
