/*
 * Grid adapter for the staff picker; a tap flags one staff and clears the flag on all the others.
 * The ViewType annotation declares the single item layout and its text view, which the
 * ChooseItemViewHolder exposes as pop_choose_item_text. bindViewHolder fills each row from the
 * selection flag stored on the StaffData itself and reports every tap to the listener.
 */
package com.belnevio.propertycommunity.ui.views.popwindow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.StaffData;
import com.belnevio.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.ChooseAdapterBinder;
import unnamed.ChooseItemViewHolders;
import unnamed.AppLogger;

public class Choosedapter extends ListAdapter<List<StaffData>> implements ChooseAdapterBinder {

  @ViewType(initMethod = true, layout = R.layout.pop_choose_item, views = @ViewField(id = R.id.pop_choose_item_text, name = "pop_choose_item_text", type = TextView.class))
  public final int chooseItem;

  private OnStaffSelectListener listener;

  public Choosedapter(Context context, List<StaffData> items, OnStaffSelectListener listener) {
    super(context);
    // View type id 0, the only type this adapter declares.
    chooseItem = 0;
    // The list is stored by reference, so flags set on tap change the caller's StaffData objects.
    this.items = items;
    this.listener = listener;
  }

  @Override
  public void bindViewHolder(final ChooseItemViewHolders.ChooseItemViewHolder holder, final int position) {

    final StaffData staffData = items.get(position);
    AppLogger.logDebug("sort---------->"+staffData);
    holder.pop_choose_item_text.setText(staffData.getStaffName());
    holder.pop_choose_item_text.setSelected(staffData.isSelectFlag);
    holder.pop_choose_item_text.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Highlights the row at once; the notifyDataSetChanged calls below rebind every row from
        // the flags, so the final look follows isSelectFlag.
        holder.pop_choose_item_text.setSelected(true);
        // single selection: selecting one staff clears all others, selecting it again clears it
        if (!staffData.isSelectFlag) {
          staffData.setSelectFlag(true);
          for (int i = 0; i < items.size(); i++) {
            if (i != position) {
              items.get(i).setSelectFlag(false);
            }
          }
          // Rebinds all rows so each row's highlight matches the flags just changed.
          notifyDataSetChanged();
          if (listener != null) {
            listener.onStaffSelected(staffData);
          }
        } else {
          staffData.setSelectFlag(false);
          notifyDataSetChanged();
          if (listener != null) {
            // Null tells the listener that no staff is selected now.
            listener.onStaffSelected(null);
          }
        }
      }
    });
  }

  /**
   * Nothing to set up here; all per-row work happens in bindViewHolder.
   */
  @Override
  public void setupViewHolder(ChooseItemViewHolders.ChooseItemViewHolder vh, View rowView, ViewGroup parent) {

  }


  public interface OnStaffSelectListener {
    void onStaffSelected(StaffData staffData);
  }
}
