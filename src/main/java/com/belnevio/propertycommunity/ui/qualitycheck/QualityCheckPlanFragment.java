/*
 * Shows a paged, searchable list of quality-check plans for the signed-in staff member and hands a
 * chosen plan to the host activity through OnPlanSelectListener, which onAttach requires.
 * initViews injects the dependencies, registers with the event bus and attaches itself as the
 * presenter's view, then requests the first page of plans and the staff list. The presenter
 * answers through showPlans, showStaffList and showMessage. pageIndex, keyword and staffCode are
 * shared by search, the staff filter, pull-to-refresh and load-more: each builds its request from
 * them, and showPlans moves pageIndex on after each page arrives.
 */
package com.belnevio.propertycommunity.ui.qualitycheck;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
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
import com.belnevio.propertycommunity.data.model.response.QualityCheckPlanData;
import com.belnevio.propertycommunity.data.model.response.StaffData;
import com.belnevio.propertycommunity.ui.base.BaseFragment;
import com.belnevio.propertycommunity.ui.views.popwindow.ChoosePopView;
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
import unnamed.QualityCheckPlanPresenter;
import unnamed.QualityCheckPlanView;
import unnamed.RequestFactory;

/**
 * A fragment representing a list of Items.
 * <p/>
 * Activities containing this fragment MUST implement the {@link OnPlanSelectListener}
 * interface.
 */
public class QualityCheckPlanFragment extends BaseFragment implements PullLoadMoreRecyclerView.OnPullLoadMoreListener, QualityCheckPlanView {

    /**
     * These three are filled by inject in initViews, so they are null until initViews has run.
     */
    @Inject public QualityCheckPlanPresenter presenter;
    @Inject public EventBusProvider eventBus;
    @Inject public PropertyPreferences session;
    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.fragment_quality_check_recyclerView) PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @Bind(R.id.tool_title) TextView tool_title;
    @Bind(R.id.fragment_quality_check_edittext) EditText editText;

    /**
     * Read from the "column-count" argument in onCreate; stays 1 when the fragment has no
     * arguments.
     */
    private int columnCount = 1;
    private OnPlanSelectListener listener;
    private ChoosePopView choosePopView;
    private QualityCheckPlanAdapter adapter;
    private List<QualityCheckPlanData> planList;
    /**
     * Next page to request. showPlans sets it to 2 after a fresh load and adds 1 after each
     * load-more page, so onLoadMore always asks for the page after the last one shown.
     */
    private int pageIndex = 1;

    /**
     * Empty means no staff filter. Set from the pop view choice and cleared by a search;
     * onLoadMore and onRefresh pick their request path by whether it is empty.
     */
    private String staffCode = "";
    /**
     * Last searched text, reused by load-more, the staff filter and a filtered refresh.
     */
    private String keyword = "";

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public QualityCheckPlanFragment() {
    }

    /**
     * The column count goes into the arguments under "column-count" so it survives recreation and
     * is read back in onCreate.
     */
    public static QualityCheckPlanFragment newInstance(int columnCount) {
        QualityCheckPlanFragment fragment = new QualityCheckPlanFragment();
        Bundle args = new Bundle();
        args.putInt("column-count", columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only the IME search action is handled and consumed (returns true); any other action returns
     * false so the editor's default handling still runs.
     */
    private void initSearchListener() {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textview, int actionId, KeyEvent keyEvent) {
                boolean isSearch = false;

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager inputMethodManager = (InputMethodManager) editText.getContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    inputMethodManager
                            .hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    AppLogger.logDebug("searchtext-------->" + editText.getText().toString());
                    // A new search restarts at page 1 with the typed text and drops the staff
                    // filter, so earlier filter choices do not narrow the results.
                    pageIndex = 1;
                    keyword = editText.getText().toString();
                    staffCode = "";
                    // Request built from the session's company code, staff id and staff code, the
                    // page, the keyword and an empty staff filter.
                    ObjectBaseData baseData = RequestFactory.create(session.getCompanyCode(), session.getStaffId(), session.getStaffCode(),
                            String.valueOf(pageIndex), keyword, "");
                    presenter.loadPlans(baseData, false);
                    isSearch = true;
                }

                return isSearch;
            }
        });
    }


    /**
     * Creates the pop view once and reuses it; both showStaffList and the filter menu item call
     * this, so the null check keeps a single instance and listener.
     */
    private void initChoosePopView() {
        if (choosePopView == null) {
            choosePopView = new ChoosePopView(getActivity(), new ChoosePopView.OnStaffSelectListener() {
                @Override
                public void onStaffSelected(StaffData staff) {
                    // Choosing no staff member (null) clears the filter.
                    if (staff == null) {
                        staffCode = "";
                    } else {
                        staffCode = staff.getStaffCode();
                    }
                    pullLoadMoreRecyclerView.setRefresh(true);
                    // A filter change always asks for page 1 with the current keyword and the new
                    // staff code.
                    ObjectBaseData baseData = RequestFactory.create(session.getCompanyCode(), session.getStaffId(), session.getStaffCode(), "1", keyword, staffCode);
                    presenter.loadPlanDetail(baseData);
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_quality_check_plan;
    }

    @Override
    protected void initViews(View view) {
        tool_title.setText(getString(R.string.quality_check_task));
        toolbar.setNavigationIcon(ContextCompat.getDrawable(getActivity(), R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @TargetApi(21)
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        // Injection has to happen before eventBus, presenter and session are used in the lines
        // below.
        ActivityComponentImpl.builder().activityModule(new ActivityModule(getActivity()))
                .applicationComponent(TCApplication.getInstance(getActivity()).getAppComponent()).build().inject(this);
        eventBus.getEventBus().register(this);
        presenter.attachView(this);

        adapter = new QualityCheckPlanAdapter(getActivity(), listener, staffCode);
        pullLoadMoreRecyclerView.setAdapter(adapter);
        pullLoadMoreRecyclerView.setPullLoadMoreListener(this);
        // Shows the refresh indicator for the first load; showPlans or showMessage ends it through
        // finishLoading.
        pullLoadMoreRecyclerView.setRefresh(true);
        initSearchListener();
        pageIndex = 1;
        // The first page goes through queryPlans with page 1, the empty keyword and no staff
        // filter.
        presenter.queryPlans(session.getCompanyCode(), session.getStaffId(), String.valueOf(pageIndex), keyword, staffCode);
        ObjectBaseData baseData = RequestFactory.create(session.getCompanyCode(), session.getStaffId(), session.getStaffCode());
        presenter.loadStaffList(baseData);
    }

    @Override
    public void showMessage(String msg) {
        // With nothing listed the message becomes the list's error view; with items already shown
        // the list stays and a short network-failure snackbar appears instead. Either way the
        // loading indicator is stopped.
        if (adapter.getItemCount() == 0) {
            pullLoadMoreRecyclerView.showErrorView();
            pullLoadMoreRecyclerView.setErrorText(msg);
        } else {
            Snackbar.make(toolbar, "网络连接失败！", Snackbar.LENGTH_SHORT).show();
        }
        pullLoadMoreRecyclerView.finishLoading();
    }

    @Override
    public void showPlans(List<QualityCheckPlanData> dataList) {
        // A response outside load-more replaces the list and sets pageIndex to 2, since page 1 is
        // now shown; a load-more response is appended and pageIndex grows by one. Example: after
        // the first load pageIndex is 2, load-more asks for page 2, and its response makes it 3.
        if (!pullLoadMoreRecyclerView.isLoadingMore()) {
            pageIndex = 2;
            planList = dataList;
            adapter.setItems(dataList);
        } else {
            pageIndex = ++pageIndex;
            adapter.addItems(dataList);
        }
        // Switches to the list only after a fresh load with items; during load-more the list is
        // already on screen.
        if (adapter.getItemCount() > 0 && !pullLoadMoreRecyclerView.isLoadingMore()) {
            pullLoadMoreRecyclerView.showRecyclerView();
        }
        // Footer state: an empty list shows the empty text with state Start; at least 10 items in
        // total and a page of 10 or more gives Normal, so more can load; anything else is TheEnd.
        // Example: 15 items in total with a last page of 5 ends in TheEnd.
        if (adapter.getItemCount() == 0) {
            pullLoadMoreRecyclerView.showEmptyView();
            pullLoadMoreRecyclerView.setEmptyText(getString(R.string.quality_plan_no_data));
            LoadingFooterHelper.setState(pullLoadMoreRecyclerView.getRecyclerView(), LoadingFooter.State.Start);
        } else if (adapter.getItemCount() >= 10 && dataList.size() >= 10) {
            LoadingFooterHelper.setState(pullLoadMoreRecyclerView.getRecyclerView(), LoadingFooter.State.Normal);
        } else {
            LoadingFooterHelper.setState(pullLoadMoreRecyclerView.getRecyclerView(), LoadingFooter.State.TheEnd);
        }
        pullLoadMoreRecyclerView.finishLoading();
    }

    @Override
    public void showStaffList(List<StaffData> staffList) {
        // The filter menu and pop view are set up only when staff come back; an empty or null list
        // leaves the toolbar without the menu.
        if (staffList != null && staffList.size() > 0) {
            tool_title.setText(getString(R.string.quality_check_task));
            setHasOptionsMenu(true);
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setTitle("");
            }
            initChoosePopView();
            choosePopView.setStaffList(staffList);
        }
    }

    @EventSubscribe
    public void refreshEvent(QualityCheckPlanData event) {
    }

    @Override
    public void onLoadMore() {
        // Without a staff filter, the query uses the stored keyword. With a filter, it uses the
        // stored keyword through loadPlans.
        if (TextUtils.isEmpty(staffCode)) {
            pullLoadMoreRecyclerView.setRefresh(false);
            presenter.queryPlans(session.getCompanyCode(), session.getStaffId(), String.valueOf(pageIndex), keyword, staffCode);
        } else {
            pullLoadMoreRecyclerView.setRefresh(false);
            ObjectBaseData baseData = RequestFactory.create(session.getCompanyCode(), session.getStaffId(), session.getStaffCode(), String.valueOf(pageIndex), keyword, staffCode);
            presenter.loadPlans(baseData, false);
        }

    }

    @Override
    public void onRefresh() {
        // Refresh runs only when the presenter's plan count and plan item count for this company
        // and staff are both 0; otherwise a snackbar asks the user to commit first and the
        // indicator is stopped.
        if (presenter.countPlans(session.getCompanyCode(), session.getStaffId()) == 0 && presenter.countPlanItems(session.getCompanyCode(), session.getStaffId()) == 0) {
            if (TextUtils.isEmpty(staffCode)) {
                pullLoadMoreRecyclerView.setRefresh(true);
                // Without a staff filter the keyword is re-read from the edit text, so refresh
                // uses whatever is typed now; with a filter the stored keyword is kept. Both paths
                // request page 1.
                keyword = editText.getText().toString();
                ObjectBaseData baseData = RequestFactory.create(session.getCompanyCode(), session.getStaffId(), session.getStaffCode(), "1", keyword, staffCode);
                presenter.loadPlans(baseData, true);
            } else {
                pullLoadMoreRecyclerView.setRefresh(true);
                ObjectBaseData baseData = RequestFactory.create(session.getCompanyCode(), session.getStaffId(), session.getStaffCode(), "1", keyword, staffCode);
                presenter.loadPlans(baseData, true);
            }
        } else {
            Snackbar.make(toolbar, getString(R.string.quality_please_commit), Snackbar.LENGTH_SHORT).show();
            pullLoadMoreRecyclerView.finishLoading();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnPlanSelectListener; any other context makes attaching
        // fail.
        if (context instanceof OnPlanSelectListener) {
            listener = (OnPlanSelectListener) context;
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
        inflater.inflate(R.menu.menu_quality_plan, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews.
        eventBus.getEventBus().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // presenter is still null if the fragment is detached before initViews injected it.
        if (presenter != null) {
            presenter.detachView();
        }
        // Drops the reference to the activity set in onAttach.
        listener = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Home acts as back; "choose" opens the staff filter as a drop-down under the toolbar.
            case android.R.id.home:
                getActivity().onBackPressed();
                break;
            case R.id.choose:
                AppLogger.logDebug("筛选...........");
                initChoosePopView();
                choosePopView.showAsDropDown(toolbar, 0, 0);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pending presenter requests are cancelled whenever the fragment pauses.
        presenter.cancelSubscriptions();
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnPlanSelectListener {
        /**
         * staffCode is the filter in use when the plan was picked.
         */
        void onPlanSelected(QualityCheckPlanData plan, String staffCode);
    }
}
