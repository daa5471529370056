/*
 * Shows one tab of paged report records in a pull-to-refresh, load-more list backed by an injected
 * presenter. onCreate reads the tab position and name, and onAttach requires the host to implement
 * ReportItemClickListener. initView injects dependencies, wires the adapter and day-header
 * decoration, and requests page 1. Refresh and load-more build the same request with a different
 * page number. The presenter answers through showReportList or showError. Those callbacks either
 * replace or append the rows, advance pageIndex, and set the footer to show whether more pages may
 * follow.
 */
package com.belnevio.propertycommunity.ui.report;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.TCApplication;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.ReportWaitingListData;
import com.belnevio.propertycommunity.ui.base.BaseFragment;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.LoadingFooter;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.util.List;

import javax.inject.Inject;

import unnamed.ActivityComponentImpl;
import unnamed.ActivityModule;
import unnamed.SectionDecoration;
import unnamed.LoadingFooterHelper;
import unnamed.ReportWaitingListPresenter;
import unnamed.ReportWaitingListView;
import unnamed.RequestFactory;
import unnamed.PropertyPreferences;

public class ReportWaitingListFragment extends BaseFragment implements PullLoadMoreRecyclerView.OnPullLoadMoreListener, ReportWaitingListView {
    @Inject
    public ReportWaitingListPresenter presenter;
    @Inject
    public PropertyPreferences userInfo;
    @Bind(R.id.fragment_report_waiting_list_recyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    /**
     * Next page to request: onRefresh resets it to 1, and a successful replacing load sets it to
     * 2. Each successful append adds one, so after page 1 and one load-more it is 3.
     */
    private int pageIndex = 1;
    private int tabPosition;
    private String tabName;
    private ReportWaitingListAdapter adapter;
    private ReportWaitingListFragment.ReportItemClickListener listener;

    public static ReportWaitingListFragment newInstance(int tabPosition, String tabName) {
        ReportWaitingListFragment fragment = new ReportWaitingListFragment();
        Bundle args = new Bundle();
        args.putInt("tab_position", tabPosition);
        args.putString("tab_name", tabName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Maps the tab to the request's report type: tab 0 gives "1" and tab 2 gives "2", while any
     * other tab leaves the type empty.
     */
    private String getReportType() {
        String reportType = "";
        switch (tabPosition) {
            case 0:
                reportType = "1";
                break;
            case 2:
                reportType = "2";
                break;
        }
        return reportType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_report_waiting_list;
    }

    @Override
    protected void initView(View view) {
        // Injection must run before the presenter and userInfo fields are used below.
        ActivityComponentImpl.builder().activityModule(new ActivityModule(getActivity()))
                .applicationComponent(TCApplication.getInstance(getActivity()).getAppComponent())
                .build().inject(this);

        presenter.attachView(this);
        // The listener comes from onAttach, and the adapter keeps its own reference for row
        // clicks.
        adapter = new ReportWaitingListAdapter(getActivity(), listener, tabPosition);
        pullLoadMoreRecyclerView.setAdapter(adapter);
        pullLoadMoreRecyclerView.setPullLoadMoreListener(this);
        final SectionDecoration decoration = new SectionDecoration(adapter);
        pullLoadMoreRecyclerView.getRecyclerView().addItemDecoration(decoration);
        // Section headers are cached by the decoration, so any full data change must invalidate
        // them to match the new rows.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                decoration.invalidateHeaders();
            }
        });
        // The first load always asks for page "1" regardless of pageIndex.
        pullLoadMoreRecyclerView.setRefresh(true);
        ObjectBaseData baseData = RequestFactory.buildReportListRequest(userInfo.getCompanyCode(), userInfo.getStaffId(),
                userInfo.getStaffCode(), "1", getReportType());
        presenter.loadReportList(baseData);
    }

    @Override
    public void showError(String error) {
        // An empty list shows the full error view with the message. A non-empty list keeps its
        // rows and only shows a short network-failure snackbar.
        if (adapter.getItemCount() == 0) {
            pullLoadMoreRecyclerView.showErrorView();
            pullLoadMoreRecyclerView.setErrorText(error);
        } else {
            Snackbar.make(pullLoadMoreRecyclerView, "网络连接失败！", Snackbar.LENGTH_SHORT).show();
        }
        pullLoadMoreRecyclerView.finishLoading();
    }

    @Override
    public void showReportList(List<ReportWaitingListData> reportDatas) {
        // The list's own load-more flag decides whether the result replaces or extends the rows.
        // Appending goes through getItems plus notifyDataSetChanged, which also fires the
        // header-invalidating observer.
        if (!pullLoadMoreRecyclerView.isLoadingMore()) {
            pageIndex = 2;
            adapter.setItems(reportDatas);
        } else {
            pageIndex++;
            adapter.getItems().addAll(reportDatas);
            adapter.notifyDataSetChanged();
        }

        if (adapter.getItemCount() > 0 && !pullLoadMoreRecyclerView.isLoadingMore()) {
            pullLoadMoreRecyclerView.showRecyclerView();
        }

        if (adapter.getItemCount() == 0) {
            pullLoadMoreRecyclerView.showEmptyView();
            pullLoadMoreRecyclerView.setEmptyText(getString(R.string.report_waiting_no_data));
            LoadingFooterHelper.setFooterState(pullLoadMoreRecyclerView.getRecyclerView(), LoadingFooter.State.Start);
        } else if (adapter.getItemCount() >= 10 && reportDatas.size() >= 10) {
            LoadingFooterHelper.setFooterState(pullLoadMoreRecyclerView.getRecyclerView(), LoadingFooter.State.Normal);
        } else {
            LoadingFooterHelper.setFooterState(pullLoadMoreRecyclerView.getRecyclerView(), LoadingFooter.State.TheEnd);
        }

        pullLoadMoreRecyclerView.finishLoading();
    }

    @Override
    public void onLoadMore() {
        // Turns off refresh mode so showReportList later takes the append branch for this
        // response.
        pullLoadMoreRecyclerView.setRefresh(false);
        ObjectBaseData baseData = RequestFactory.buildReportListRequest(userInfo.getCompanyCode(), userInfo.getStaffId(),
                userInfo.getStaffCode(), String.valueOf(pageIndex), getReportType());
        presenter.loadReportList(baseData);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        pullLoadMoreRecyclerView.setRefresh(true);
        ObjectBaseData baseData = RequestFactory.buildReportListRequest(userInfo.getCompanyCode(), userInfo.getStaffId(),
                userInfo.getStaffCode(), String.valueOf(pageIndex), getReportType());
        presenter.loadReportList(baseData);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement ReportItemClickListener, otherwise attaching throws a
        // RuntimeException.
        if (context instanceof ReportWaitingListFragment.ReportItemClickListener) {
            listener = (ReportWaitingListFragment.ReportItemClickListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Arguments are read here so tabPosition is set before initView builds the adapter and
            // request.
            tabPosition = getArguments().getInt("tab_position");
            tabName = getArguments().getString("tab_name");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the view from the presenter when the fragment is destroyed.
        presenter.detachView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Receives the tapped row's data together with the tab it came from, so one host can handle
     * all tabs.
     */
    public interface ReportItemClickListener {
        void onItemClick(ReportWaitingListData reportData, int tabPosition);
    }

}
