/*
 * Shows one tab of complaints filtered by a state string, loading them through
 * ComplainListPresenter and rendering them with ComplainDealAdapter. onCreate reads the states
 * argument. initViews then builds the adapter, injects the presenter and preferences, attaches
 * this view, and requests the list using codes read from preferences. The presenter answers
 * through showComplainStats, showError or showSubmitResult, and a type "0" submit result reloads
 * the list through onRefresh. A row's deal button opens a dialog that reports back through
 * messageHandler, which turns the entered text into a submit request.
 */
package com.belnevio.propertycommunity.ui.complain;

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
import com.belnevio.propertycommunity.data.model.response.ComplainList;
import com.belnevio.propertycommunity.data.model.response.ComplainNumData;
import com.belnevio.propertycommunity.ui.base.BaseFragment;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.LoadingFooter;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.util.List;

import javax.inject.Inject;

import unnamed.ComplainHandleDialog;
import unnamed.ComplainListPresenter;
import unnamed.ComplainListView;
import unnamed.LoadingFooterHelper;
import unnamed.AppLogger;
import unnamed.RequestFactory;
import unnamed.PropertyPreferences;

public class ComplainDealListFragment extends BaseFragment implements ComplainDealAdapter.OnComplainActionListener, PullLoadMoreRecyclerView.OnPullLoadMoreListener, ComplainListView {
    @Bind(R.id.list_view) PullLoadMoreRecyclerView mListView;
    @Inject
    public ComplainListPresenter listPresenter;
    @Inject
    public PropertyPreferences userStore;
    private ComplainNumData numData;
    private ComplainDealAdapter adapter;
    /**
     * These three fields are filled from preferences in initViews and reused by every later list
     * request and submit request.
     */
    private String projectId;
    private String roomId;
    private String ownerId;

    /**
     * Overwritten in onCreate from the arguments. The empty value marks the unfiltered tab, which
     * is the only tab that updates the toolbar count.
     */
    private String states = "";

    /**
     * Passing states through the arguments Bundle keeps the value when the system re-creates the
     * fragment, because arguments are restored with it.
     */
    public static ComplainDealListFragment newInstance(String states) {
        ComplainDealListFragment fragment = new ComplainDealListFragment();
        Bundle args = new Bundle();
        args.putString("states", states);
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recycler_view;
    }

    @Override
    public void initViews(View rootView) {
        adapter = new ComplainDealAdapter(getContext());
        adapter.setListener(this);
        mListView.setAdapter(adapter);
        mListView.setPullLoadMoreListener(this);
        // Load-more is off and refresh is on, so the first response takes the refresh branch of
        // showComplainStats.
        mListView.setLoadMore(false);
        mListView.setRefresh(true);
        // Injection must come before attachView and the preference reads below, since both
        // injected fields are null until then.
        getComponent().inject(this);
        listPresenter.attachView(this);
        projectId = userStore.getStaffCode();
        roomId = userStore.getStaffName();
        ownerId = userStore.getCompanyCode();
        ObjectBaseData data = RequestFactory.buildListRequest(projectId, ownerId, states);
        listPresenter.loadComplainList(data);
    }

    @Override
    public void onDealClick(ComplainList complain) {
        // The dialog receives the complaint id, its order and messageHandler; its result comes
        // back as message 0.
        ComplainHandleDialog dialog=new ComplainHandleDialog(getActivity(), complain.getId(), complain.getComplain_order(), messageHandler);
        dialog.show();
    }

    @Override
    public void onItemClick(final ComplainList data, final String type) {
        AppLogger.logDebug("data.getId() = "+data.getId());
        // The detail screen always receives a fixed trailing "2"; the type argument is not passed
        // on.
        ComplainDetailActivity.start(getActivity(),data.getId(), data.getValid_flag(), data.getState(), data.getComplain_order(), "2" );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before the view is created, so states is set before initViews builds the
        // first request.
        states = getArguments().getString("states");
    }

    @Override
    public void showComplainStats(final ComplainNumData numData, final List<ComplainList> datas) {
        if (numData != null) {
            this.numData = numData;
            // Only the unfiltered tab updates the title. The cast means this fragment must be
            // hosted by ComplainDealActivity.
            if ("".equals(states)) {
                ((ComplainDealActivity) getActivity()).setComplainTitle(numData.getTotleNum());
            }
        }
        // A refresh replaces the adapter's items and a load-more appends to them. In both paths,
        // fewer than 20 results marks the last page: 15 items set TheEnd, while 20 set Normal
        // after a refresh or Start after a load-more.
        if (mListView.isRefreshing()) {
            if(adapter.getItems() != null){
                adapter.getItems().clear();
            }
            if (!datas.isEmpty()) {
                mListView.setRefresh(false);
                mListView.showRecyclerView();
                if(adapter.getItems() != null){
                    adapter.getItems().clear();
                }
                adapter.setItems(datas);
                if (datas.size() < 20) {
                    LoadingFooterHelper.setState(mListView.getRecyclerView(), LoadingFooter.State.TheEnd);
                } else {
                    LoadingFooterHelper.setState(mListView.getRecyclerView(), LoadingFooter.State.Normal);
                }
            } else {
                // An empty refresh hides the list and shows the empty view with its no-data text.
                mListView.showEmptyView();
                mListView.setEmptyText("暂无数据");
                mListView.setRefresh(false);
            }
        } else {
            Log.i("GdListViewFragment", "setGdListData()加载更多  datas.isEmpty()：" + datas.isEmpty() +
            "");
            if (!datas.isEmpty()) {
                if (datas.size() < 20) {
                    adapter.addItems(datas);
                    LoadingFooterHelper.setState(mListView.getRecyclerView(), LoadingFooter.State.TheEnd);
                } else {
                    adapter.addItems(datas);
                    LoadingFooterHelper.setState(mListView.getRecyclerView(), LoadingFooter.State.Start);
                }
            } else {
                // A load-more that returns nothing marks the end of the list without changing the
                // items.
                LoadingFooterHelper.setState(mListView.getRecyclerView(), LoadingFooter.State.TheEnd);
            }
        }
        // Runs on every path, so the loading indicator stops whichever branch was taken.
        mListView.finishLoading();
    }

    @Override
    public void showError(String errorMessage) {
        // With nothing on screen, the full error view shows the presenter's message; otherwise the
        // current list stays visible and a short network-failure snackbar appears.
        if (adapter.getItemCount() == 0) {
            mListView.showErrorView();
            mListView.setErrorText(errorMessage);
        } else {
            Snackbar.make(mListView, "网络连接失败！", Snackbar.LENGTH_SHORT).show();
        }
        mListView.finishLoading();
    }

    @Override
    public void showSubmitResult(String type, String message) {
        // Type "0" reloads the list, and type "2" shows the message in a snackbar tinted with the
        // primary colour; any other type does nothing.
        if ("0".equals(type)) {
            onRefresh();
        } else if ("2".equals(type)) {
            Snackbar snackbar = Snackbar.make(mListView, message, Snackbar.LENGTH_LONG);
            snackbar.getView().setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
            snackbar.show();
        }
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        mListView.setRefresh(true);
        ObjectBaseData data = RequestFactory.buildListRequest(projectId, ownerId, states);
        listPresenter.loadComplainList(data);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Detaching here stops the presenter from calling back into this fragment once it leaves
        // its activity.
        listPresenter.detachView();
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment, so
     * messages from the dialog are handled on that thread.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Message 0 carries a Bundle with complainId, des and complainOrder. It is
                    // sent as a submit request with the fixed type "2", together with the stored
                    // codes.
                    Bundle bundle = (Bundle) msg.obj;
                    String complainId= bundle.getString("complainId");
                    String des=bundle.getString("des");
                    String complainOrder=bundle.getString("complainOrder");
                    ObjectBaseData data = RequestFactory.buildSubmitRequest(projectId, ownerId, des, "2", complainId, roomId, complainOrder);
                    listPresenter.submitComplain(data);
                    break;

                default:
                    break;
            }
        }

    };

}
