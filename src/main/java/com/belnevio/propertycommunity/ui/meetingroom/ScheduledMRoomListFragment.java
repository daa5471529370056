/*
 * Shows a paged list of scheduled meeting-room bookings for one room, building and time window,
 * with pull-to-refresh, load-more and an empty state. onCreate reads the arguments that
 * newInstance sets. initViews then wires the adapter and list, injects dependencies, attaches the
 * presenter and requests page 0. Refresh, filter reload and load-more each build a request through
 * RequestFactory and hand it to the presenter, which answers through showMeetingRooms, showError
 * or hideLoading. The adapter's items, the list's refreshing flag and the time fields are shared
 * state, and the refreshing flag decides whether a response replaces or extends the list.
 */
package com.belnevio.propertycommunity.ui.meetingroom;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.meeting.ScheduledMRoomData;
import com.belnevio.propertycommunity.ui.base.BaseFragment;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.LoadingFooter;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

import javax.inject.Inject;

import unnamed.LoadingFooterHelper;
import unnamed.AppLogger;
import unnamed.RequestFactory;
import unnamed.ScheduledMRoomListPresenter;
import unnamed.ScheduledMRoomListView;
import unnamed.PropertyPreferences;

public class ScheduledMRoomListFragment extends BaseFragment
        implements View.OnClickListener,
        ScheduledMRoomAdapter.OnScheduledClickListener,
        PullLoadMoreRecyclerView.OnPullLoadMoreListener,
        ScheduledMRoomListView {

    /**
     * Stays null until getFragmentComponent().inject runs in initViews.
     */
    @Inject
    public ScheduledMRoomListPresenter presenter;

    @Bind(R.id.list_view)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @Bind(R.id.fl_emptylayout)
    FrameLayout flEmptylayout;
    @Inject
    public PropertyPreferences userInfo;
    public ScheduledMRoomAdapter adapter;
    /**
     * The empty-state view now inside flEmptylayout, kept so the next addEmptyView can remove it
     * before adding a new one.
     */
    private View shownEmptyView;

    public String meetingRoomId;
    public String buildingId;
    public String accessToken;
    public String userId;
    /**
     * startTime must match the pattern toDateOnly parses, or startDate becomes null.
     */
    public String startTime;
    public String endTime;
    /**
     * Day part of startTime; the first request sends it, and the empty view's button passes it to
     * the use-list screen.
     */
    public String startDate;

    /**
     * Stores the room id, building id and time window under the keys onCreate reads back, so
     * onCreate relies on the fragment being built here.
     */
    public static ScheduledMRoomListFragment newInstance(String mid,String bid,String startTime,String endTime){
        ScheduledMRoomListFragment fragment = new ScheduledMRoomListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("meetingRoomId",mid);
        bundle.putString("buildingId",bid);
        bundle.putString("startTime",startTime);
        bundle.putString("endTime",endTime);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override public int getLayoutId() {
        return R.layout.activity_schedule_meetingroom_list;
    }

    @Override
    protected void initViews(View parentView) {
        adapter = new ScheduledMRoomAdapter(getActivity());
        adapter.setListener(this);
        // The adapter is attached before any request, and setRefresh(true) makes the first
        // response replace the list rather than append to it.
        pullLoadMoreRecyclerView.setAdapter(adapter);
        pullLoadMoreRecyclerView.setPullLoadMoreListener(this);
        pullLoadMoreRecyclerView.setRefresh(true);

        // Injection must come before attachView and the preference reads below, since presenter
        // and userInfo are null until then.
        getFragmentComponent().inject(this);
        presenter.attachView(this);

        // The request's token field takes the stored staff id and its user field the company code.
        accessToken = userInfo.getStaffId();
        userId = userInfo.getCompanyCode();

        // The first load sends startDate and page "0"; every later request sends an empty date.
        ObjectBaseData baseData = RequestFactory.createScheduledMRoomListRequest(accessToken,userId,buildingId,meetingRoomId,startTime,endTime,startDate,"0");
        presenter.loadScheduledMRoomList(baseData);
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with attachView in initViews.
        presenter.detachView();
    }

    @Override
    public void onItemClick(ScheduledMRoomData data) {
        // Opens the detail screen for the tapped booking's resource, using the fragment's current
        // time window rather than any time from the item.
        SchedulesMRoomDetailActivity.launch(getActivity(),startTime,endTime,data.getResourceId(),data.getResourceName());
    }

    @Override
    public void showError(String text) {
        Snackbar snackbar = Snackbar.make(getView(),text, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(),R.color.colorPrimary)); // change Snackbar's background color;
        snackbar.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // startDate is null when startTime does not parse (see toDateOnly).
        meetingRoomId = getArguments().getString("meetingRoomId");
        buildingId = getArguments().getString("buildingId");
        startTime = getArguments().getString("startTime");
        endTime = getArguments().getString("endTime");
        startDate = toDateOnly(startTime);
    }

    //刷新数据
    public void reloadWithFilter(String buildingId, String startTime, String endTime) {

        // Clears the current items and sets the refreshing flag so the response replaces the list;
        // a null or empty startTime or endTime keeps the previous value, while buildingId is taken
        // as given, even when null.
        this.buildingId = buildingId;
        if (adapter.getItems() != null){
            adapter.getItems().clear();
            adapter.setItems(null);
        }
        pullLoadMoreRecyclerView.clearAnimation();
        pullLoadMoreRecyclerView.setRefresh(true);
        if (startTime != null && !startTime.isEmpty()){
            this.startTime = startTime;
            startDate = toDateOnly(startTime);
        }
        if (endTime != null && !endTime.isEmpty()){
            this.endTime = endTime;
        }
        // Sends an empty date field, as onRefresh and onLoadMore do, while startDate is still
        // updated for the empty view's button.
        ObjectBaseData baseData = RequestFactory.createScheduledMRoomListRequest(accessToken,userId,buildingId,meetingRoomId,this.startTime,this.endTime,"","0");
        presenter.loadScheduledMRoomList(baseData);
    }

    @Override
    public void showMeetingRooms(List<ScheduledMRoomData> datas) {
        AppLogger.logDebug("setMRoomListData() datas.size() " + datas.size());
        if (pullLoadMoreRecyclerView != null) {

            // The list is shown when old items or new data exist, and the empty view only when
            // both are empty; for example, a refresh that returns nothing over 12 shown items
            // keeps those 12.
            if ((adapter.getItems() != null
                    && !adapter.getItems().isEmpty()) || !datas.isEmpty()) {

                flEmptylayout.setVisibility(View.GONE);
                pullLoadMoreRecyclerView.setVisibility(View.VISIBLE);

                // The refreshing flag is set by initViews, onRefresh and reloadWithFilter and
                // cleared by onLoadMore, and it chooses between replacing and appending.
                if (pullLoadMoreRecyclerView.isRefreshing()) {
                    if (!datas.isEmpty()) {
                        pullLoadMoreRecyclerView.setRefresh(false);
                        pullLoadMoreRecyclerView.showRecyclerView();
                        if (adapter.getItems() != null) {
                            adapter.getItems().clear();
                        }
                        adapter.setItems(datas);
                        // Pages hold 10 items, so a short page means no more data: 7 items set
                        // TheEnd, while 10 leave the footer Normal for another load.
                        if (datas.size() < 10) {
                            LoadingFooterHelper.setFooterViewState(pullLoadMoreRecyclerView.getRecyclerView(), LoadingFooter.State.TheEnd);
                        } else {
                            LoadingFooterHelper.setFooterViewState(pullLoadMoreRecyclerView.getRecyclerView(), LoadingFooter.State.Normal);
                        }
                    } else {
                        // An empty refresh keeps the old items and only shows a notice.
                        Snackbar snackbar = Snackbar.make(getView(),"已经为最新数据", Snackbar.LENGTH_LONG);
                        snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(),R.color.colorPrimary)); // change Snackbar's background color;
                        snackbar.show();
                    }
                } else {
                    AppLogger.logDebugWithTag("ScheduledMRoomListFragment", "setGdListData()加载更多  datas.isEmpty()：" + datas.isEmpty());
                    if (!datas.isEmpty()) {
                        // When appending, a short page such as 4 items ends paging, a full page of
                        // 10 sets the footer to Start, and an empty page also ends paging.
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
                // Ends the loading state on both the refresh and append paths.
                pullLoadMoreRecyclerView.finishLoading();
            }else {
                // Reached only when the adapter has no items and the response is empty.
                pullLoadMoreRecyclerView.setRefresh(false);
                pullLoadMoreRecyclerView.setVisibility(View.GONE);
                addEmptyView();
            }
        }
    }



    public String toDateOnly(String time){
        // Parses with the first pattern and reformats to the day part plus a trailing space; input
        // that does not match prints the stack trace and returns null.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd hh:mm");
        SimpleDateFormat fonly = new SimpleDateFormat("yyyy-MM-dd ");
        String timeonly;
        try {
            timeonly = fonly.format(f.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
            timeonly = null;
        }
        return timeonly;
    }

    @Override
    public void onLoadMore() {
        // Clearing the refreshing flag first makes showMeetingRooms append the response instead of
        // replacing the list.
        pullLoadMoreRecyclerView.setRefresh(false);
        // The next page index is the item count divided by 10, rounded down: 20 items request page
        // 2, and 25 items also request page 2.
        int count = adapter.getItemCount();
        // pages hold 10 items each
        int modelCount = count / 10;
        int pageindex = 0 + modelCount;
        ObjectBaseData baseData = RequestFactory.createScheduledMRoomListRequest(accessToken,userId,buildingId,meetingRoomId,startTime,endTime,"",""+pageindex);
        presenter.loadScheduledMRoomList(baseData);
    }

    @Override
    public void onRefresh() {
        // Restarts from page 0 with the refreshing flag set, so a non-empty response replaces the
        // list.
        pullLoadMoreRecyclerView.setRefresh(true);
        ObjectBaseData baseData = RequestFactory.createScheduledMRoomListRequest(accessToken,userId,buildingId,meetingRoomId,startTime,endTime,"","0");
        presenter.loadScheduledMRoomList(baseData);
    }

    @Override
    public void hideLoading() {
        // Hides the list and adds the empty view; addEmptyView shows that view only when the
        // adapter has no items.
        pullLoadMoreRecyclerView.setRefresh(false);
        pullLoadMoreRecyclerView.setVisibility(View.GONE);
        addEmptyView();
    }

    private void addEmptyView(){
        // A new empty view is inflated on each call, and removing the previous one first keeps
        // only one of them in the frame.
        View emptyView = View.inflate(getActivity(), R.layout.fragment_empty_layout,null);
        ImageView imageview = (ImageView) emptyView.findViewById(R.id.image_empty);
        imageview.setImageDrawable(getResources().getDrawable(R.drawable.icon_no_meeting_room));
        Button btnEmpty = (Button) emptyView.findViewById(R.id.btn_empty);
        btnEmpty.setOnClickListener(this);
        flEmptylayout.removeView(shownEmptyView);
        shownEmptyView = emptyView;
        flEmptylayout.addView(emptyView);

        // If the adapter still has items, the frame stays hidden even though the new empty view
        // was added.
        if (adapter.getItems() == null || adapter.getItems().isEmpty()){
            flEmptylayout.setVisibility(View.VISIBLE);
        }else {
            flEmptylayout.setVisibility(View.GONE);
        }
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        // Only the empty view's button is handled; other clicks are ignored.
        switch (v.getId()) {
            case R.id.btn_empty:
                // startDate is the day of the latest startTime (arguments or reloadWithFilter).
                MeetingRoomUseListActivity.start(getActivity(),startDate,buildingId,meetingRoomId);
                break;
        }
    }

}
