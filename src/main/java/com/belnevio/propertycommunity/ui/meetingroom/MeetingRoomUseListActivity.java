/*
 * Shows the bookings of one meeting room on one date as a paged, pull-to-refresh list. start
 * passes the date, building and room ID as intent extras, and initViews reads them back, injects
 * the presenter and preferences, wires the adapter and listeners, then requests page 1.
 * showMeetingRooms, the ScheduledMRoomListView callback, uses the view's refreshing flag to decide
 * whether a page replaces the list or is appended. onRefresh reloads page 1, and onLoadMore
 * derives the next page number from the item count on a page size of ten.
 */
package com.belnevio.propertycommunity.ui.meetingroom;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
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
import com.belnevio.propertycommunity.data.model.response.meeting.ScheduledMRoomData;
import com.belnevio.propertycommunity.ui.base.BaseActivity;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.LoadingFooter;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.util.List;

import javax.inject.Inject;

import unnamed.LoadingFooterHelper;
import unnamed.AppLogger;
import unnamed.PropertyPreferences;
import unnamed.RequestFactory;
import unnamed.ScheduledMRoomListPresenter;
import unnamed.ScheduledMRoomListView;
import unnamed.SdkVersionUtils;

/**
 * 预定列表
 */
public class MeetingRoomUseListActivity extends BaseActivity
        implements MeetingRoomUseListAdapter.OnScheduleClickListener,
        PullLoadMoreRecyclerView.OnPullLoadMoreListener, ScheduledMRoomListView {


    @Inject
    public ScheduledMRoomListPresenter presenter;

    @Inject
    public PropertyPreferences userManager;

    @Bind(R.id.llayout)
    LinearLayout lLayout;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.title)
    TextView toolbarTitle;

    @Bind(R.id.list_view)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;

    @Bind(R.id.activity_meeting_room_list_time)
    TextView mTimeTv;

    /**
     * These are the request parameters reused for every page: userId and communityId come from
     * PropertyPreferences, the others from the intent.
     */
    public String queryDate, meetingRoomId, buildingId, userId, communityId;

    /**
     * The adapter is created in initViews, and showMeetingRooms and onLoadMore both read it.
     */
    public MeetingRoomUseListAdapter adapter;

    public static void start(Activity activity, String queryDate, String buildingId, String meetingRoomId) {
        Intent intent = new Intent(activity, MeetingRoomUseListActivity.class);
        intent.putExtra("queryDate", queryDate);
        // initViews reads this exact key, so the two strings must stay identical.
        intent.putExtra("builingId", buildingId);

        intent.putExtra("meetingRoomId", meetingRoomId);
        ActivityCompat.startActivity(activity, intent,
                ActivityOptionsCompat.makeSceneTransitionAnimation(activity)
                        .toBundle());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_meeting_rom_list;
    }

    @Override
    public void onScheduleClick(ScheduledMRoomData data) {

        SchedulesMRoomDetailActivity.launch(this,"","",data.getResourceId(),data.getResourceName());
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showMeetingRooms(List<ScheduledMRoomData> datas) {
        // isRefreshing tells a first-page result from a load-more one: in the first case the list
        // is replaced, otherwise the page is appended.
        if (pullLoadMoreRecyclerView.isRefreshing()) {
            if (!datas.isEmpty()) {
                pullLoadMoreRecyclerView.setRefresh(false);
                pullLoadMoreRecyclerView.showRecyclerView();
                if (adapter.getItems() != null) {
                    adapter.getItems().clear();
                }
                adapter.setItems(datas);
                // Ten rows is the page size. A page of 9 rows means there are no more, so the
                // footer shows TheEnd, while exactly 10 leaves it Normal so more can be loaded.
                if (datas.size() < 10) {
                    LoadingFooterHelper.setState(pullLoadMoreRecyclerView.getRecyclerView(),
                            LoadingFooter.State.TheEnd);
                } else {
                    LoadingFooterHelper.setState(pullLoadMoreRecyclerView.getRecyclerView(),
                            LoadingFooter.State.Normal);
                }
            } else {
                // An empty first page shows the empty view with its text in place of the list.
                pullLoadMoreRecyclerView.showEmptyView();
                pullLoadMoreRecyclerView.setEmptyText("暂无数据");
                pullLoadMoreRecyclerView.setRefresh(false);
            }
        } else {
            AppLogger.logDebug("ScheduledMRoomListFragment",
                    "setGdListData()加载更多  datas.isEmpty()：" + datas.isEmpty());
            if (!datas.isEmpty()) {
                // Appended pages follow the same rule, except that a full page sets the footer to
                // Start.
                if (datas.size() < 10) {
                    adapter.addItems(datas);
                    LoadingFooterHelper.setState(pullLoadMoreRecyclerView.getRecyclerView(),
                            LoadingFooter.State.TheEnd);
                } else {
                    adapter.addItems(datas);
                    LoadingFooterHelper.setState(pullLoadMoreRecyclerView.getRecyclerView(),
                            LoadingFooter.State.Start);
                }
            } else {
                // An empty appended page occurs when the list ended on an exact multiple of ten,
                // for example after 20 rows.
                LoadingFooterHelper.setState(pullLoadMoreRecyclerView.getRecyclerView(),
                        LoadingFooter.State.TheEnd);
            }
        }
        // This runs on every branch, so loading ends whichever case was taken.
        pullLoadMoreRecyclerView.finishLoading();

    }

    @Override
    public void initViews() {
        queryDate = getIntent().getStringExtra("queryDate");
        mTimeTv.setText(queryDate);
        buildingId = getIntent().getStringExtra("builingId");
        meetingRoomId = getIntent().getStringExtra("meetingRoomId");
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbarTitle.setText("城市-示例大厦");
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {

                // finishAfterTransition exists only from API 21, hence the check and the
                // @TargetApi; on older devices the activity just finishes.
                if (SdkVersionUtils.isAtLeast(21)) {
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        });

        // Injection must come before attachView and the userManager reads below, because presenter
        // and userManager are null until then.
        getComponent().inject(this);
        presenter.attachView(this);

        userId=userManager.getUserId();
        communityId=userManager.getCompanyCode();

        adapter = new MeetingRoomUseListAdapter(this);
        adapter.setOnScheduleClickListener(this);
        pullLoadMoreRecyclerView.setAdapter(adapter);
        pullLoadMoreRecyclerView.setPullLoadMoreListener(this);
        // Entering the refreshing state before the first request makes its result take the
        // replacing branch of showMeetingRooms.
        pullLoadMoreRecyclerView.setRefresh(true);

        // The last argument is the page number as a string, so the first load asks for page 1.
        ObjectBaseData objectBaseData = RequestFactory.create(userId, communityId, buildingId,
                meetingRoomId, "", "", queryDate, "1");
        presenter.loadScheduledMRoomList(objectBaseData);
    }

    @Override
    public void onLoadMore() {
        // This assumes full pages of ten: with 20 items loaded, 20 / 10 + 1 requests page 3.
        int page = adapter.getItemCount() / 10 + 1;
        ObjectBaseData objectBaseData = RequestFactory.create(userId, communityId, buildingId,
                meetingRoomId, "", "", queryDate, page + "");
        presenter.loadScheduledMRoomList(objectBaseData);
    }

    @Override
    public void onRefresh() {
        ObjectBaseData objectBaseData = RequestFactory.create(userId, communityId, buildingId,
                meetingRoomId, "", "", queryDate, "1");
        presenter.loadScheduledMRoomList(objectBaseData);
    }

    @Override
    public void hideLoading() {

    }

}
