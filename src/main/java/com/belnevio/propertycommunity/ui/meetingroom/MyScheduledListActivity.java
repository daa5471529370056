/*
 * Screen listing the user's own orders grouped into rows by order time, with pull-to-refresh and
 * paged loading, from which an order can be opened or cancelled. initViews sets up the toolbar,
 * injects the presenter and preferences, builds the adapter and asks for page 0 with the
 * refreshing flag set. A list passed to showMyScheduledList is placed according to that flag,
 * which onRefresh and onLoadMore set before each request. A cancel from a sub-row is sent through
 * loadRoomDetail, and a ScheduledMRoomResultData with result "0" reloads the list.
 */
package com.belnevio.propertycommunity.ui.meetingroom;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.meeting.MyScheduledListData;
import com.belnevio.propertycommunity.data.model.response.meeting.MyScheduledListSubData;
import com.belnevio.propertycommunity.data.model.response.meeting.ScheduledMRoomResultData;
import com.belnevio.propertycommunity.ui.base.BaseActivity;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.LoadingFooter;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.util.List;

import javax.inject.Inject;

import unnamed.LoadingFooterHelper;
import unnamed.AppLogger;
import unnamed.MyScheduledListPresenter;
import unnamed.MyScheduledListView;
import unnamed.PropertyPreferences;
import unnamed.RequestFactory;
import unnamed.SdkVersionUtils;

public class MyScheduledListActivity extends BaseActivity implements MyScheduledListAdapter.ScheduledItemListener,
        PullLoadMoreRecyclerView.OnPullLoadMoreListener, MyScheduledListView {

    public MyScheduledListAdapter adapter;
    @Bind(R.id.llayout)
    LinearLayout lLayout;
    @Bind(R.id.list_view)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.title)
    TextView toolbarTitle;

    @Inject
    public MyScheduledListPresenter presenter;
    @Inject
    public PropertyPreferences userInfo;
    /**
     * Staff id and company code from preferences. Both are set in initViews and sent with every
     * request.
     */
    public String userId;
    public String token;

    /**
     * Starts this screen with a scene transition. The back button set in initViews reverses it
     * with finishAfterTransition where the platform has it.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MyScheduledListActivity.class);
        ActivityCompat.startActivity(activity, intent,
                ActivityOptionsCompat.makeSceneTransitionAnimation(activity).toBundle());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_scheduled_list;
    }

    @Override
    public void onItemSelected(MyScheduledListSubData data) {
        // Passes the item's getCantCancel value as the last argument beside its order id and
        // state.
        ScheduledDetailActivity.start(this, data.getOrderId(),data.getState(),"1",data.getCantCancel());
    }

    @Override
    public void showRoomDetail(ScheduledMRoomResultData data) {
        // A result of "0" reloads from page 0. The message is shown in either case.
        if ("0".equals(data.getResult())) {
            onRefresh();
        }
        Snackbar snackbar = Snackbar.make(lLayout, data.getMsg(), Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(MyScheduledListActivity.this, R.color.colorPrimary));
        snackbar.show();
    }

    @Override
    public void onCancelOrder(String text, String orderId) {
        // Sends the reason and order id with operation code "4" through the same loadRoomDetail
        // call used for the other order operations.
        ObjectBaseData baseData = RequestFactory.createOrderOperationRequest(userId, token, orderId,"4",text);
        presenter.loadRoomDetail(baseData);
    }

    @Override
    public void showMyScheduledList(List<MyScheduledListData> datas) {
        // Takes the list branch unless both the current rows and the answer are empty. For
        // example, a load-more that returns nothing while 10 rows show still reaches the footer
        // update.
        if (!(adapter.getItems() == null || adapter.getItems().isEmpty()) || !datas.isEmpty()) {
            if (pullLoadMoreRecyclerView.isRefreshing()) {
                // On refresh, the old rows are cleared only once new ones have arrived. An empty
                // refresh keeps the current list and shows a snackbar instead.
                if (!datas.isEmpty()) {
                    pullLoadMoreRecyclerView.setRefresh(false);
                    pullLoadMoreRecyclerView.showRecyclerView();
                    if (adapter.getItems() != null)
                        adapter.getItems().clear();
                    adapter.setItems(datas);
                    // Fewer than 10 rows means this was the last page: 4 rows set TheEnd, while 10
                    // leave the footer Normal.
                    if (datas.size() < 10) {
                        LoadingFooterHelper.setFooterViewState(pullLoadMoreRecyclerView.getRecyclerView(), LoadingFooter.State.TheEnd);
                    } else {
                        LoadingFooterHelper.setFooterViewState(pullLoadMoreRecyclerView.getRecyclerView(), LoadingFooter.State.Normal);
                    }
                } else {
                    Snackbar snackbar = Snackbar.make(lLayout, "已经为最新数据", Snackbar.LENGTH_LONG);
                    snackbar.getView().setBackgroundColor(ContextCompat.getColor(MyScheduledListActivity.this, R.color.colorPrimary));
                    snackbar.show();
                }
            } else {
                AppLogger.logDebug("ScheduledMRoomListFragment", "setGdListData()加载更多  datas.isEmpty()：" + datas.isEmpty());
                if (!datas.isEmpty()) {
                    // On an appended page, a full 10 rows set Start for a possible next page;
                    // fewer rows, or none, set TheEnd.
                    if (datas.size() < 10) {
                        adapter.addItems(datas);
                        LoadingFooterHelper.setFooterViewState(pullLoadMoreRecyclerView.getRecyclerView(), LoadingFooter.State.TheEnd);
                    } else {
                        adapter.addItems(datas);
                        LoadingFooterHelper.setFooterViewState(pullLoadMoreRecyclerView.getRecyclerView(), LoadingFooter.State.Start);
                    }
                } else {
                    LoadingFooterHelper.setFooterViewState(pullLoadMoreRecyclerView.getRecyclerView(), LoadingFooter.State.TheEnd);
                }
            }
            pullLoadMoreRecyclerView.finishLoading();
        } else {
            // With nothing to show at all, the empty view appears. The refreshing flag is cleared
            // here because finishLoading is not reached on this path.
            pullLoadMoreRecyclerView.showEmptyView();
            pullLoadMoreRecyclerView.setEmptyText("暂无数据");
            pullLoadMoreRecyclerView.setRefresh(false);
        }
    }

    @Override
    public void initViews() {
        // Empty toolbar title, so that toolbarTitle is the only title text shown.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbarTitle.setText("我的预约");
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_mtrl_am_alpha));//设置返回键可用
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public void onClick(View v) {
                // finishAfterTransition exists from Lollipop on and plays the return transition;
                // older versions simply finish.
                if (SdkVersionUtils.isAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        });

        // Must run before attachView and the userInfo reads, which need the injected fields.
        getComponent().inject(this);
        presenter.attachView(this);

        userId = userInfo.getStaffId();
        token = userInfo.getCompanyCode();

        adapter = new MyScheduledListAdapter(this);
        adapter.setListener(this);
        pullLoadMoreRecyclerView.setAdapter(adapter);
        pullLoadMoreRecyclerView.setPullLoadMoreListener(this);
        // Refreshing is set before the first request so that its answer replaces the empty list.
        pullLoadMoreRecyclerView.setRefresh(true);

        // Page "0" with "1" and an empty tag, the same arguments that onRefresh sends.
        ObjectBaseData baseData = RequestFactory.createScheduledListRequest(userId, token, "1", "", "0");
        presenter.loadMyScheduledList(baseData);
    }

    @Override
    public void showError(String msg) {
        // The error view appears only when there are no rows to keep. With rows showing, a short
        // snackbar leaves them in place.
        if (adapter.getItemCount() == 0) {
            pullLoadMoreRecyclerView.showErrorView();
            pullLoadMoreRecyclerView.setErrorText(msg);
        } else {
            Snackbar.make(pullLoadMoreRecyclerView, "网络连接失败！", Snackbar.LENGTH_SHORT).show();
        }

        pullLoadMoreRecyclerView.finishLoading();
    }

    @Override
    public void onLoadMore() {
        // Clearing the flag makes showMyScheduledList append the answer.
        pullLoadMoreRecyclerView.setRefresh(false);
        // Pages count from 0 in steps of 10 rows: with 30 rows loaded, 30 / 10 = 3 requests page
        // "3".
        int page = adapter.getItemCount() / 10;
        ObjectBaseData baseData = RequestFactory.createScheduledListRequest(userId, token, "1", "", page + "");
        presenter.loadMyScheduledList(baseData);

    }

    @Override
    public void onRefresh() {
        // Set before the request so that its answer takes the replace branch.
        pullLoadMoreRecyclerView.setRefresh(true);
        ObjectBaseData baseData = RequestFactory.createScheduledListRequest(userId, token, "1", "", "0");
        presenter.loadMyScheduledList(baseData);
    }

}
