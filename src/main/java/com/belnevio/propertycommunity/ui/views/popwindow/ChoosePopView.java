/*
 * Staff picker popup: a three-column grid of staff names with a text field above it and cancel and
 * confirm buttons. The grid adapter reports each tap; this class stores the result as
 * selectedStaff and writes the name into the field. Confirm passes that record to the caller's
 * listener and closes the popup. The grid stays empty until setStaffList supplies names.
 */
package com.belnevio.propertycommunity.ui.views.popwindow;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.StaffData;
import com.belnevio.propertycommunity.ui.views.ScrollGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class ChoosePopView extends BasePopWindow implements View.OnClickListener {
  private OnStaffSelectListener listener;
  private Choosedapter adapter;
  private RecyclerView recyclerView;
  private EditText searchEdit;
  private TextView cancelView;
  private TextView confirmView;
  /**
   * Null until a name is tapped, and set back to null when the same name is tapped again.
   */
  private StaffData selectedStaff;

  public ChoosePopView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public ChoosePopView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  public ChoosePopView(Context context, OnStaffSelectListener listener) {
    super(context);
    this.listener = listener;
    init();
  }

  private void init() {
    View child = LayoutInflater.from(context).inflate(R.layout.pop_choose, null);
    recyclerView = child.findViewById(R.id.pop_choose_recyclerview);
    searchEdit = child.findViewById(R.id.pop_choose_edit);
    cancelView = child.findViewById(R.id.pop_choose_cancel);
    confirmView = child.findViewById(R.id.pop_choose_confirm);
    cancelView.setOnClickListener(this);
    confirmView.setOnClickListener(this);
    adapter = new Choosedapter(context, new ArrayList<StaffData>(), new Choosedapter.OnStaffSelectListener() {
      @Override
      public void onStaffSelected(StaffData staffData) {
        selectedStaff = staffData;
        if (staffData != null) {
          searchEdit.setText(selectedStaff.getStaffName());
          // Puts the cursor after the name that was just written into the field.
          searchEdit.setSelection(searchEdit.getText().length());
        } else {
          searchEdit.setText("");
        }
      }
    });
    ScrollGridLayoutManager managers = new ScrollGridLayoutManager(context, 3);
    recyclerView.setLayoutManager(managers);
    recyclerView.setAdapter(adapter);
    setPopView(child);
  }

  /**
   * The highlight on each row comes from the flag stored on each StaffData, but selectedStaff
   * stays null until a tap. A list that already carries a flagged staff therefore shows a
   * highlight that confirm would not report.
   */
  public void setStaffList(List<StaffData> staffList) {
    adapter.setItems(staffList);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.pop_choose_cancel:
        if (isShowing()) {
          dismiss();
        }
        break;
      // Confirm reports selectedStaff, which may be null, and then dismisses. Cancel dismisses
      // without calling the listener.
      case R.id.pop_choose_confirm:
        if (listener != null) {
          listener.onStaffSelected(selectedStaff);
        }
        dismiss();
        break;
      default:
        break;
    }
  }

  public interface OnStaffSelectListener {
    void onStaffSelected(StaffData staffData);
  }
}
