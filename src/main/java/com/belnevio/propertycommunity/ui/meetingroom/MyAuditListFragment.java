/*
 * Shows a paged, pull-to-refresh list of orders for the tag the fragment was created with, and
 * lets the user open an order or send an operation on it. initView wires the adapter and list,
 * injects the presenter and preferences, and then requests page 0. A list passed to
 * showMyScheduledList either replaces or extends the current rows, depending on the list's
 * refreshing flag. onRefresh and onLoadMore set that flag before each request, so the flag is the
 * state that ties a request to how its answer is shown. Order operations go through
 * loadRoomDetail, and a ScheduledMRoomResultData with result "0" triggers a refresh.
 */
package com.belnevio.propertycommunity.ui.meetingroom;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.meeting.MyScheduledListData;
import com.belnevio.propertycommunity.data.model.response.meeting.MyScheduledListSubData;
import com.belnevio.propertycommunity.data.model.response.meeting.ScheduledMRoomResultData;
import com.belnevio.propertycommunity.ui.base.BaseFragment;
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

public class MyAuditListFragment extends BaseFragment implements MyAuditListAdapter.OnOrderClickListener,
        PullLoadMoreRecyclerView.OnPullLoadMoreListener, MyScheduledListView {

    /**
     * Read from the arguments in initView, then given to the adapter and sent with every list
     * request.
     */
    public String tag;
    public MyAuditListAdapter adapter;
    /**
     * Staff id and company code from preferences. Both are read once in initView and are null
     * before that.
     */
    public String userId;
    public String token;
    @Bind(R.id.rlayout)
    RelativeLayout mRLayout;
    @Bind(R.id.list_view)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;

    @Inject
    public MyScheduledListPresenter presenter;
    @Inject
    public PropertyPreferences userInfo;

    public MyAuditListFragment() {
        // Required empty public constructor
    }

    /**
     * The only creation path that sets the "tag" argument. initView reads it back, so a fragment
     * made with the bare constructor has no arguments to read.
     */
    public static MyAuditListFragment newInstance(String param1) {
        MyAuditListFragment fragment = new MyAuditListFragment();
        Bundle args = new Bundle();
        args.putString("tag", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_schedule_meetingroom_list;
    }

    @Override
    protected void initView(View view) {
        tag = getArguments().getString("tag");
        adapter = new MyAuditListAdapter(getActivity(),tag);
        adapter.setOnOrderClickListener(this);
        pullLoadMoreRecyclerView.setAdapter(adapter);
        pullLoadMoreRecyclerView.setPullLoadMoreListener(this);
        pullLoadMoreRecyclerView.setRefresh(true);
        // Injection must come before attachView and the preference reads below, because presenter
        // and userInfo are only set by it.
        getComponent().inject(this);
        presenter.attachView(this);
        userId = userInfo.getStaffId();
        token = userInfo.getCompanyCode();
        // The first request is page "0", the same one onRefresh sends. setRefresh(true) above
        // makes its answer replace the list.
        ObjectBaseData baseData = RequestFactory.createScheduledListRequest(userId, token, "2", tag, "0");
        presenter.loadMyScheduledList(baseData);
    }

    @Override
    public void onOrderClick(MyScheduledListSubData data) {
        // Opens the detail screen for the clicked order, passing fixed "2" and "-1" arguments
        // beside its id and state.
        ScheduledDetailActivity.start(getActivity(),data.getOrderId(),data.getState(),"2","-1");
    }

    @Override
    public void showRoomDetail(ScheduledMRoomResultData data) {
        // A result of "0" reloads from page 0. The message is shown in either case.
        if ("0".equals(data.getResult())) {
            onRefresh();
        }
        Snackbar snackbar = Snackbar.make(mRLayout, data.getMsg(), Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        snackbar.show();
    }

    @Override
    public void onSubItemClick(String text, String orderId) {
        // Same request as onSubItemAction, but with operation "2" (pass) in place of "3" (reject).
        ObjectBaseData baseData = RequestFactory.createOrderOperationRequest(userId,token,orderId,"2",text);
        presenter.loadRoomDetail(baseData);
    }

    @Override
    public void showMyScheduledList(List<MyScheduledListData> datas) {
        AppLogger.logDebug("setMRoomListData() datas.size() " + datas.size());
        // If refreshing, the answer is page 0 and the old rows are cleared first. Otherwise it is
        // a further page from onLoadMore and is appended.
        if (pullLoadMoreRecyclerView.isRefreshing()) {
            if (adapter.getItems() != null) {
                adapter.getItems().clear();
                adapter.notifyDataSetChanged();
            }
            if (!datas.isEmpty()) {
                pullLoadMoreRecyclerView.setRefresh(false);
                pullLoadMoreRecyclerView.showRecyclerView();
                adapter.setItems(datas);
                // A page shorter than 10 rows is the last one: 7 rows set the footer to TheEnd,
                // while a full page of 10 leaves it Normal.
                if (datas.size() < 10) {
                    LoadingFooterHelper.setFooterViewState(pullLoadMoreRecyclerView.getRecyclerView(), LoadingFooter.State.TheEnd);
                } else {
                    LoadingFooterHelper.setFooterViewState(pullLoadMoreRecyclerView.getRecyclerView(), LoadingFooter.State.Normal);
                }
            } else {
                // Page 0 came back empty, so the cleared list gives way to the empty view.
                pullLoadMoreRecyclerView.showEmptyView();
                pullLoadMoreRecyclerView.setEmptyText("暂无数据");
                pullLoadMoreRecyclerView.setRefresh(false);
            }
        } else {
            AppLogger.logDebug("ScheduledMRoomListFragment", "setGdListData()加载更多  datas.isEmpty()：" + datas.isEmpty());
            if (!datas.isEmpty()) {
                // On an appended page, 10 rows set the footer to Start because another page may
                // follow; fewer rows, or none, set TheEnd.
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

        // Runs on every path, for refresh and load-more alike.
        pullLoadMoreRecyclerView.finishLoading();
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
    public void onSubItemAction(String text, String orderId) {
        // Same operation request as onSubItemClick, with "3" as the operation code.
        ObjectBaseData baseData = RequestFactory.createOrderOperationRequest(userId,token,orderId,"3",text);
        presenter.loadRoomDetail(baseData);
    }

    @Override
    public void onLoadMore() {
        // Clearing the refreshing flag makes showMyScheduledList append the answer instead of
        // replacing the list.
        pullLoadMoreRecyclerView.setRefresh(false);
        // Pages count from 0 in steps of 10 rows: with 20 rows loaded, 20 / 10 = 2 asks for the
        // third page.
        int page = adapter.getItemCount() / 10;
        ObjectBaseData baseData = RequestFactory.createScheduledListRequest(userId, token, "2", tag, page + "");
        presenter.loadMyScheduledList(baseData);
    }

    @Override
    public void onRefresh() {
        // Set before the request so that its answer takes the replace branch.
        pullLoadMoreRecyclerView.setRefresh(true);
        ObjectBaseData baseData = RequestFactory.createScheduledListRequest(userId, token, "2", tag, "0");
        presenter.loadMyScheduledList(baseData);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with attachView in initView.
        presenter.detachView();
    }
}
