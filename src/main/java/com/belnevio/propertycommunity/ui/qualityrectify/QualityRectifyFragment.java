/*
 * Shows a paged, searchable list of quality rectification tasks and acts as the view for
 * QualityRectifyPresenter2. initViews injects dependencies, registers on the event bus, attaches
 * to the presenter, builds the adapter with the host's OnItemSelectedListener and requests page 1;
 * results come back through showRectifyItems or showMessage. pageIndex holds the next page to ask
 * for. Keyboard search and pull-to-refresh go through saveRectifyData instead, and a String posted
 * on the bus reloads page 1. Requests are cancelled on pause, the view is detached on detach and
 * the bus is unregistered on destroy.
 */
package com.belnevio.propertycommunity.ui.qualityrectify;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.TCApplication;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.QualityRectifyData;
import com.belnevio.propertycommunity.ui.base.BaseFragment;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.LoadingFooter;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.util.List;

import javax.inject.Inject;

import unnamed.ActivityComponentImpl;
import unnamed.ActivityModule;
import unnamed.EventBusProvider;
import unnamed.EventSubscribe;
import unnamed.LoadingFooterHelper;
import unnamed.AppLogger;
import unnamed.PropertyPreferences;
import unnamed.QualityRectifyPresenter2;
import unnamed.QualityRectifyView2;
import unnamed.RequestFactory;

/**
 * A fragment representing a list of Items.
 * <p/>
 * Activities containing this fragment MUST implement the {@link OnItemSelectedListener}
 * interface.
 */
public class QualityRectifyFragment extends BaseFragment implements PullLoadMoreRecyclerView.OnPullLoadMoreListener, QualityRectifyView2 {

    /**
     * Public and static, so every instance and other classes share it; chooseEvent sets it true
     * and this class never clears it.
     */
    public static boolean chooseRefreshing = false;
    @Inject
    public PropertyPreferences userInfoProvider;
    @Inject
    public EventBusProvider eventBus;
    @Inject
    public QualityRectifyPresenter2 presenter;
    private QualityRectifyAdapter adapter;
    private List<QualityRectifyData> dataList;
    @Bind(R.id.fragment_quality_rectify_recyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    /**
     * Set from the column-count argument in onCreate, otherwise 1.
     */
    private int columnCount = 1;
    private OnItemSelectedListener listener;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tool_title)
    TextView tool_title;
    @Bind(R.id.fragment_quality_rectify_edittext)
    EditText editText;
    /**
     * Next 1-based page to request, sent as a string.
     */
    private int pageIndex = 1;
    private String initialKeyword = "";
    /**
     * Last submitted search text, reused by refresh, load-more and chooseEvent so paging stays
     * within the search.
     */
    private String searchKeyword = "";

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public QualityRectifyFragment() {
    }

    /**
     * Stores columnCount under the key onCreate reads, so the value survives when the system
     * recreates the fragment from its arguments.
     */
    @SuppressWarnings("unused")
    public static QualityRectifyFragment newInstance(int columnCount) {
        QualityRectifyFragment fragment = new QualityRectifyFragment();
        Bundle args = new Bundle();
        args.putInt("column-count", columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 初始化搜索
     */
    private void setupSearch() {
        // Only the search action is handled; other editor actions return false and get default
        // handling.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager inputMgr = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the keyboard using the window token of the activity's focused view.
                    inputMgr.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    AppLogger.logDebug("searchtext-------->" + editText.getText().toString());
                    // Search restarts paging and saves the keyword before building the request, so
                    // later load-more calls keep filtering by it.
                    pageIndex = 1;
                    searchKeyword = editText.getText().toString();
                    ObjectBaseData baseData = RequestFactory.buildRectifyRequest(userInfoProvider.getCompanyCode(), userInfoProvider.getStaffCode(), String.valueOf(pageIndex), searchKeyword);
                    presenter.saveRectifyData(baseData, false);
                    handled = true;
                }
                return handled;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_quality_rectify;
    }

    @Override
    protected void initViews(View rootView) {
        tool_title.setText(getString(R.string.quality_rectify_task));
        toolbar.setNavigationIcon(ContextCompat.getDrawable(getActivity(), R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        // Injection must come first: eventBus, presenter and userInfoProvider are null until this
        // call fills them.
        ActivityComponentImpl.builder().activityModule(new ActivityModule(getActivity()))
                .applicationComponent(TCApplication.getInstance(getActivity()).getAppComponent())
                .build().inject(this);

        eventBus.getBus().register(this);

        presenter.attachView(this);


        // listener was set in onAttach, so row taps reach the host activity.
        adapter = new QualityRectifyAdapter(getActivity(), listener);
        pullLoadMoreRecyclerView.setAdapter(adapter);
        pullLoadMoreRecyclerView.setPullLoadMoreListener(this);
        pullLoadMoreRecyclerView.setRefresh(true);

        setupSearch();

        pageIndex = 1;
        // The list load uses the staff id, while the search and refresh requests use the staff
        // code.
        presenter.loadQualityCheckPlans(userInfoProvider.getCompanyCode(), userInfoProvider.getStaffId(), String.valueOf(pageIndex), searchKeyword);
    }

    @Override
    public void showMessage(String message) {
        // With no rows, the error view replaces the list and shows message. With rows already
        // shown, a fixed network-failure snackbar appears instead, and message is not shown.
        if (adapter.getItemCount() == 0) {
            pullLoadMoreRecyclerView.showErrorView();
            pullLoadMoreRecyclerView.setErrorText(message);
        } else {
            Snackbar.make(toolbar, "网络连接失败！", Snackbar.LENGTH_SHORT).show();
        }
        // Ends the loading indicator in both cases.
        pullLoadMoreRecyclerView.finishLoading();
    }

    @Override
    public void showRectifyItems(List<QualityRectifyData> datas) {
        // A result that isn't a load-more replaces the list and sets the next page to 2. A
        // load-more result appends its rows and advances pageIndex, for example from 2 to 3.
        if (!pullLoadMoreRecyclerView.isLoadingMore()) {
            pageIndex = 2;
            dataList = datas;
            adapter.setItems(datas);
        } else {
            pageIndex++;
            adapter.addItems(datas);
        }

        // Leaves an empty or error view only for a fresh result; during load-more the list is
        // already showing.
        if (adapter.getItemCount() > 0) {
            if (!pullLoadMoreRecyclerView.isLoadingMore()) {
                pullLoadMoreRecyclerView.showRecyclerView();
            }
        }

        // Footer state: no rows gives Start plus the empty text; fewer than 10 rows in all, or
        // fewer than 10 in this page, gives TheEnd; otherwise Normal, so load-more can go on. For
        // example, a first page of 10 gives Normal, and a next page of 4 gives TheEnd.
        if (adapter.getItemCount() == 0) {
            pullLoadMoreRecyclerView.showEmptyView();
            pullLoadMoreRecyclerView.setEmptyText(getString(R.string.quality_rectify_plan_no_data));
            LoadingFooterHelper.setFooterState(pullLoadMoreRecyclerView.getRecyclerView(), LoadingFooter.State.Start);
        } else if (adapter.getItemCount() < 10 || datas.size() < 10) {
            LoadingFooterHelper.setFooterState(pullLoadMoreRecyclerView.getRecyclerView(), LoadingFooter.State.TheEnd);
        } else {
            LoadingFooterHelper.setFooterState(pullLoadMoreRecyclerView.getRecyclerView(), LoadingFooter.State.Normal);
        }

        pullLoadMoreRecyclerView.finishLoading();
    }

    /**
     * Called through the event bus for any posted String. taskId is only logged; page 1 is
     * reloaded with the current keyword.
     */
    @EventSubscribe
    public void chooseEvent(String taskId) {
        AppLogger.logDebug("chooseEvent---taskId----->" + taskId);
        chooseRefreshing = true;
        pullLoadMoreRecyclerView.setRefresh(true);
        pageIndex = 1;
        presenter.loadQualityCheckPlans(userInfoProvider.getCompanyCode(), userInfoProvider.getStaffId(), String.valueOf(pageIndex), searchKeyword);
    }

    @Override
    public void onLoadMore() {
        // Requests the pageIndex left by the last result and turns the refresh indicator off while
        // paging.
        pullLoadMoreRecyclerView.setRefresh(false);
        presenter.loadQualityCheckPlans(userInfoProvider.getCompanyCode(), userInfoProvider.getStaffId(), String.valueOf(pageIndex), searchKeyword);
    }

    @Override
    public void onRefresh() {
        // Refresh runs only when the presenter counts zero unrectified and zero rectified for this
        // company and staff id. The request then always asks for page "1". Otherwise the
        // quality_please_commit text is shown and loading ends without a request.
        if (presenter.countUnrectified(userInfoProvider.getCompanyCode(), userInfoProvider.getStaffId()) == 0 && presenter.countRectified(userInfoProvider.getCompanyCode(), userInfoProvider.getStaffId()) == 0) {
            pullLoadMoreRecyclerView.setRefresh(true);
            ObjectBaseData baseData = RequestFactory.buildRectifyRequest(userInfoProvider.getCompanyCode(), userInfoProvider.getStaffCode(), "1", searchKeyword);
            presenter.saveRectifyData(baseData, true);
        } else {
            Snackbar.make(toolbar, getString(R.string.quality_please_commit), Snackbar.LENGTH_SHORT).show();
            pullLoadMoreRecyclerView.finishLoading();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnItemSelectedListener; otherwise attaching throws
        // RuntimeException.
        if (context instanceof OnItemSelectedListener) {
            listener = (OnItemSelectedListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            columnCount = getArguments().getInt("column-count");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews.
        eventBus.getBus().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // presenter stays null until initViews injects it, hence the check.
        if (presenter != null) {
            presenter.detachView();
        }
        listener = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both cases fall through to the superclass result, so these ids are never reported as
        // consumed here; R.id.choose only logs.
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().onBackPressed();
                break;
            case R.id.choose:
                AppLogger.logDebug("筛选...........");
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Cancels outstanding presenter requests so no results are delivered while paused.
        presenter.cancelRequests();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Implemented by the host activity and handed to the adapter to report which task row was
     * tapped.
     */
    public interface OnItemSelectedListener {
        void onRectifyItemClick(QualityRectifyData item);
    }
}
