/*
 * Shows the items of one meter-reading task in a pull-to-refresh list, lets the user switch tasks
 * from a dialog, and keeps a short list of recently opened buildings. initViews wires the views,
 * injects the presenter and requests the task list. The presenter answers through the view
 * callbacks, which choose the first task and request its items. Item lists then pass through
 * updateItems, which toggles the empty layout, feeds the adapter and formats the percentages. The
 * isRefreshing and isChangeTask flags decide whether updateItems also asks for keyed items. Recent
 * buildings are handed to the presenter in onStop and before every task switch.
 */
package com.belnevio.propertycommunity.ui.meter;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.MeterReadTaskInfo;
import com.belnevio.propertycommunity.data.model.response.MeterReadTaskItemInfo;
import com.belnevio.propertycommunity.ui.base.BaseActivity;
import com.belnevio.propertycommunity.ui.main.MainActivity;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.LoadingFooter;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.LoadingFooterHelper;
import unnamed.MeterReadTaskAdapter;
import unnamed.MeterReadTaskDialog;
import unnamed.MeterReadTaskPresenter;
import unnamed.MeterReadTaskView;
import unnamed.PropertyPreferences;
import unnamed.RequestFactory;
import unnamed.SdkVersionUtils;

/**
 * 抄表项
 */
public class MeterReadTaskActivity extends BaseActivity implements View.OnClickListener
        , PullLoadMoreRecyclerView.OnPullLoadMoreListener, MeterReadTaskAdapter.OnTaskClickListener, MeterReadTaskView {

    private static final String TAG = MeterReadTaskActivity.class.getSimpleName();

    @Bind(R.id.btn_title_right)
    TextView btnTitleRight;

    @Bind(R.id.recyclerView)
    PullLoadMoreRecyclerView mRecyclerView;
    @Bind(R.id.title_text)
    TextView mTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Bind(R.id.meterread_task_nodata_layout)
    LinearLayout meterread_task_nodata_layout;

    private MeterReadTaskAdapter adapter;
    private String taskId, taskStatus, taskName;
    private MeterReadTaskDialog taskDialog;
    /**
     * currentItems is the last list given to updateItems. recentBuildings holds the selected
     * buildings newest first, and showSearchResults can replace it outright.
     */
    private List<MeterReadTaskItemInfo> currentItems, recentBuildings;
    private boolean isRefreshing;//标识当前是否是刷新下的加载
    private DecimalFormat percentFormat;
    /**
     * Filled in initViews from the stored staff code and company code, in that order, and always
     * passed to the presenter as a pair.
     */
    private String communityId, staffId;

    private Context context;
    private List<MeterReadTaskInfo> taskList = new ArrayList<MeterReadTaskInfo>();
    private boolean isChangeTask = true;//是否是切换其它任务而不是同一个任务的刷新操作

    @Inject
    public MeterReadTaskPresenter meterReadTaskPresenter;
    @Inject
    public PropertyPreferences settingsStore;

    /**
     * The new screen scales up from a zero-size area at the top-left of sharedView.
     */
    public static void start(MainActivity anchor, View sharedView) {
        Intent intent = new Intent(anchor, MeterReadTaskActivity.class);
        ActivityOptionsCompat options =
                ActivityOptionsCompat.makeScaleUpAnimation(sharedView, 0, 0, 0, 0);
        ActivityCompat.startActivity(anchor, intent, options.toBundle());
    }

    /**
     * 处理最近使用抄表类型列表
     */
    private void recordRecentBuilding(MeterReadTaskItemInfo selectItem) {
        // Keeps a newest-first list of up to three entries, matched by buildingCode. For example,
        // with [A,B,C], choosing D drops C and gives [D,A,B], and choosing B moves it to the
        // front, giving [B,A,C]. Nothing is recorded while the list is null.
        int index = 0;
        boolean flag = false;
        if (recentBuildings != null) {
            if (recentBuildings.size() == 0) {
                recentBuildings.add(selectItem);
            } else {
                // The loop does not stop early, so if a code appears twice, the last matching
                // index is the one moved.
                for (int i = 0; i < recentBuildings.size(); i++) {
                    if (recentBuildings.get(i).buildingCode.equals(selectItem.buildingCode)) {
                        flag = true;
                        index = i;
                    }
                }

                // None of these branches applies when an unmatched building arrives and the list
                // already holds more than three entries, so the list stays unchanged in that case.
                if (!flag && recentBuildings.size() == 3) {
                    recentBuildings.remove(recentBuildings.size() - 1);
                    recentBuildings.add(0, selectItem);
                } else if (!flag && recentBuildings.size() < 3) {
                    recentBuildings.add(0, selectItem);
                } else if (flag) {
                    recentBuildings.remove(index);
                    recentBuildings.add(0, selectItem);
                }
            }
        }
    }

    /**
     * currentItems must be assigned before updateFinishPercent runs, because that method walks it.
     */
    private void updateItems(List<MeterReadTaskItemInfo> rsItems) {
        if (rsItems.size() == 0) {
            meterread_task_nodata_layout.setVisibility(View.VISIBLE);
        } else {
            meterread_task_nodata_layout.setVisibility(View.GONE);
        }
        this.currentItems = rsItems;
        adapter.setTaskItems(rsItems);
        adapter.setHeadSubtitle(taskId);
        // Skipped during pull-to-refresh, and skipped when the dialog reselected the current task.
        // isChangeTask starts true, so the first load always asks.
        if (!isRefreshing && isChangeTask) {
            meterReadTaskPresenter.loadTaskItemsByKey(taskId);
        }
        updateFinishPercent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_meterreadtask;
    }

    /**
     * The building is recorded before leaving this screen, so the onStop save already includes it.
     */
    @Override
    public void onTaskSelected(MeterReadTaskItemInfo taskItem) {
        this.recordRecentBuilding(taskItem);
        MeterReadItemActivity.start(MeterReadTaskActivity.this, taskId, taskItem.meterTypeName, taskItem.buildingCode);
    }

    @Override
    public void initViews() {
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mTitle.setText("抄表项");
        mToolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_mtrl_am_alpha));

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                // On Lollipop and later, finishAfterTransition runs the entry transition in
                // reverse instead of closing abruptly.
                if (SdkVersionUtils.isAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        });

        this.context = this;
        // This list must exist before any selection, or recordRecentBuilding quietly records
        // nothing.
        recentBuildings = new ArrayList<MeterReadTaskItemInfo>();
        btnTitleRight.setOnClickListener(this);

        adapter = new MeterReadTaskAdapter(this, this);
        mRecyclerView.setAdapter(adapter);
        // No paging is used here; onLoadMore only logs.
        mRecyclerView.setNoMoreData(true);
        mRecyclerView.setPullLoadMoreListener(this);
        mRecyclerView.setRefresh(true);

        // The injected presenter and preferences are null until this line runs, so attachView and
        // the preference reads must come after it.
        getComponent().inject(this);
        meterReadTaskPresenter.attachView(this);
        // The pattern keeps no fraction digits and rounds half-even, so 87.5 becomes "88" and 86.5
        // becomes "86".
        percentFormat = new DecimalFormat("###");
        communityId = settingsStore.getStaffCode();
        staffId = settingsStore.getCompanyCode();
        meterReadTaskPresenter.loadTaskList(communityId, staffId);
    }

    /**
     * 选取默认展示的任务
     */
    private MeterReadTaskInfo selectDefaultTask() {
        // Marks and returns the first task, or returns null for an empty list. The other tasks'
        // selectFlag values are left as they were.
        MeterReadTaskInfo defaultTask = null;
        boolean isSelected = false;
        for (MeterReadTaskInfo taskInfo : taskList) {
            taskInfo.selectFlag = true;
            isSelected = true;
            defaultTask = taskInfo;
            break;
        }
        if (!isSelected && taskList.size() > 0) {
            taskList.get(0).selectFlag = true;
            defaultTask = taskList.get(0);
        }
        return defaultTask;
    }

    /**
     * Rewrites each finishPercent in place as a whole number, for example "66.7" becomes "67", so
     * running it again on the same list gives the same text. A null or non-numeric value makes
     * parseFloat throw. The matching recent buildings then copy the rounded value by buildingCode.
     */
    private void updateFinishPercent() {
        for (MeterReadTaskItemInfo item : currentItems) {
            item.finishPercent = percentFormat.format(Float.parseFloat(item.finishPercent));
        }
        if (recentBuildings != null) {
            for (MeterReadTaskItemInfo recentBd : recentBuildings) {
                for (int i = 0; i < currentItems.size(); i++) {
                    MeterReadTaskItemInfo item = currentItems.get(i);
                    if (recentBd.buildingCode.equals(item.buildingCode)) {
                        recentBd.finishPercent = item.finishPercent;
                    }
                }
            }
        }
    }

    /**
     * Replaces taskList, loads the items of the first task through a fetch request, and asks the
     * presenter to cache the whole list. An empty list hides the switch button and shows the
     * no-data layout.
     */
    @Override
    public void showTaskList(List<MeterReadTaskInfo> taskInfos) {
        taskList = taskInfos;
        if (this.taskList.size() > 0) {
            btnTitleRight.setVisibility(View.VISIBLE);
            MeterReadTaskInfo defaultTask = selectDefaultTask();
            if (defaultTask != null) {
                taskId = defaultTask.taskId;
                taskStatus = defaultTask.taskStatus;
                adapter.setHeadTitle(defaultTask.taskName);
                ObjectBaseData baseData = RequestFactory.createTaskItemsRequest(taskId, taskStatus);
                meterReadTaskPresenter.fetchTaskItems(baseData);
            }
            //缓存当前获取到的任务
            meterReadTaskPresenter.submitTasks(taskInfos, communityId, staffId);
        } else {
            btnTitleRight.setVisibility(View.GONE);
            meterread_task_nodata_layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same selection as showTaskList, but it uses loadTaskItemList instead of a fetch and does not
     * cache the tasks again.
     */
    @Override
    public void showFilteredTaskList(List<MeterReadTaskInfo> taskInfos) {
        taskList = taskInfos;
        if (this.taskList.size() > 0) {
            btnTitleRight.setVisibility(View.VISIBLE);
            MeterReadTaskInfo defaultTask = selectDefaultTask();
            if (defaultTask != null) {
                taskId = defaultTask.taskId;
                taskStatus = defaultTask.taskStatus;
                adapter.setHeadTitle(defaultTask.taskName);
                meterReadTaskPresenter.loadTaskItemList(taskId, taskStatus);
            }
        } else {
            btnTitleRight.setVisibility(View.GONE);
            meterread_task_nodata_layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showTaskItems(List<MeterReadTaskItemInfo> rsItems) {
        updateItems(rsItems);
    }

    @Override
    public void showHeadItems(List<MeterReadTaskItemInfo> headItems) {
        // The head items are handed to the presenter under the current task and status before they
        // are displayed.
        meterReadTaskPresenter.submitTaskItemsByRange(headItems, taskId, taskStatus);
        updateItems(headItems);
    }

    @Override
    public void showSearchResults(List<MeterReadTaskItemInfo> searchResults) {
        // Keeps the result list itself, so later calls to recordRecentBuilding and
        // updateFinishPercent work on that list.
        recentBuildings = searchResults;
        adapter.setHeadItems(recentBuildings);
    }

    @Override
    public void onLoadMore() {
        Log.i("Presenter", "onLoadMore () ");
    }

    @Override
    public void onRefresh() {
        mRecyclerView.setRefresh(true);
        // With no task chosen, no request is made and the refresh spinner set just above keeps
        // running.
        if (taskId != null && !"".equals(taskId) && taskStatus != null && !"".equals(taskStatus)) {
            // Setting this flag stops updateItems from asking for keyed items after a
            // pull-to-refresh.
            isRefreshing = true;
            ObjectBaseData baseData = RequestFactory.createTaskItemsRequest(taskId, taskStatus);
            meterReadTaskPresenter.fetchTaskItems(baseData);
        }
    }

    @Override
    public void hideLoading() {
        mRecyclerView.finishLoading();
    }

    @Override
    public void finishRefresh() {
        LoadingFooterHelper.setState(mRecyclerView.getRecyclerView(), LoadingFooter.State.TheEnd);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_title_right:
                //弹出切换任务组件
                isRefreshing = false;
                // The dialog is built once, with whatever list taskList pointed to at the first
                // click.
                if (taskDialog == null) {
                    taskDialog = new MeterReadTaskDialog(this, R.style.radiu_dialog, taskList, changeTaskHandler);
                }
                taskDialog.show();
                break;
        }
    }

    /**
     * On message 0, the Bundle carries taskId, taskStatus and taskName. The recent buildings are
     * saved under the old taskId before it is overwritten, and isChangeTask is computed from that
     * old id, which must already be set.
     */
    private Handler changeTaskHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    //当前的抄表任务项
                    meterReadTaskPresenter.submitTaskItems(recentBuildings, taskId);

                    Bundle b = (Bundle) msg.obj;
                    isChangeTask = !taskId.equals(b.getString("taskId"));
                    taskId = b.getString("taskId");
                    taskStatus = b.getString("taskStatus");
                    Log.v(TAG, "isChangeTask---->" + isChangeTask);
                    taskName = b.getString("taskName");
                    adapter.setHeadTitle(taskName);
                    meterReadTaskPresenter.loadTaskItemList(taskId, taskStatus);
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        meterReadTaskPresenter.detachView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume after creation no task is known yet, so nothing loads; later resumes
        // reload both the local item list and the fetched one.
        if (taskId != null && !"".equals(taskId) && taskStatus != null && !"".equals(taskStatus)) {
            meterReadTaskPresenter.loadTaskItemList(taskId, taskStatus);
            ObjectBaseData baseData = RequestFactory.createTaskItemsRequest(taskId, taskStatus);
            meterReadTaskPresenter.fetchTaskItems(baseData);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        //缓存当前数据
        meterReadTaskPresenter.submitTaskItems(recentBuildings, taskId);
    }
}
