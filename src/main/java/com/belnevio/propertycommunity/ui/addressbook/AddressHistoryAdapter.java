/*
 * Lists plain strings, one per row, and reports the tapped string to a listener. The ViewType
 * annotation describes the row layout and its two views to the annotated-adapter library. The
 * library's binder interface supplies the view holder that bindItem fills.
 */
package com.belnevio.propertycommunity.ui.addressbook;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.ArrayList;
import java.util.List;

import unnamed.AddressHistoryAdapterBinder;
import unnamed.AddressHistoryViewHolders;

public class AddressHistoryAdapter extends ListAdapter<List<String>> implements AddressHistoryAdapterBinder {
  private OnItemClickListener listener;
  @ViewType(layout = R.layout.address_history_item,
      views = { @ViewField(id = R.id.address_history_item_name, type = TextView.class, name = "address_history_item_name"),
      @ViewField(id = R.id.rLayout, name = "rLayout", type = RelativeLayout.class) },
      initMethod = true) public final int viewType;

  public interface OnItemClickListener{
    void onItemClick(String data);
  }

  public AddressHistoryAdapter(Context context, OnItemClickListener listener){
    super(context);
    // There is a single row type, numbered 0; the list starts empty and is filled through
    // ListAdapter's items field.
    viewType = 0;
    items = new ArrayList<>();
    this.listener = listener;
  }

  @Override
  public void initViewHolder(AddressHistoryViewHolders.ItemViewHolder viewHolder, View view, ViewGroup viewGroup) {
  }

  @Override
  public void bindItem(AddressHistoryViewHolders.ItemViewHolder viewHolder, int position) {
    final String item = items.get(position);
    viewHolder.nameView.setText(item);
    // The whole row layout is the click target. item is captured as final so each row reports its
    // own string. listener is called without a null check, so the constructor needs a non-null
    // one.
    viewHolder.layout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        listener.onItemClick(item);
      }
    });
  }

  @Override
  public int getItemCount() {
    return items.size();
  }
}
