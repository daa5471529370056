/*
 * Shows a titleless dialog where the user ticks inspection task types, then saves the choice. On
 * view creation the dialog attaches itself to the injected presenter, builds the toolbar and the
 * swipe-to-refresh list, and asks the presenter to load records. The presenter answers through
 * showRecords or showMessage. The adapter reports each tick through onItemChecked into a
 * position-keyed SparseBooleanArray. The confirm menu item turns that array into a quoted,
 * comma-separated id string, saves it through the presenter, notifies the listener and dismisses.
 * Dismissal detaches and nulls the presenter, so no presenter call may run after that.
 */
package com.belnevio.propertycommunity.ui.devices;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.TCApplication;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import unnamed.ActivityComponentImpl;
import unnamed.ActivityModule;
import unnamed.InspectionDetailPresenter;
import unnamed.InspectionDetailView;
import unnamed.InspectionSelectAdapter;
import unnamed.AppLogger;

public class InspectionTaskSelectFragmentDialog extends DialogFragment implements SwipeRefreshLayout.OnRefreshListener, InspectionSelectAdapter.OnItemCheckedListener, InspectionDetailView {
  /**
   * Called after the confirmed selection has been saved through the presenter and before the
   * dialog dismisses itself.
   */
  public interface OnSelectListener {
    void onConfirm();
  }

  private SwipeRefreshLayout refreshLayout;
  private RecyclerView recyclerView;

  @Inject public InspectionDetailPresenter presenter;
  InspectionSelectAdapter adapter;
  private OnSelectListener listener;
  private String taskType;
  /**
   * Keyed by adapter position, in the same order as the adapter's records. It stays null until the
   * first showRecords, and the confirm item does nothing while it is null.
   */
  private SparseBooleanArray selections;

  public static InspectionTaskSelectFragmentDialog newInstance(OnSelectListener indexSelectListener) {
    InspectionTaskSelectFragmentDialog fragment = new InspectionTaskSelectFragmentDialog();
    fragment.setListener(indexSelectListener);
    return fragment;
  }

  /**
   * Overwrites the entry for this row, so a row toggled several times keeps only its last state.
   */
  @Override public void onItemChecked(int position, boolean checked) {
    selections.put(position, checked);
  }

  /**
   * Uses getView(), so this is valid only while the dialog's view exists.
   */
  @Override public void showMessage(String message) {
    refreshLayout.setRefreshing(false);
    Snackbar mySnackBar = Snackbar.make(getView(), message, Snackbar.LENGTH_LONG);
    mySnackBar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
    mySnackBar.show();
  }

  /**
   * Rebuilds the selection array from scratch, which discards any ticks made before a refresh. For
   * example, rows whose isSelected values are "0" and "1" give {0: true, 1: false}.
   */
  @Override public void showRecords(List<Map<String, String>> records) {
    refreshLayout.setRefreshing(false);
    adapter.setItems(records);
    selections = new SparseBooleanArray(records.size());
    for (int i = 0; i < records.size(); i++) {
      // "isSelected" 为 "0" 表示已选中
      if ("0".equals(records.get(i).get("isSelected"))) {
        selections.put(i, true);
      } else {
        selections.put(i, false);
      }
    }
  }

  public InspectionTaskSelectFragmentDialog setListener(OnSelectListener listener) {
    this.listener = listener;
    return this;
  }

  /**
   * Injection must finish here because onViewCreated and the toolbar callbacks use presenter.
   */
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(android.support.v4.app.DialogFragment.STYLE_NO_TITLE, R.style.AppTheme);
    ActivityComponentImpl.builder()
        .activityModule(new ActivityModule(getActivity()))
        .applicationComponent(TCApplication.getInstance(getActivity()).getAppComponent())
        .build()
        .inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_inspection_select_dialog, container, false);
  }

  @Override public void onDetach() {
    super.onDetach();
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    // After detaching, the presenter no longer delivers results to this view. Nulling it means any
    // later onRefresh would fail.
    presenter.detachView();
    presenter = null;
    listener = null;
  }

  @Override public void onRefresh() {
    refreshLayout.setRefreshing(true);
    // A swipe calls fetchRecords, while the first load in onViewCreated calls loadRecords.
    presenter.fetchRecords();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The view is attached before any load is started, so that presenter callbacks have a target.
    presenter.attachView(this);

    taskType = presenter.getSelection();

    Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
    toolbar.setTitle("");
    TextView title = (TextView) view.findViewById(R.id.tv_title);
    title.setText("任务类型");
    toolbar.inflateMenu(R.menu.menu_my_service_control_edittext_dialog);
    toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
      @Override
      public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.menu_control_edit_text_dialog_node) {
          if (selections == null) {
            return false;
          }
          List<Map<String, String>> records = adapter.getItems();
          // The full record list is saved, not just the ticked rows.
          presenter.saveRecords(records);
          StringBuilder sb = new StringBuilder();
          // Keys 0..n-1 are all inserted in showRecords, so index i equals key i and lines up with
          // records.get(i). With ids a, b, c and only b and c ticked, this builds "'b','c',".
          for (int i = 0; i < selections.size(); i++) {
            if (selections.valueAt(i)) {
              sb.append("'").append(records.get(i).get("id")).append("',");
            }
          }
          String ids = sb.toString();
          AppLogger.logDebug("----------------" + ids);
          // 去掉末尾的逗号
          String newStatus = !TextUtils.isEmpty(ids) ? ids.substring(0, ids.length() - 1) : "";
          AppLogger.logDebug(newStatus + "=====================");
          // With nothing ticked, this saves an empty string.
          presenter.saveSelection(newStatus);
          if (listener != null) {
            listener.onConfirm();
          }
          dismiss();
        }
        // Returns false even after handling the confirm item.
        return false;
      }
    });
    toolbar.setNavigationIcon(ContextCompat.getDrawable(getContext(), R.drawable.abc_ic_ab_back_mtrl_am_alpha));
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        dismiss();
      }
    });

    refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
    refreshLayout.setColorSchemeResources(android.R.color.holo_green_dark, android.R.color.holo_blue_dark, android.R.color.holo_orange_dark);
    refreshLayout.setOnRefreshListener(this);

    recyclerView = (RecyclerView) view.findViewById(R.id.recycler_select);
    adapter = new InspectionSelectAdapter(recyclerView.getContext());
    adapter.setListener(this);
    recyclerView.setAdapter(adapter);

    // Turns the spinner on by hand, because the load is not started by a swipe; showRecords or
    // showMessage turns it off.
    refreshLayout.setRefreshing(true);
    presenter.loadRecords();
  }

}
