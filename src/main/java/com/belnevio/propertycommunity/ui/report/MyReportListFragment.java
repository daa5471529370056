/*
 * Shows a paged list of the current staff member's reports, loading pages through
 * ReportListPresenter and rendering them with MyReporListAdapter inside a pull-to-refresh,
 * load-more list with section headers. initView injects dependencies, attaches the fragment as the
 * presenter's view and requests page 1. The presenter answers through showReportList or showError.
 * Refresh restarts at page 1, and load-more requests the page held in pageIndex. The host activity
 * must implement OnReportActionListener; that listener is handed to the adapter and also receives
 * the add menu action.
 */
package com.belnevio.propertycommunity.ui.report;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.TCApplication;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.MyReportListData;
import com.belnevio.propertycommunity.ui.base.BaseFragment;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.LoadingFooter;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.util.List;

import javax.inject.Inject;

import unnamed.ActivityComponentImpl;
import unnamed.ActivityModule;
import unnamed.LoadingFooterHelper;
import unnamed.AppLogger;
import unnamed.ReportListPresenter;
import unnamed.ReportListView;
import unnamed.RequestFactory;
import unnamed.SectionDecoration;
import unnamed.PropertyPreferences;

public class MyReportListFragment extends BaseFragment implements PullLoadMoreRecyclerView.OnPullLoadMoreListener,
        ReportListView{

    /**
     * Argument key for the tab; onCreate reads the same literal key back.
     */
    private static final String ARG_PARAM1 = "tab_position";

    /**
     * Tab 0 shows the toolbar and requests every report state. Tab 1 hides the toolbar and
     * requests state "2". The value is set only from the arguments in onCreate.
     */
    private int tabPosition;

    @Inject
    public ReportListPresenter reportPresenter;
    @Inject
    public PropertyPreferences userInfo;

    private OnReportActionListener listener;

    @Bind(R.id.fragment_my_report_list_recyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;

    /**
     * showReportList sets this to 2 after a fresh load and increments it after each appended page.
     */
    private int pageIndex = 1;  //分页索引
    private MyReporListAdapter adapter;

    public static MyReportListFragment newInstance(int tabPosition) {
        MyReportListFragment fragment = new MyReportListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, tabPosition);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_report_list;
    }

    /**
     * Maps the tab to the state sent with each request. Tab 1 gives "2"; tab 0 and any other
     * position give an empty string.
     */
    private String getReportState(){
        String reportState = "";
        switch (tabPosition){
            case 0:
                reportState = "";
                break;
            case 1:
                reportState = "2";
                break;
        }
        return reportState;
    }

    @Override
    protected void initView(View rootView) {
        if (tabPosition == 0) {
            toolbar.setVisibility(View.VISIBLE);
            toolbar_title.setText(getString(R.string.my_reports));
            setHasOptionsMenu(true);
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
            ActionBar ab = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (ab != null) {
                ab.setDisplayHomeAsUpEnabled(true);
                ab.setTitle("");
            }
        }else{
            toolbar.setVisibility(View.GONE);
        }
        // Injection must run before attachView and the first request, because both use injected
        // fields.
        ActivityComponentImpl.builder()
                .activityModule(new ActivityModule(getActivity()))
                .applicationComponent(TCApplication.getInstance(getActivity()).getAppComponent())
                .build()
                .inject(this);
        reportPresenter.attachView(this);

        adapter = new MyReporListAdapter(getActivity(), listener,tabPosition);
        pullLoadMoreRecyclerView.setAdapter(adapter);
        pullLoadMoreRecyclerView.setPullLoadMoreListener(this);
        // The decoration caches its headers, so it is told to rebuild them whenever the adapter
        // reports a full data change. The load-more path triggers this through
        // notifyDataSetChanged.
        final SectionDecoration sectionDecoration = new SectionDecoration(adapter);
        pullLoadMoreRecyclerView.getRecyclerView().addItemDecoration(sectionDecoration);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                sectionDecoration.invalidateHeaders();
            }
        });
        // The initial load behaves like a refresh: it puts the list in its refresh state and
        // requests page 1.
        pullLoadMoreRecyclerView.setRefresh(true);
        pageIndex =1;
        ObjectBaseData baseData = RequestFactory.buildReportListRequest(userInfo.getCompanyCode(),userInfo.getStaffId(),
                userInfo.getStaffCode(),String.valueOf(pageIndex),getReportState());
        reportPresenter.loadReportList(baseData);
    }

    @Override
    public void showError(String message) {
        // When nothing is on screen, the error view replaces the list. When rows already exist,
        // they stay and a short snackbar is shown instead. finishLoading ends the loading state in
        // both cases.
        if (adapter.getItemCount() == 0) {
            pullLoadMoreRecyclerView.showErrorView();
            pullLoadMoreRecyclerView.setErrorText(message);
        } else {
            Snackbar.make(toolbar, "网络连接失败！", Snackbar.LENGTH_SHORT).show();
        }
        pullLoadMoreRecyclerView.finishLoading();
    }

    @Override
    public void showReportList(List<MyReportListData> reportListDatas) {
        // A refresh or first load replaces the items and sets the next page to 2. A load-more
        // appends the rows and advances pageIndex. For example, page 1 returns 10 rows, so
        // pageIndex becomes 2; load-more then returns 4 rows, so pageIndex becomes 3 and 14 rows
        // are shown.
        if (!pullLoadMoreRecyclerView.isLoadingMore()) {
            pageIndex =2;
            adapter.setItems(reportListDatas);
        } else {
            pageIndex++;
            adapter.getItems().addAll(reportListDatas);
            adapter.notifyDataSetChanged();
        }

        if(adapter.getItemCount()>0&&!pullLoadMoreRecyclerView.isLoadingMore()){
            pullLoadMoreRecyclerView.showRecyclerView();
        }
        // Sets the footer state. No rows shows the empty view. Fewer than 10 rows in total, or
        // fewer than 10 in this page, marks the end; the 4-row page above gives TheEnd. Otherwise
        // more rows can be loaded, so 10 serves as the page-size threshold.
        if (adapter.getItemCount() == 0) {
            pullLoadMoreRecyclerView.showEmptyView();
            pullLoadMoreRecyclerView.setEmptyText(getString(R.string.my_report_no_data));
            LoadingFooterHelper.setFooterState(pullLoadMoreRecyclerView.getRecyclerView(), LoadingFooter.State.Start);
        }else if (adapter.getItemCount() < 10 || reportListDatas.size() < 10) {
            LoadingFooterHelper.setFooterState(pullLoadMoreRecyclerView.getRecyclerView(), LoadingFooter.State.TheEnd);
        }else{
            LoadingFooterHelper.setFooterState(pullLoadMoreRecyclerView.getRecyclerView(), LoadingFooter.State.Normal);
        }
        pullLoadMoreRecyclerView.finishLoading();
    }

    @Override
    public void onLoadMore() {
        // Load-more uses a separate request builder with the current pageIndex. pageIndex advances
        // only when a page arrives in showReportList, so after a failed load-more the next attempt
        // asks for the same page.
        pullLoadMoreRecyclerView.setRefresh(false);
        ObjectBaseData baseData = RequestFactory.buildReportListMoreRequest(userInfo.getCompanyCode(), userInfo.getStaffId(),userInfo.getStaffCode(), String.valueOf(pageIndex),getReportState());
        reportPresenter.loadReportList(baseData);
    }

    @Override
    public void onRefresh() {
        AppLogger.logDebug("onRefresh.....................");
        // Refresh resets to page 1 and rebuilds the same request as the initial load.
        pageIndex = 1;
        pullLoadMoreRecyclerView.setRefresh(true);
        ObjectBaseData baseData = RequestFactory.buildReportListRequest(userInfo.getCompanyCode(), userInfo.getStaffId(), userInfo.getStaffCode(),String.valueOf(pageIndex),getReportState());
        reportPresenter.loadReportList(baseData);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails immediately if the host cannot receive report actions; initView later hands this
        // listener to the adapter.
        if (context instanceof OnReportActionListener) {
            listener = (OnReportActionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppLogger.logDebug("onCreate..............");
        super.onCreate(savedInstanceState);
        // Without arguments, tabPosition stays 0, which is the tab that shows the toolbar.
        if (getArguments() != null) {
            tabPosition = getArguments().getInt("tab_position");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_my_report, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Injection happens in initView, so the presenter may still be null if the view was never
        // built.
        if (reportPresenter != null) {
            reportPresenter.detachView();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        AppLogger.logDebug("onDetach..............");
        listener = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().onBackPressed();
                break;
            case R.id.add:
                AppLogger.logDebug("add................");
                if (listener != null) {
                    // Sends action "1" with no report item. ReportWaitingActivity handles that
                    // action by opening a new MyReportFragment and does not use the item.
                    listener.onReportAction(null, "1");
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        AppLogger.logDebug("onPause...............");
        // Any in-flight list request is cancelled when the fragment pauses; a later refresh or
        // load-more starts a new one.
        reportPresenter.cancelRequest();
    }

    /**
     * In ReportWaitingActivity, actionType "0" opens the given item's detail and "1" opens a new
     * report form. "0" needs a non-null item.
     */
    public interface OnReportActionListener {
        void onReportAction(MyReportListData item, String actionType);
    }
}
