/*
 * Loads the complaint list page by page through an injected presenter and shows it in a
 * pull-to-refresh list, 20 records per page. A refresh or a filter change requests page 1 with
 * refresh on, while load-more turns refresh off and asks for the next page. showComplainStats uses
 * the refresh flag to decide whether to replace or append the rows. Filters arrive from the host
 * activity through applyFilter, and the total count is passed back to that activity for its title.
 */
package com.belnevio.propertycommunity.ui.complain;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.View;

import butterknife.Bind;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.ComplainList;
import com.belnevio.propertycommunity.data.model.response.ComplainNumData;
import com.belnevio.propertycommunity.ui.base.BaseFragment;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.LoadingFooter;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.util.List;

import javax.inject.Inject;

import unnamed.ComplainListPresenter;
import unnamed.ComplainListView;
import unnamed.LoadingFooterHelper;
import unnamed.RequestFactory;
import unnamed.PropertyPreferences;

public class ComplainCheckListFragment extends BaseFragment
        implements ComplainCheckAdapter.OnItemClickListener,
        PullLoadMoreRecyclerView.OnPullLoadMoreListener, ComplainListView {


    /**
     * Sent with every request. The first load uses these starting values: empty for type and
     * state, null for source and time.
     */
    private String typeFilter = "";
    private String stateFilter = "";
    private String sourceFilter;
    private String timeFilter;

    public @Inject
    ComplainListPresenter presenter;
    public @Inject PropertyPreferences dataManager;
    private String communityId;
    private String customerId;
    private String userId;

    @Bind(R.id.list_view)
    PullLoadMoreRecyclerView mListView;
    private ComplainCheckAdapter adapter;

    public ComplainCheckListFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recycler_view;
    }

    @Override
    public void initViews(View view) {
        // The adapter and listeners are wired up before the first request so the response has
        // somewhere to go. Refresh is on, so that first response replaces the list.
        this.adapter = new ComplainCheckAdapter(this.getContext());
        this.mListView.setAdapter(this.adapter);
        this.mListView.setPullLoadMoreListener(this);
        this.mListView.setRefresh(true);
        this.adapter.setOnItemClickListener(this);

        // Injection must come before presenter or dataManager is used, because both are null until
        // then.
        getComponent().inject(this);
        presenter.attachView(this);

        communityId = dataManager.getStaffId();
        customerId = dataManager.getStaffName();
        userId = dataManager.getCompanyCode();

        // Requests page 1 with the current filters; userId carries the company code.
        ObjectBaseData data = RequestFactory.complainListRequest(userId, stateFilter, typeFilter,
                timeFilter, sourceFilter, String.valueOf(1));
        presenter.loadComplainStats(data);

    }

    @Override
    public void onItemClick(ComplainList item) {
        // Opens the detail screen for the tapped record, passing its id, valid flag, state, order
        // number and a constant 1.
        ComplainDetailActivity.start(
                this.getActivity(),
                item.getId(),
                item.getValid_flag(),
                item.getState(),
                item.getComplain_order(),
                "1");
    }


    @Override
    public void showComplainStats(ComplainNumData numData, List<ComplainList> items) {
        // A refresh replaces the list. If records arrived, the title count comes from numData, and
        // the footer shows the end when fewer than 20 arrived, so 12 records mean there is no
        // further page. If none arrived, the empty view appears and the count drops to 0.
        if (mListView.isRefreshing()) {

            if (adapter.getItems() != null) {
                adapter.getItems().clear();
            }
            if (!items.isEmpty()) {
                if (numData != null) {
                    ((ComplainCheckActivity) getActivity()).setComplainCount(numData.getTotleNum());
                }
                mListView.setRefresh(false);

                mListView.showRecyclerView();
                if (adapter.getItems() != null) {
                    adapter.getItems().clear();
                }
                adapter.setItems(items);

                if (items.size() < 20) {
                    LoadingFooterHelper.setFooterState(mListView.getRecyclerView(), LoadingFooter.State.TheEnd);
                } else {
                    LoadingFooterHelper.setFooterState(mListView.getRecyclerView(), LoadingFooter.State.Normal);
                }
            } else {
                mListView.showEmptyView();
                mListView.setEmptyText("暂无数据");
                mListView.setRefresh(false);
                ((ComplainCheckActivity) getActivity()).setComplainCount("0");
            }
        } else {
            // Load-more appends: a full page of 20 leaves the footer ready to load again, while a
            // short or empty page marks the end.
            Log.i("GdListViewFragment", "setGdListData()加载更多  datas.isEmpty()：" + items.isEmpty());
            if (!items.isEmpty()) {
                if (items.size() < 20) {
                    adapter.addItems(items);
                    LoadingFooterHelper.setFooterState(mListView.getRecyclerView(), LoadingFooter.State.TheEnd);
                } else {
                    adapter.addItems(items);
                    LoadingFooterHelper.setFooterState(mListView.getRecyclerView(), LoadingFooter.State.Start);
                }
            } else {
                LoadingFooterHelper.setFooterState(mListView.getRecyclerView(), LoadingFooter.State.TheEnd);
            }
        }
        // Ends the loading indicator whichever branch ran.
        mListView.finishLoading();
    }

    @Override
    public void showError(String message) {
        // If nothing is shown yet, the error view replaces the list; otherwise the loaded rows
        // stay and a short network-failure snackbar appears instead.
        if (adapter.getItemCount() == 0) {
            this.mListView.showErrorView();
            this.mListView.setErrorText(message);
        } else {
            Snackbar.make(this.mListView, "网络连接失败！", Snackbar.LENGTH_SHORT).show();
        }
        mListView.finishLoading();
    }

    @Override
    public void showSubmitResult(String message, String status) {
    }

    /**
     * Stores the new filters, drops the shown rows, turns refresh on and resets the footer, so the
     * page-1 reply to onRefresh is treated as a new list.
     */
    public void applyFilter(String state1, String type1, String time1, String source1) {

        stateFilter = state1;
        typeFilter = type1;
        timeFilter = time1;
        sourceFilter = source1;

        if (adapter.getItems() != null) {
            adapter.getItems().clear();
            adapter.setItems(null);
        }
        mListView.clearAnimation();
        mListView.setRefresh(true);
        LoadingFooterHelper.setFooterState(mListView.getRecyclerView(), LoadingFooter.State.Normal);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        mListView.setRefresh(true);
        ObjectBaseData data = RequestFactory.complainListRequest(userId, stateFilter, typeFilter,
                timeFilter, sourceFilter, String.valueOf(1));
        presenter.loadComplainStats(data);
    }

    @Override
    public void onLoadMore() {
        // Refresh is turned off so showComplainStats treats the result as load-more and appends it.
        mListView.setRefresh(false);
        // The next page is worked out from the rows loaded so far, assuming full pages of 20: 40
        // rows give 40/20 + 1 = 3.
        int pageNo = this.adapter.getItemCount() / 20 + 1;
        Log.i("Complain", "pageNo = " + pageNo);
        ObjectBaseData data = RequestFactory.complainListRequest(userId, stateFilter, typeFilter,
                timeFilter, sourceFilter, String.valueOf(pageNo));
        presenter.loadComplainStats(data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the attachView call in initViews.
        presenter.detachView();
    }
}
