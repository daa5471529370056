/*
 * Shows the tasks of one quality-check plan for a chosen day, and lets the user pick another day
 * from a calendar popup. onCreate reads the plan and a staff code from the arguments. initViews
 * then injects dependencies, attaches the fragment to the presenter and requests the plan's tasks
 * and the current month's data. The presenter replies through showTasks, showMonthTasks and
 * showError, and a bus event triggers a fresh task load. The hosting context must implement
 * OnScoresSelectedListener, which is handed to the list adapter.
 */
package com.belnevio.propertycommunity.ui.qualitycheck;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.TCApplication;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.QualityCheckPlanData;
import com.belnevio.propertycommunity.data.model.response.QualityCheckTaskData;
import com.belnevio.propertycommunity.data.model.response.QualityCheckTaskMonthData;
import com.belnevio.propertycommunity.data.model.response.QualityCheckTaskScoreData;
import com.belnevio.propertycommunity.ui.base.BaseFragment;
import com.belnevio.propertycommunity.ui.views.calendar.MaterialCalendarView;
import com.belnevio.propertycommunity.ui.views.popwindow.CalendarPopView;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import unnamed.ActivityComponentImpl;
import unnamed.ActivityModule;
import unnamed.CalendarDay;
import unnamed.DateFormatter;
import unnamed.DateSelectionDecorator;
import unnamed.DefaultDateFormatter;
import unnamed.EventBusProvider;
import unnamed.EventSubscribe;
import unnamed.AppLogger;
import unnamed.QualityCheckTaskPresenter;
import unnamed.QualityCheckTaskView;
import unnamed.RequestFactory;
import unnamed.PropertyPreferences;

public class QualityCheckTaskFragment extends BaseFragment implements View.OnClickListener, QualityCheckTaskView {


    private static final DateFormatter dateFormatter = new DefaultDateFormatter();
    /**
     * Locale default date format, used here only for the debug log of a picked date.
     */
    private static final DateFormat dateFormat = SimpleDateFormat.getDateInstance();
    /**
     * Year-month pattern; formats the current month for the month request built in initViews.
     */
    private static final SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");
    /**
     * Year-month-day pattern for the day string sent in the day request, separate from the display
     * label format.
     */
    private static final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.tool_title)
    TextView tool_title;

    @Bind(R.id.fragment_quality_check_task_recyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;

    @Bind(R.id.fragment_quality_check_task_calendlayout)
    LinearLayout calendlayout;

    @Bind(R.id.fragment_quality_check_task_calendlayout_text)
    TextView calendarTv;
    /**
     * Comes from the arguments or from saved state; initViews and the click handler call it
     * without null checks, so it must be present.
     */
    private QualityCheckPlanData planData;
    /**
     * Set in onAttach and cleared in onDetach; it is passed to the adapter, which uses it to
     * report selected scores.
     */
    private OnScoresSelectedListener listener;
    @Inject
    public QualityCheckTaskPresenter qualityCheckPresenter;
    @Inject
    public PropertyPreferences userSession;
    @Inject
    public EventBusProvider eventBus;
    private QualityCheckTaskAdapter adapter;
    private DateSelectionDecorator dateDecorator;
    private List<QualityCheckTaskMonthData> monthDataList;
    /**
     * Label text shown in calendarTv, either a formatted picked day or the first task's execute
     * time.
     */
    private String selectedDate;
    /**
     * Read only from the arguments and not saved in onSaveInstanceState; it is sent with both the
     * month and the day request.
     */
    private String staffCode;
    /**
     * Built lazily on the first calendar click. onPause and onDetach set it back to null, so the
     * next click builds a new popup.
     */
    private CalendarPopView calendarPopView;

    public QualityCheckTaskFragment() {
    }

    /**
     * The staff code is stored with putSerializable but read back with getString, which works
     * because the stored value is a String.
     */
    public static QualityCheckTaskFragment newInstance(QualityCheckPlanData planData, String staffCode) {
        QualityCheckTaskFragment fragment = new QualityCheckTaskFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", planData);
        args.putSerializable("selectStaffCode", staffCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            planData = (QualityCheckPlanData) getArguments().getSerializable("data");
            staffCode = getArguments().getString("selectStaffCode");
        }
        // Saved state replaces the argument plan. Only the plan is saved, so staffCode always
        // comes from the arguments.
        if (savedInstanceState != null) {
            planData = (QualityCheckPlanData) savedInstanceState.getSerializable("data");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_quality_check_task;
    }

    @Override
    protected void initViews(View view) {
        // Needs planData to be non-null, which means the arguments or saved state must have
        // supplied it.
        tool_title.setText(planData.getPlanName());
        setHasOptionsMenu(true);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("");
        }
        // Fills in eventBus, qualityCheckPresenter and userSession. These are null until this
        // point, so every use below must come after it.
        ActivityComponentImpl.builder().activityModule(new ActivityModule(getActivity()))
                .applicationComponent(TCApplication.getInstance(getActivity()).getAppComponent())
                .build()
                .inject(this);
        eventBus.getBus().register(this);
        qualityCheckPresenter.attachView(this);
        // Uses the listener set in onAttach, so attachment must happen before the views are set
        // up.
        adapter = new QualityCheckTaskAdapter(getActivity(), listener, planData.getPlanId());
        pullLoadMoreRecyclerView.setAdapter(adapter);
        pullLoadMoreRecyclerView.setRefreshDisabled(true);
        pullLoadMoreRecyclerView.setNoMoreData(true);
        String month = monthFormat.format(new Date());
        // Two independent loads. The task list arrives in showTasks and the month data in
        // showMonthTasks, in whichever order the presenter delivers them.
        qualityCheckPresenter.loadTasks(userSession.getStaffId(), userSession.getCompanyCode(), planData.getPlanId());
        ObjectBaseData objectBaseData = RequestFactory.buildMonthRequest(userSession.getCompanyCode(), userSession.getStaffId(), userSession.getStaffCode(),
                planData.getPlanId(), month, staffCode);
        qualityCheckPresenter.loadMonths(objectBaseData);
        // selectedDate is empty on the first setup. It keeps its value if the view is rebuilt
        // while this fragment instance survives, because it is not saved to the Bundle.
        if (TextUtils.isEmpty(selectedDate)) {
            //设置当前日期
            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
            try {
                String curDate = format.format(new Date());
                calendarTv.setText(curDate);
                selectedDate = curDate;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            calendarTv.setText(selectedDate);
        }
        calendlayout.setOnClickListener(this);
    }

    @Override
    public void showError(String message) {
        // The error view only replaces an empty list. Items already shown stay visible after a
        // failed reload, and the loading state is always finished.
        if (adapter.getItemCount() == 0) {
            pullLoadMoreRecyclerView.showErrorView();
            pullLoadMoreRecyclerView.setErrorText(message);
        }
        pullLoadMoreRecyclerView.finishLoading();
    }

    @Override
    public void showTasks(List<QualityCheckTaskData> data) {
        AppLogger.logDebug("data.size-------->" + data.size());
        adapter.setItems(data);
        pullLoadMoreRecyclerView.finishLoading();
        if (adapter.getItemCount() == 0) {
            pullLoadMoreRecyclerView.showEmptyView();
            pullLoadMoreRecyclerView.setEmptyText(getString(R.string.quality_task_no_data));
        } else {
            pullLoadMoreRecyclerView.showRecyclerView();
        }
        // The first task's execute time overrides the label. For example, after the current date
        // has been set in initViews, tasks whose first item carries an execute time make the label
        // show that value instead.
        if(data.size()>0 && !TextUtils.isEmpty(data.get(0).getExcuteTime())){
            selectedDate = data.get(0).getExcuteTime();
            calendarTv.setText(selectedDate);
        }
    }

    @Override
    public void showMonthTasks(List<QualityCheckTaskMonthData> data) {
        // The popup may not exist yet. The list is kept in monthDataList so that a popup built
        // later receives it through its constructor.
        if (calendarPopView != null) {
            calendarPopView.setData(data);
        }
        monthDataList = data;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast at attach time if the host does not implement the listener, rather than later
        // inside the adapter.
        if (context instanceof OnScoresSelectedListener) {
            listener = (OnScoresSelectedListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }


    public interface OnScoresSelectedListener {
        void onScoresSelected(List<QualityCheckTaskScoreData> scores, String pointRemark, String taskId, String staffName, String time);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_quality_check_task_calendlayout:
                // Later clicks reuse the existing popup and only show it again, until onPause or
                // onDetach clears the field.
                if (calendarPopView == null) {
                    dateDecorator = new DateSelectionDecorator(calendarTv);
                    dateDecorator.setFormatter(dateFormatter);
                    dateDecorator.setCurrentDay(CalendarDay.today());
                    // The listener keeps its own popup, because onPause can reset the field while it is shown.
                    final CalendarPopView[] popView = new CalendarPopView[1];
                    calendarPopView = popView[0] = new CalendarPopView(getActivity(), monthDataList, new MaterialCalendarView.OnDateSelectedListener() {
                        @Override
                        public void onDateSelected(CalendarDay date, boolean selected, boolean isLongPush) {
                        }

                        @Override
                        public void onDateSelected(CalendarDay date) {
                            AppLogger.logDebug("date----------->" + dateFormat.format(date.getDate()));
                            popView[0].dismiss();
                            // only switch days when there are no uncommitted results left
                            if (qualityCheckPresenter.getPassCount(userSession.getCompanyCode(), userSession.getStaffId(), planData.getPlanId()) != -1 &&
                                    (qualityCheckPresenter.getPassCount(userSession.getCompanyCode(), userSession.getStaffId(),
                                            planData.getPlanId()) <= 0) && qualityCheckPresenter.getFailCount(userSession.getCompanyCode(), userSession.getStaffId(),
                                    planData.getPlanId()) != -1 && (qualityCheckPresenter.getFailCount(userSession.getCompanyCode(),
                                    userSession.getStaffId(), planData.getPlanId()) <= 0)) {
                                // time is the year-month-day label shown to the user, while
                                // httpTime uses dayFormat for the request. Both come from the same
                                // picked date.
                                String time = new SimpleDateFormat("yyyy年MM月dd日").format(date.getDate());
                                String httpTime = dayFormat.format(date.getDate());
                                calendarTv.setText(time);
                                selectedDate = time;
                                AppLogger.logDebug("time----------->" + time);
                                AppLogger.logDebug("httpTime----------->" + httpTime);
                                // Puts the list into its refreshing state before the day request
                                // is sent.
                                pullLoadMoreRecyclerView.setRefresh(true);
                                ObjectBaseData date2objectBase = RequestFactory.buildDayRequest(userSession.getCompanyCode(), userSession.getStaffId(),
                                        userSession.getStaffCode(), planData.getPlanId(), httpTime, staffCode);
                                qualityCheckPresenter.saveTasks(date2objectBase, httpTime, planData.getPlanId());
                            } else {
                                Snackbar.make(toolbar, getString(R.string.quality_please_commit), Snackbar.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
                // Runs on every click, whether the popup was just built or reused, and anchors it
                // below the toolbar.
                calendarPopView.showAsDropDown(toolbar, 0, 0);
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in initViews.
        eventBus.getBus().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The presenter is only injected in initViews, so it is still null if the view was never
        // set up.
        if (qualityCheckPresenter != null) {
            qualityCheckPresenter.detachView();
        }
        listener = null;
        calendarPopView = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dropping the reference means the next click builds a popup from the latest
        // monthDataList. The presenter's subscriptions are cancelled while the fragment is paused.
        calendarPopView = null;
        qualityCheckPresenter.cancelSubscriptions();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the plan survives recreation; selectedDate and the loaded lists are fetched again.
        outState.putSerializable("data", planData);
    }

    @EventSubscribe
    public void refreshEvent(QualityCheckTaskData data) {
        AppLogger.logDebug("refreshEvent...........");
        qualityCheckPresenter.loadTasks(userSession.getStaffId(), userSession.getCompanyCode(), planData.getPlanId());
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handles the Up arrow enabled in initViews as a back press. It still falls through and
        // returns the superclass result.
        if (item.getItemId() == android.R.id.home) {
            getActivity().onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
