/*
 * Paged list of cost entries for one phone number, with a title showing the total owed. initViews
 * attaches the presenter, listens for pull-to-refresh and load-more, and requests page 1. Results
 * arrive in showCostList, which uses the recycler's refreshing flag to choose between replacing
 * the list and appending to it. Pages hold ten entries: a shorter page marks the footer as the
 * end, while a full page leaves it ready to load more.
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

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.MyServiceControlCostType;
import com.belnevio.propertycommunity.ui.base.ListAdapter;
import com.belnevio.propertycommunity.ui.devices.RefreshRecyclerFragment;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.LoadingFooter;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.util.List;

import javax.inject.Inject;

import unnamed.CostInfoPresenter;
import unnamed.CostListView;
import unnamed.LoadingFooterHelper;

public class MyServiceControlCostInfoFragment extends RefreshRecyclerFragment<List<MyServiceControlCostType>> implements PullLoadMoreRecyclerView.OnPullLoadMoreListener, CostListView {


    @Inject
    public CostInfoPresenter presenter;
    @Bind(R.id.tv_my_service_cost_title)
    TextView costTitle;
    private String phoneNo;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_service_control_cost_info;
    }

    /**
     * The key "phoneNO" must match the one read in onCreate.
     */
    public static Fragment newInstance(String phoneNo) {
        MyServiceControlCostInfoFragment fragment = new MyServiceControlCostInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("phoneNO", phoneNo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews(View v) {
        super.initViews(v);
        presenter.attachView(this);
        recyclerView.setPullLoadMoreListener(this);
        // The list is marked refreshing before the first load, so showCostList treats page 1 as a
        // replacement, not an append.
        recyclerView.setRefresh(true);
        presenter.loadCosts(phoneNo, 1);
    }


    @Override
    protected ListAdapter<List<MyServiceControlCostType>> createAdapter() {
        return new MyServiceControlCostInfoRecyclerAdapter(getContext());
    }

    @Override
    public void showCostList(List<MyServiceControlCostType> costs, String total) {
        if (!TextUtils.isEmpty(total))
            costTitle.setText(String.format("欠费总额：%s元", total));
        if (recyclerView != null) {

            // When both the adapter and the response are empty, the empty view is shown and
            // refreshing stops, and the method returns before finishLoading.
            if ((adapter.getItems() == null || adapter.getItems().isEmpty()) && costs.isEmpty()) {
                recyclerView.showEmptyView();
                recyclerView.setEmptyText("暂无数据");
                recyclerView.setRefresh(false);
                return;
            } else if (recyclerView.isRefreshing()) {
                // While refreshing, a non-empty page replaces the adapter's contents; an empty
                // page keeps the old rows and shows an already-up-to-date notice.
                if (!costs.isEmpty()) {
                    recyclerView.setRefresh(false);
                    recyclerView.showRecyclerView();
                    if (adapter.getItems() != null) {
                        adapter.getItems().clear();
                    }
                    adapter.setItems(costs);
                    // For example, 7 entries set the footer to TheEnd, while 10 entries set it to
                    // Start so load-more can fetch page 2.
                    if ((costs.size() < 10)) {
                        LoadingFooterHelper.setFooterState(recyclerView.getRecyclerView(), LoadingFooter.State.TheEnd);
                    } else {
                        LoadingFooterHelper.setFooterState(recyclerView.getRecyclerView(), LoadingFooter.State.Start);
                    }
                } else {
                    Snackbar snackbar = Snackbar.make(getView(), "已经为最新数据", Snackbar.LENGTH_LONG);
                    snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                    snackbar.show();
                }

            } else if (!costs.isEmpty()) {
                // When not refreshing, the page came from load-more and is appended with addItems.
                if (costs.size() < 10) {
                    adapter.addItems(costs);
                    LoadingFooterHelper.setFooterState(recyclerView.getRecyclerView(), LoadingFooter.State.TheEnd);
                } else {
                    adapter.addItems(costs);
                    LoadingFooterHelper.setFooterState(recyclerView.getRecyclerView(), LoadingFooter.State.Start);
                }
            } else {
                // An empty load-more page ends paging.
                LoadingFooterHelper.setFooterState(recyclerView.getRecyclerView(), LoadingFooter.State.TheEnd);
            }
            recyclerView.finishLoading();
        }
    }

    @Override
    public void showError(String message) {
        Snackbar snackbar = Snackbar.make(getView(), message, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        snackbar.show();
    }


    @Override
    public void onLoadMore() {

        // Derives the next page from the rows already shown, assuming ten per page: 20 rows gives
        // page 3, and 25 rows gives 2+1, also page 3.
        int page = adapter.getItemCount() / 10;
        presenter.loadCosts(phoneNo, page + 1);

    }

    @Override
    public void onRefresh() {
        // The refresh flag is set before the request so the reply replaces the list instead of
        // being appended.
        recyclerView.setRefresh(true);
        presenter.loadCosts(phoneNo, 1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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

    @Override
    public int getDecorationType() {
        return 10;
    }
}
