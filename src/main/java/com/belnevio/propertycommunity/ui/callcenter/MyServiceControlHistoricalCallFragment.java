/*
 * Shows the paged call history for one phone number, which is passed to newInstance and read back
 * in onCreate. HistoricalCallPresenter delivers pages to showList and errors to showError. A pull
 * reloads page 1, scrolling requests the next page derived from the row count, and a page under 10
 * rows marks the end. The fragment also takes the MediaPlayerManager instance, shares it with the
 * adapter for playing recordings, and registers as its listener in onCreate. The service is bound
 * in onResume and unbound in onDestroy, and onDetach unregisters the listener and pauses playback.
 */
package com.belnevio.propertycommunity.ui.callcenter;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.ServiceControlHistoricalListData;
import com.belnevio.propertycommunity.ui.base.ListAdapter;
import com.belnevio.propertycommunity.ui.devices.RefreshRecyclerFragment;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.LoadingFooter;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.util.List;

import javax.inject.Inject;

import unnamed.HistoricalCallPresenter;
import unnamed.HistoricalListView;
import unnamed.LoadingFooterHelper;
import unnamed.MediaPlayerManager;
import unnamed.PlayerCallback;

public class MyServiceControlHistoricalCallFragment extends RefreshRecyclerFragment<List<ServiceControlHistoricalListData>> implements
        PullLoadMoreRecyclerView.OnPullLoadMoreListener,HistoricalListView, PlayerCallback {

    private static final String KEY_PHONE_NO = "phoneNO";

    @Inject public HistoricalCallPresenter presenter;
    private String phoneNumber;
    /**
     * The adapter gets this field's value at the moment createAdapter runs. Its play button does
     * nothing when that value is null.
     */
    MediaPlayerManager player;

    public MyServiceControlHistoricalCallFragment() {}

    /**
     * The number is kept in the arguments bundle so it survives re-creation through the empty
     * constructor.
     */
    public static MyServiceControlHistoricalCallFragment newInstance(String phoneNO) {
        MyServiceControlHistoricalCallFragment fragment = new MyServiceControlHistoricalCallFragment();
        Bundle args = new Bundle();
        args.putString(KEY_PHONE_NO,phoneNO);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_service_control_historical;
    }

    @Override
    public void onPlayStateChanged() {

    }

    @Override
    public void onProgressChanged(int progressInMilliseconds, int durationInMilliseconds) {

    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        presenter.attachView(this);
        recyclerView.setPullLoadMoreListener(this);
        recyclerView.setRefresh(true);
        // phoneNumber is whatever onCreate read from the arguments, and stays null if the fragment
        // had none.
        presenter.loadHistory(phoneNumber,1);
    }

    @Override
    public void showList(List<ServiceControlHistoricalListData> datas) {
        if(recyclerView!=null){
            if(((adapter.getItems() == null || adapter.getItems().isEmpty()) && datas.isEmpty())){
                recyclerView.showEmptyView();
                recyclerView.setEmptyText("暂无数据");
                recyclerView.setRefresh(false);
            }else{
                if(recyclerView.isRefreshing()){
                    if(!datas.isEmpty()){
                        recyclerView.setRefresh(false);
                        recyclerView.showRecyclerView();
                        if(adapter.getItems()!=null)adapter.getItems().clear();
                        adapter.setItems(datas);
                        // For example, 4 rows set TheEnd and 10 rows leave Start so that scrolling
                        // can ask for the next page.
                        if(datas.size() < 10){
                            LoadingFooterHelper.setState(recyclerView.getRecyclerView(), LoadingFooter.State.TheEnd);
                        }else{
                            LoadingFooterHelper.setState(recyclerView.getRecyclerView(), LoadingFooter.State.Start);
                        }
                    }else{
                        // A refresh that returns no rows keeps the existing history and only shows
                        // a snackbar.
                        Snackbar snackbar = Snackbar.make(getView(),"已经为最新数据", Snackbar.LENGTH_LONG);
                        snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                        snackbar.show();
                    }
                }else{
                    if(!datas.isEmpty()){
                        if(datas.size() < 10){
                            adapter.addItems(datas);
                            LoadingFooterHelper.setState(recyclerView.getRecyclerView(), LoadingFooter.State.TheEnd);
                        }else{
                            adapter.addItems(datas);
                            LoadingFooterHelper.setState(recyclerView.getRecyclerView(), LoadingFooter.State.Start);
                        }
                    }else{
                        LoadingFooterHelper.setState(recyclerView.getRecyclerView(), LoadingFooter.State.TheEnd);
                    }
                }
                // Ends the pull or load state on every path that reaches a non-empty list.
                recyclerView.finishLoading();
            }
        }
    }

    @Override
    public void showError(String message) {
        Snackbar snackbar = Snackbar.make(getView(),message, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        snackbar.show();
    }

    @Override
    public void onLoadMore() {
        // With 30 rows loaded, 30/10 = 3, so page 4 is requested for the same number.
        int page = adapter.getItemCount()/10;
        presenter.loadHistory(phoneNumber,page+1);
    }

    @Override
    public void onRefresh() {
        recyclerView.setRefresh(true);
        // The refreshing flag is set before the request so the page-1 result replaces the list in
        // showList.
        presenter.loadHistory(phoneNumber,1);
    }

    @Override
    protected ListAdapter<List<ServiceControlHistoricalListData>> createAdapter() {
        return new MyServiceControlHistoricalRecyclerViewAdapter(getContext(),player);
    }

    @Override
    public int getDecorationType() {
        return 9;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first so that presenter is set before initView attaches it.
        getComponent().inject(this);
        if (getArguments() != null) {
            phoneNumber = getArguments().getString(KEY_PHONE_NO);
        }
        // The player is obtained and this fragment registered as its listener before the adapter
        // is built, so createAdapter can hand the player on.
        player = MediaPlayerManager.getInstance(getContext());
        player.registerListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with bindService in onResume.
        player.unbindService();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The presenter is detached before playback stops, so later results do not reach this
        // fragment once it has left its activity.
        if (presenter != null) presenter.detachView();
        // The listener registered in onCreate is removed, and playback is paused as the fragment
        // leaves its activity.
        MediaPlayerManager.getService().unregisterListener(this);
        MediaPlayerManager.getService().pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        player.bindService();
    }

    @Override
    public void onPlayerReady() {

    }

}
