/*
 * Shows one phone number's repair and complaint records in a single paged, pull-to-refresh list
 * that can be toggled between the two kinds. The presenter loads pages and reports back through
 * showRecords. On a refresh, showRecords replaces the adapter's current list; on load-more, it
 * appends, and it sets the footer to end or continue by comparing the page size with 10. The
 * switchState field mirrors the adapter's mode, so refresh and load-more request whichever kind is
 * shown. The presenter is attached in initView and detached in onDetach, and phoneNo is read from
 * the arguments in onCreate.
 */
package com.belnevio.propertycommunity.ui.callcenter;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.base.ListData;
import com.belnevio.propertycommunity.ui.base.ListAdapter;
import com.belnevio.propertycommunity.ui.devices.RefreshRecyclerFragment;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.LoadingFooter;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.util.List;

import javax.inject.Inject;

import unnamed.LoadingFooterHelper;
import unnamed.RepairComplaintPresenter;
import unnamed.RepairComplaintView;

public class MyServiceControlRepairAndComplaintFragment extends RefreshRecyclerFragment<List<ListData>> implements
        PullLoadMoreRecyclerView.OnPullLoadMoreListener, RepairComplaintView {
    @Inject
    public RepairComplaintPresenter presenter;
    /**
     * This copy is kept in step with the adapter's state by switchOnClick. onLoadMore and
     * onRefresh read it to choose between repair and complaint requests.
     */
    private MyServiceControlRepairAndComplaintRecyclerViewAdapter.SwitchState switchState = MyServiceControlRepairAndComplaintRecyclerViewAdapter.SwitchState.REPAIR;
    private String phoneNo;
    @Bind(R.id.tv_my_service_control_repair_total_num)
    TextView repairNum;
    @Bind(R.id.tv_my_service_control_complaint_total_num)
    TextView complaintNum;
    @Bind(R.id.tv_my_service_control_repair_complaint_type)
    TextView textViewType;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_service_control_repair_complaint;
    }

    /**
     * The "phoneNO" key must match the key read back in onCreate, or phoneNo stays null.
     */
    public static Fragment newInstance(String phoneNO) {
        MyServiceControlRepairAndComplaintFragment myServiceControlRepairAndComplaintFragment = new MyServiceControlRepairAndComplaintFragment();
        Bundle bundle = new Bundle();
        bundle.putString("phoneNO", phoneNO);
        myServiceControlRepairAndComplaintFragment.setArguments(bundle);
        return myServiceControlRepairAndComplaintFragment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The view is attached before the first loadRepairs call below, so it is registered when
        // that request starts.
        presenter.attachView(MyServiceControlRepairAndComplaintFragment.this);
        recyclerView.setPullLoadMoreListener(this);
        textViewType.setText("报修记录");
        // The refreshing flag is turned on so that showRecords treats this first page as a
        // replacement rather than an append.
        recyclerView.setRefresh(true);
        presenter.loadRepairs(phoneNo, 1);
    }

    @Override
    public void showRecords(List<ListData> list, String repairTotal, String complaintTotal, boolean isRefresh) {
        if (!TextUtils.isEmpty(repairTotal)) {
            repairNum.setText(repairTotal);
        }
        if (!TextUtils.isEmpty(complaintTotal)) {
            complaintNum.setText(complaintTotal);
        }
        if (recyclerView != null) {
            // The list branch is taken if either the current list or the new page has rows. Only
            // when both are empty is the empty view shown.
            if ((adapter.getItems() != null && !adapter.getItems().isEmpty()) || !list.isEmpty()) {
                // The refreshing flag separates a page-1 response, which replaces the list, from a
                // load-more response, which appends.
                if (recyclerView.isRefreshing()) {
                    if (!list.isEmpty()) {
                        recyclerView.setRefresh(false);
                        recyclerView.showRecyclerView();
                        if (adapter.getItems() != null) {
                            // The old list is emptied before the adapter stores the new list as
                            // the current mode's list.
                            adapter.getItems().clear();
                        }
                        adapter.setItems(list);
                        // For example, a page of 7 rows is shorter than 10, so the footer shows
                        // the end state. A page of exactly 10 leaves it at Start, so another load
                        // can follow.
                        if (list.size() < 10) {
                            LoadingFooterHelper.setFooterState(recyclerView.getRecyclerView(), LoadingFooter.State.TheEnd);
                        } else {
                            LoadingFooterHelper.setFooterState(recyclerView.getRecyclerView(), LoadingFooter.State.Start);
                        }
                    } else {
                        // A refresh that returns no rows while old rows exist keeps the old rows
                        // on screen and only shows this message.
                        Snackbar snackbar = Snackbar.make(getView(), "已经为最新数据", Snackbar.LENGTH_LONG);
                        snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                        snackbar.show();
                    }
                } else if (!list.isEmpty()) {
                    if (list.size() < 10) {
                        adapter.addItems(list);
                        LoadingFooterHelper.setFooterState(recyclerView.getRecyclerView(), LoadingFooter.State.TheEnd);
                    } else {
                        adapter.addItems(list);
                        LoadingFooterHelper.setFooterState(recyclerView.getRecyclerView(), LoadingFooter.State.Start);
                    }
                } else {
                    // An empty load-more page means there are no further pages.
                    LoadingFooterHelper.setFooterState(recyclerView.getRecyclerView(), LoadingFooter.State.TheEnd);
                }
                recyclerView.finishLoading();
            } else {
                // Both the current list and the new page are empty. The footer goes back to Start
                // so a later non-empty load begins from a normal footer.
                recyclerView.showEmptyView();
                recyclerView.setEmptyText("暂无数据");
                recyclerView.setRefresh(false);
                LoadingFooterHelper.setFooterState(recyclerView.getRecyclerView(), LoadingFooter.State.Start);
            }
        }
    }

    @Override
    public void showError(String errorMsg) {
        Snackbar snackbar = Snackbar.make(getView(), errorMsg, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        snackbar.show();
    }

    /**
     * Page numbers start at 1. With 20 rows loaded, 20 / 10 = 2, so page 3 is requested; with 15
     * rows, integer division gives 1, so page 2 is requested again.
     */
    @Override
    public void onLoadMore() {
        // pages hold 10 items each; request the page after the last loaded one
        int currentPage = adapter.getItemCount() / 10;
        if (switchState == MyServiceControlRepairAndComplaintRecyclerViewAdapter.SwitchState.REPAIR) {
            presenter.loadRepairs(phoneNo, currentPage + 1);
        } else {
            presenter.loadComplaints(phoneNo, currentPage + 1);
        }
    }

    /**
     * A refresh always reloads page 1 of the kind currently shown. The flag set first makes
     * showRecords replace the list instead of appending to it.
     */
    @Override
    public void onRefresh() {
        recyclerView.setRefresh(true);
        if (switchState == MyServiceControlRepairAndComplaintRecyclerViewAdapter.SwitchState.REPAIR) {
            presenter.loadRepairs(phoneNo, 1);
        } else {
            presenter.loadComplaints(phoneNo, 1);
        }
    }

    @Override
    protected ListAdapter<List<ListData>> createAdapter() {
        return new MyServiceControlRepairAndComplaintRecyclerViewAdapter(getContext());
    }

    @Override
    public int getDecorationType() {
        return 3;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection fills presenter, which initView, the load handlers and onDetach all use.
        getComponent().inject(this);
        if (getArguments() != null) {
            phoneNo = getArguments().getString("phoneNO");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @OnClick({R.id.ll_my_service_control_repair_onclick,
            R.id.ll_my_service_control_complaint_onclick})
    void switchOnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_my_service_control_repair_onclick:
                ((MyServiceControlRepairAndComplaintRecyclerViewAdapter) adapter).setSwitchState(MyServiceControlRepairAndComplaintRecyclerViewAdapter.SwitchState.REPAIR);
                // This brings back the list when repair rows exist, replacing an empty view that
                // may have been left by the complaint mode.
                if (adapter.getItemCount() != 0)
                    recyclerView.showRecyclerView();
                switchState = MyServiceControlRepairAndComplaintRecyclerViewAdapter.SwitchState.REPAIR;
                textViewType.setText("报修记录");
                break;
            case R.id.ll_my_service_control_complaint_onclick:
                ((MyServiceControlRepairAndComplaintRecyclerViewAdapter) adapter).setSwitchState(MyServiceControlRepairAndComplaintRecyclerViewAdapter.SwitchState.COMPLAINT);
                switchState = MyServiceControlRepairAndComplaintRecyclerViewAdapter.SwitchState.COMPLAINT;
                textViewType.setText("投诉记录");
                if (adapter.getItemCount() == 0) {
                    // Turning refreshing on sends the response through showRecords' replace path,
                    // whose setItems call creates the complaint list.
                    recyclerView.setRefresh(true);
                    presenter.loadComplaints(phoneNo, 1);
                }
                break;
        }
    }
}
