/*
 * Shows the inspection tasks for one status number taken from the arguments, loading through
 * InspectionTaskPresenter and rendering in the pull-to-refresh list inherited from
 * RefreshRecyclerFragment. initView attaches the presenter and starts a page-1 load, and results
 * arrive in showTasks or showError, which switch between the empty view and the list and set the
 * loading footer. Pull-to-refresh, load-more and the parent's reload all end in presenter calls
 * keyed by status, with ten items per page and a shorter page marking the end. The adapter asks
 * for the phone-call permission back through hasPermission.
 */
package com.belnevio.propertycommunity.ui.devices;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.InspectionTaskData;
import com.belnevio.propertycommunity.ui.base.ListAdapter;
import com.belnevio.propertycommunity.ui.setting.OffLineActivity;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.LoadingFooter;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.util.List;

import javax.inject.Inject;

import unnamed.InspectionTaskPresenter;
import unnamed.InspectionTaskView;
import unnamed.LoadingFooterHelper;
import unnamed.AppLogger;
import unnamed.RequestPermissionDialog;

public class InspectionTaskListFragment extends RefreshRecyclerFragment<List<InspectionTaskData>> implements MyInspectionTaskListRecyclerViewAdapter.PermissionChecker, PullLoadMoreRecyclerView.OnPullLoadMoreListener, InspectionTaskView {

    /**
     * Bundle key for status, used both in the arguments and in the saved state that onCreate
     * reads.
     */
    private static final String ARG_PARAM1 = "param1";
    @Inject
    public InspectionTaskPresenter presenter;
    private OnListFragmentInteractionListener listener;
    /**
     * Which list this page shows; InspectionTaskFragment passes 0 to 5. It selects the presenter
     * query, is given to the adapter, and for 0 and 2 it can block pull-to-refresh.
     */
    private int status;

    public InspectionTaskListFragment() {
    }

    public static InspectionTaskListFragment newInstance(int status) {
        InspectionTaskListFragment fragment = new InspectionTaskListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        AppLogger.logDebug("getLayoutRes");
        return R.layout.fragment_inspection_task_list;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        AppLogger.logDebug("initUI");
        // The presenter must be attached before loadData so that its results reach this view.
        presenter.attachView(this);
        recyclerView.setPullLoadMoreListener(this);
        loadData();
    }

    /**
     * With items on screen, the error goes to a Snackbar and the list stays; with none, the empty
     * view shows the message. The footer is reset to Normal only when more than five items are
     * shown.
     */
    @Override
    public void showError(String errorMsg) {
        AppLogger.logDebug(errorMsg);
        if (recyclerView.isRefreshing()) {
            recyclerView.setRefresh(false);
        }
        if (adapter.getItemCount() > 0) {
            if (adapter.getItemCount() > 5) {
                LoadingFooterHelper.setState(recyclerView.getRecyclerView(), LoadingFooter.State.Normal);
            }
            Snackbar snackbar = Snackbar.make(getView(), errorMsg, Snackbar.LENGTH_LONG);
            snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            snackbar.show();
        } else {
            recyclerView.showEmptyView();
            recyclerView.setEmptyText(errorMsg);
        }
        recyclerView.finishLoading();
    }

    @Override
    public void showTasks(List<InspectionTaskData> listData, boolean isRefresh) {
        // Stops here when no view is bound, since the list cannot be updated then.
        if (recyclerView == null) {
            return;
        }
        // When nothing is shown and nothing was received, the empty view shows "暂无数据" and the
        // spinner stops.
        if ((adapter.getItems() == null || adapter.getItems().isEmpty()) && listData.isEmpty()) {
            recyclerView.showEmptyView();
            recyclerView.setEmptyText("暂无数据");
            recyclerView.setRefresh(false);
        } else {
            // A refreshing list means a page-1 load whose batch replaces the items; otherwise this
            // is a load-more page that is appended.
            if (recyclerView.isRefreshing()) {
                AppLogger.logDebug(status + "------------- isRefresh");
                // An empty refresh-flagged result clears the current items first.
                if (isRefresh && listData.isEmpty() && adapter.getItems() != null) {
                    adapter.getItems().clear();
                    adapter.notifyDataSetChanged();
                    LoadingFooterHelper.setState(recyclerView.getRecyclerView(), LoadingFooter.State.Start);
                }
                // A refresh-flagged result is not rendered: it calls loadCheckTasks(status, "1",
                // true) and returns with the spinner still on, so only a result without the flag
                // is shown.
                if (isRefresh) {
                    presenter.loadCheckTasks(status, "1", true);
                    return;
                }
                recyclerView.setRefresh(false);
                recyclerView.showRecyclerView();
                adapter.setItems(listData);
                // Fewer than ten items means the last page: 7 items set TheEnd, while 10 items
                // keep the footer ready for more.
                if (listData.size() < 10) {
                    LoadingFooterHelper.setState(recyclerView.getRecyclerView(), LoadingFooter.State.TheEnd);
                } else {
                    LoadingFooterHelper.setState(recyclerView.getRecyclerView(), LoadingFooter.State.Start);
                }
            } else {
                AppLogger.logDebug(status + "------------- 加载更多");
                if (!listData.isEmpty()) {
                    if (listData.size() < 10) {
                        adapter.addItems(listData);
                        LoadingFooterHelper.setState(recyclerView.getRecyclerView(), LoadingFooter.State.TheEnd);
                    } else {
                        adapter.addItems(listData);
                        LoadingFooterHelper.setState(recyclerView.getRecyclerView(), LoadingFooter.State.Start);
                    }
                } else {
                    // An empty load-more page also marks the end.
                    LoadingFooterHelper.setState(recyclerView.getRecyclerView(), LoadingFooter.State.TheEnd);
                }
            }
            recyclerView.finishLoading();
        }
    }

    @Override
    public void onLoadMore() {
        // Works out the next page from the item count at ten per page: 20 items give 20/10+1 = 3,
        // and 23 items give 3 too, because integer division drops the remainder.
        int curPage = adapter.getItemCount() / 10 + 1;
        presenter.loadCheckTasks(status, String.valueOf(curPage), false);
        AppLogger.logDebug("onLoadMore  %d", curPage);
    }

    @Override
    public void onRefresh() {
        AppLogger.logDebug("onRefresh %d", status);
        // For statuses 0 and 2, when presenter.isLoggedIn() returns true, the pull is cancelled
        // and a Snackbar offers OffLineActivity instead of reloading.
        if ((status == 0 || status == 2) && presenter.isLoggedIn()) {
            recyclerView.setRefresh(false);
            Snackbar snackbar = Snackbar.make(getView(), "有待同步数据，请联网同步后刷新", Snackbar.LENGTH_LONG).setAction("去同步", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(v.getContext(), OffLineActivity.class));
                }
            });
            snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            snackbar.show();
        } else {
            recyclerView.setRefresh(true);
            // Other statuses reload page 1 through loadSysCheckTasks, whose results come back
            // through showTasks.
            presenter.loadSysCheckTasks(status, "1");
        }
    }


    /**
     * Gives the adapter the status, the host listener and this fragment as its PermissionChecker.
     */
    @Override
    protected ListAdapter createAdapter() {
        return new MyInspectionTaskListRecyclerViewAdapter(this, status, listener, this);
    }

    @Override
    public int getDecorationType() {
        return status;
    }

    @Override
    public boolean hasPermission() {
        return checkCallPermission();
    }

    /**
     * Public so the parent can reload every page; does nothing until the recycler view exists. The
     * isRefresh flag it sends is presenter.isLoggedIn().
     */
    public void loadData() {
        if (recyclerView != null) {
            recyclerView.setRefresh(true);
            presenter.loadCheckTasks(status, "1", presenter.isLoggedIn());
        }
    }

    /**
     * Returns true when calls may be placed: always below Android M, or once CALL_PHONE is
     * granted. Otherwise it asks, through the rationale dialog or directly, with request code 97
     * and returns false, so the adapter's action does not go ahead this time.
     */
    public boolean checkCallPermission() {
        AppLogger.logDebug("InspectionTaskListFragment Request CallPhone Permission");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE)) {
                    RequestPermissionDialog dialog = new RequestPermissionDialog(getContext(), "需要您提供拨打电话权限");
                    dialog.setListener(new RequestPermissionDialog.OnPermissionListener() {
                        @Override
                        public void onOk(View v) {
                            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 97);
                        }
                    });
                    dialog.show();
                } else {
                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 97);
                }
                return false;
            }
        }
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AppLogger.logDebug("onAttach");
        if (context instanceof OnListFragmentInteractionListener) {
            listener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLogger.logDebug("onCreate");
        if (getArguments() != null) {
            status = getArguments().getInt(ARG_PARAM1);
        }
        // A status saved in the instance state takes precedence over the argument.
        if (savedInstanceState != null && savedInstanceState.containsKey(ARG_PARAM1)) {
            status = savedInstanceState.getInt(ARG_PARAM1);
        }
        // Injects presenter, which initView needs.
        getFragmentComponent().inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // showError uses the views, which are unbound here; initView reloads when they return.
        presenter.clearSubscriptions();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        AppLogger.logDebug("onDetach %d", status);
        // presenter is null after this, so any later callback that touches it would throw.
        listener = null;
        presenter.detachView();
        presenter = null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 97: {
                AppLogger.logDebug("onRequestPermissionsResult");
                // A grant is only logged and the adapter's action is not retried, so the user has
                // to repeat it.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    AppLogger.logDebug("onRequestPermissionsResult--ok");
                }
            }
            break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        AppLogger.logDebug("onStart");
    }

    /**
     * Must be implemented by the host activity. The adapter receives it, and
     * InspectionTaskFragment calls onEquipmentSelected after a scan and onTaskConfirm with a
     * fetched task.
     */
    public interface OnListFragmentInteractionListener {
        void onEquipmentSelected(String k, String name);

        void onTaskConfirm(String taskId, String typeFlag, int flag, String planStatus, String planName, String jumpRemark, String planType, String postStatus, String description);
    }
}
