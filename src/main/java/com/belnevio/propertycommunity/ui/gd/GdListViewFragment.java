/*
 * Shows a paged work-order list and turns row actions into detail screens or state-change
 * requests. Loading goes through the injected presenter: onResume and onLoadMore call
 * readGdListFromDb, while onRefresh and refreshByCompanyIds build a request and call loadGdList.
 * Results arrive through the GdListView callbacks. showGdList uses mListView's refreshing flag to
 * decide whether to replace or append rows, with pages of 10. Action dialogs report through
 * messageHandler, which turns dialog input into a state-change request, and showOrderState applies
 * a reported state to the matching row.
 */
package com.belnevio.propertycommunity.ui.gd;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;

import butterknife.Bind;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.OrderListresultData;
import com.belnevio.propertycommunity.data.model.response.OrderStateData;
import com.belnevio.propertycommunity.ui.base.BaseFragment;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.LoadingFooter;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.util.List;

import javax.inject.Inject;

import unnamed.GdActionDialog;
import unnamed.GdListPresenter;
import unnamed.GdListView;
import unnamed.LoadingFooterHelper;
import unnamed.AppLogger;
import unnamed.PropertyPreferences;
import unnamed.RequestFactory;

public class GdListViewFragment extends BaseFragment implements GdAdapter.ActionListener, PullLoadMoreRecyclerView.OnPullLoadMoreListener, GdListView {
    @Bind( R.id.list_view )
    PullLoadMoreRecyclerView mListView;
    /**
     * type, category and companyIds are set from the arguments in onCreate and accompany every
     * list request; refreshByCompanyIds later replaces companyIds.
     */
    private String type;
    private String category = "";
    private GdAdapter adapter;
    /**
     * userId, userRole and userOrgId are filled from userInfo in initViews and go into every
     * request; userRole receives the staff name that userInfo returns.
     */
    private String userId;
    private String userRole;
    private String userOrgId;
    private String companyIds = "";
    @Inject public PropertyPreferences userInfo;
    @Inject public GdListPresenter presenter;

    /**
     * Handles messages from GdActionDialog, which gets this handler in onAction. message.obj must
     * be a Bundle carrying "repairid" plus the keys each case reads below.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            Bundle bundle = null;
            ObjectBaseData request;
            switch (message.what) {
                // what 0 sends state "1" together with the arrival time and description.
                case 0:
                    bundle = (Bundle) message.obj;
                    String arriveTime = bundle.getString("arriveTime");
                    String arriveDes = bundle.getString("arriveDes");
                    String arriveRepairId = bundle.getString("repairid");

                    request = RequestFactory.createRequest(  arriveRepairId,         userId,   userRole,   userOrgId,   "1", arriveDes,
                            arriveTime, "", "", "", "", null );

                    presenter.loadOrderState( request );
                    break;
                // what 1 sends state "3" with only the repair id and every text field empty.
                case 1:
                    bundle = (Bundle) message.obj;
                    String targetRepairId = bundle.getString("repairid");
                    request = RequestFactory.createRequest(  targetRepairId,         userId,   userRole,   userOrgId,   "3", "",
                            "", "", "", "", "", null );
                    presenter.loadOrderState(request);
                    break;
                // what 2 sends state "2" with the entered time and description; any other what
                // value is ignored.
                case 2:
                    bundle = (Bundle) message.obj;
                    String time = bundle.getString("time");
                    String des = bundle.getString("des");
                    String timedRepairId = bundle.getString("repairid");
                    request = RequestFactory.createRequest( timedRepairId,   userId,   userRole,   userOrgId,   "2", des, time, "","", "", "", null);

                    presenter.loadOrderState(request);
                default:
                    break;
            }

        }
    };

    public GdListViewFragment() {
        super();
    }

    /**
     * onCreate reads these three arguments, so the fragment has to be created through this method
     * to have them.
     */
    public static GdListViewFragment newInstance(String type, String category, String companyIds) {
        GdListViewFragment fragment = new GdListViewFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("category", category);
        args.putString("companyIds", companyIds);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recycler_view;
    }

    @Override
    public void initViews(View view) {
        adapter = new GdAdapter(getActivity(), this);
        mListView.setAdapter(adapter);
        mListView.setPullLoadMoreListener(this);
        // Marking the list as refreshing before any data arrives makes the first showGdList result
        // replace rows instead of appending.
        mListView.setRefresh(true);
        this.adapter.setUserRole(type);
        this.adapter.setSubRole(category);
        // Injection has to come before attachView and the userInfo reads below, because presenter
        // and userInfo are only set by it.
        getComponent().inject(this);
        presenter.attachView(this);
        // Every later request reads these fields, so initViews has to run before onResume,
        // onRefresh or onLoadMore.
        userId = userInfo.getStaffId();
        userRole = userInfo.getStaffName();
        userOrgId = userInfo.getCompanyCode();
    }

    @Override
    public void onAction(OrderListresultData item, int actionType) {
        Intent intent;
        switch (actionType) {
            case 2:
                intent = new Intent();
                intent.putExtra("repairid", item.repairid);
                intent.putExtra("repairstate", item.repairState);
                intent.putExtra("repairtypename", item.repairTypeName);
                intent.putExtra("assistflag", item.assistFlag);
                intent.putExtra("nextstate", "5");
                intent.putExtra("type", type);
                intent.putExtra("category", category);
                intent.setClass(getActivity(), GdDetailActivity.class);
                startActivity(intent);
                break;
            case 1:
                new GdActionDialog(getActivity(), item, messageHandler, "1").show();
                break;
            case 3:
                new GdActionDialog(getActivity(), item, messageHandler, "3").show();
                break;
            case 4:
                intent = new Intent();
                intent.putExtra("repairid", item.repairid);
                intent.putExtra("repairstate", item.repairState);
                intent.putExtra("repairtypename", item.repairTypeName);
                intent.putExtra("assistflag", item.assistFlag);
                intent.putExtra("nextstate", "3");
                intent.putExtra("type", type);
                intent.putExtra("category", category);
                intent.setClass(getActivity(), GdDetailActivity.class);
                startActivity(intent);
                break;
            case 5:
                intent = new Intent();
                intent.putExtra("repairid", item.repairid);
                intent.putExtra("repairstate", item.repairState);
                intent.putExtra("repairtypename", item.repairTypeName);
                intent.putExtra("assistflag", item.assistFlag);
                intent.putExtra("nextstate", "3");
                intent.putExtra("type", type);
                intent.putExtra("category", category);
                intent.setClass(getActivity(), GdDetailActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onAction(OrderListresultData item, String actionType) {
        Intent intent = new Intent();
        intent.putExtra("repairid", item.repairid);
        intent.putExtra("repairstate", item.repairState);
        intent.putExtra("repairtypename", item.repairTypeName);
        intent.putExtra("assistflag", item.assistFlag);
        intent.putExtra("type", actionType);
        intent.putExtra("category", category);
        intent.setClass(getActivity(), GdDetailActivity.class);
        startActivity(intent);
    }

    /**
     * 节点状态
     */
    @Override
    public void showOrderState(OrderStateData data) {
        // Finds the first row with the reported repair id, changes its state in place and hands
        // the list back to the adapter. If no row matches, nothing changes.
        String repairId = data.getRepairId();
        String repairState = data.getRepairState();
        List<OrderListresultData> items = adapter.getItems();
        for (OrderListresultData d : items) {
            if (d.getRepairid().equals(repairId)) {
                d.setRepairState(repairState);
                adapter.setItems(items);
                break;
            }
        }
    }

    /**
     * 刷新
     */
    public void refreshByCompanyIds(String companyIds) {
        // Stored so that later onRefresh and onLoadMore calls keep filtering by the same
        // companies.
        this.companyIds = companyIds;
        if (adapter.getItems() != null) {
            adapter.getItems().clear();
            adapter.setItems(null);
        }
        mListView.clearAnimation();
        // Setting refreshing makes showGdList treat the reply as page 1 and replace the rows.
        mListView.setRefresh(true);
        // Resetting the footer to Normal undoes a TheEnd left over from the previous filter's last
        // page.
        LoadingFooterHelper.setState(mListView.getRecyclerView(), LoadingFooter.State.Normal);
        if (adapter.getItemCount() != 0) {
            adapter.getItems().clear();
            adapter.setItems(null);
            adapter.notifyDataSetChanged();
            mListView.finishLoading();
        }
        mListView.setRefresh(true);
        ObjectBaseData request;
        // Asks for page "1" with an empty token. companyIds travels only inside the request, and
        // the final false is the flag that onRefresh passes as true.
        request = RequestFactory.createRequest(userId, userOrgId, type, String.valueOf(1), "", category, companyIds);
        presenter.loadGdList(request, userId, userOrgId, type, String.valueOf(1), category, false);
    }

    @Override
    public void showGdList(List<OrderListresultData> datas) {
        Log.i("GdListViewFragment", "setGdListData() datas.size()" + datas.size());
        Log.i("GdListViewFragment", "setGdListData() mListView.isRefresh()" + mListView.isRefreshing());

        // The refreshing flag says whether this reply is page 1 or a further page. onRefresh,
        // onResume, refreshByCompanyIds and initViews set it; onLoadMore and a non-empty first
        // page clear it.
        if (mListView.isRefreshing()) {
            //第一次加载数据：1, 清空原有数据
            if (!datas.isEmpty()) {
                mListView.setRefresh(false);
                mListView.showRecyclerView();
                if (adapter.getItems() != null) {
                    adapter.getItems().clear();
                }
                adapter.setItems(datas);

                // A page under 10 rows is the last one: 7 rows set TheEnd, while 10 rows leave
                // Normal so scrolling can ask for more.
                if (datas.size() < 10) {
                    LoadingFooterHelper.setState(mListView.getRecyclerView(), LoadingFooter.State.TheEnd);
                } else {
                    LoadingFooterHelper.setState(mListView.getRecyclerView(), LoadingFooter.State.Normal);
                }

            } else {
                //数据是最新的（下拉刷新或第一次加载数据）
                Snackbar snackbar = Snackbar.make(this.getView(), "已经为最新数据", Snackbar.LENGTH_LONG);
                // The rows already on screen are left as they were; only the tinted snackbar
                // reports that nothing is newer.
                snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                snackbar.show();
            }
        } else {
            Log.i("GdListViewFragment", "setGdListData()加载更多" + "  datas.isEmpty()：" + datas.isEmpty());
            //不是下拉，也不是刷新，是加载更多
            if (!datas.isEmpty()) {
                //加载更多时不清空数据，直接追加数据
                if (datas.size() < 10) {
                    // Appended pages follow the same size rule: 4 rows end the list with TheEnd,
                    // and a full 10 set Start.
                    adapter.addItems(datas);
                    LoadingFooterHelper.setState(mListView.getRecyclerView(), LoadingFooter.State.TheEnd);

                } else {
                    adapter.addItems(datas);
                    LoadingFooterHelper.setState(mListView.getRecyclerView(), LoadingFooter.State.Start);
                }
            } else {
                //将底部为正在加载,改为已加载全部
                LoadingFooterHelper.setState(mListView.getRecyclerView(), LoadingFooter.State.TheEnd);
            }
        }
        // Runs on every branch, including an empty first page, so each reply ends in
        // finishLoading.
        mListView.finishLoading();
    }

    @Override
    public void onLoadMore() {
        // Clearing refreshing makes showGdList append the reply to the existing rows.
        mListView.setRefresh(false);
        List<OrderListresultData> items = adapter.getItems();
        // The last row's repair id goes along as the token for the next page; with no rows it
        // stays "".
        String maxToken = "";
        if (items.size() > 0) {
            OrderListresultData gdItem = items.get(items.size() - 1);
            maxToken = gdItem.repairid;
        }
        // Integer division counts full pages loaded: 20 rows give pageNo 2, so page "3" is
        // requested.
        int pageNo = adapter.getItemCount() / 10;
        Log.i("GdListViewFragment", "pageNo" + pageNo);
        presenter.readGdListFromDb(userId, userOrgId, type, String.valueOf(pageNo + 1), maxToken, category, companyIds);

    }


    @Override
    public void onRefresh() {

        // Unlike onResume, this path builds a request that includes companyIds and passes the flag
        // as true to loadGdList.
        mListView.setRefresh(true);
        AppLogger.logDebug("onRefresh-------companyIds" + companyIds);
        ObjectBaseData request = RequestFactory.createRequest(userId, userOrgId, type, String.valueOf(1), "", category, companyIds);
        presenter.loadGdList(request, userId, userOrgId, type, String.valueOf(1), category, true);
    }

    @Override
    public void showEmpty() {
        Log.i("GdListViewFragment", "in stopListViewRefresh()");
        // With no rows, the empty view replaces the list; with rows, the footer only changes to
        // show the end.
        if (adapter.getItemCount() == 0) {
            mListView.setEmptyText("暂无数据");
            mListView.showEmptyView();
        } else {
            //将底部为正在加载,改为已加载全部
            LoadingFooterHelper.setState(mListView.getRecyclerView(), LoadingFooter.State.TheEnd);
        }

        mListView.finishLoading();

    }

    @Override
    public void showError(String message) {
        // As in the complaint lists: with no rows the error replaces the list, with rows a
        // snackbar reports the failure.
        if (adapter.getItemCount() == 0) {
            mListView.showErrorView();
            mListView.setErrorText(message);
        } else {
            Snackbar.make(mListView, "网络连接失败！", Snackbar.LENGTH_SHORT).show();
        }
        mListView.finishLoading();
    }

    @Override
    public void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        // Replaces the field defaults with the arguments from newInstance. All three keys are
        // always put there, but a null given to newInstance comes through as null.
        type = this.getArguments().getString("type");
        category = this.getArguments().getString("category");
        companyIds = this.getArguments().getString("companyIds");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with attachView in initViews.
        presenter.detachView();
    }


    /**
     * 重写父类的
     */
    @Override
    public void onResume() {
        super.onResume();
        AppLogger.logDebug("onResume-------" + adapter.getItemCount() + " mStateCategory=" + category);
        // Drops the shown rows and reloads page 1 on every resume, including on return from
        // GdDetailActivity. Refreshing is set first so that showGdList replaces the rows instead
        // of appending.
        if (adapter.getItemCount() != 0) {
            adapter.getItems().clear();
            adapter.setItems(null);
            adapter.notifyDataSetChanged();
            mListView.finishLoading();
        }
        mListView.setRefresh(true);

        // This read uses no request object and passes companyIds directly, with page "1" and an
        // empty token.
        presenter.readGdListFromDb(userId, userOrgId, type, String.valueOf(1), "", category, companyIds);
    }


}
