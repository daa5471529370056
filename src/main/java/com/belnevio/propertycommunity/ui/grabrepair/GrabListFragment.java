/*
 * Shows a paged list of repair orders that can be grabbed, with pull-to-refresh, load-more and a
 * confirmation dialog for grabbing one. Pages come from the injected presenter, which hands them
 * back through showGrabList. The adapter's submit callback opens a GrabDialog, and the dialog's
 * grab callback asks the presenter to check the order; the outcome returns through showMessage or
 * showError. A grabbed order is removed from the list and counted in removedCount, so the next
 * page number still matches the rows already fetched. The presenter is injected in onCreate and
 * attached in initView before the first load.
 */
package com.belnevio.propertycommunity.ui.grabrepair;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.GrabListData;
import com.belnevio.propertycommunity.ui.base.ListAdapter;
import com.belnevio.propertycommunity.ui.devices.RefreshRecyclerFragment;
import com.belnevio.propertycommunity.ui.gd.GdListViewActivity;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.LoadingFooter;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.util.List;

import javax.inject.Inject;

import unnamed.GrabDialog;
import unnamed.GrabListView;
import unnamed.GrabOrderPresenter;
import unnamed.LoadingFooterHelper;
import unnamed.AppLogger;

public class GrabListFragment extends RefreshRecyclerFragment<List<GrabListData>>
        implements GrabListAdapter.OnSubmitListener, PullLoadMoreRecyclerView.OnPullLoadMoreListener, GrabListView, GrabDialog.OnGrabListener {

    /**
     * Item-click callback taken from the host activity in onAttach and handed to the adapter. It
     * stays null when the host does not implement the interface, and onDetach clears it.
     */
    private OnItemClickListener listener;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_title)
    TextView tv_title;

    /**
     * The grab dialog opened most recently; the presenter callbacks act on it only while it is
     * still showing.
     */
    private GrabDialog loadingDialog;

    public static Fragment newInstance() {
        return new GrabListFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_grab_list;
    }

    @Inject
    public GrabOrderPresenter presenter;

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The presenter is attached before the first load request so its results have a view to go
        // to.
        presenter.attachView(this);
        setHasOptionsMenu(true);
        // The toolbar title is blanked so only tv_title shows the heading.
        toolbar.setTitle("");
        tv_title.setText("待分配维修工单");
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // This fragment receives both the pull-to-refresh callback (onRefresh) and the load-more
        // callback.
        recyclerView.setPullLoadMoreListener(this);
        // Marking the list as refreshing before the first load makes showGrabList replace the list
        // with page 1 rather than append to it.
        recyclerView.setRefresh(true);
        presenter.loadGrabList(1);

    }

    @Override
    public void onSubmit(String id, String content) {
        // A new dialog is created for each submit and made non-cancelable, so the back key cannot
        // dismiss it.
        loadingDialog = new GrabDialog(getContext(), id, content);
        loadingDialog.setListener(this);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    @Override
    public void showGrabList(List<GrabListData> creatorTimes) {
        // Results are dropped when recyclerView is null.
        if (recyclerView != null) {
            // When nothing is shown yet and nothing was received, the empty view appears instead
            // of the list.
            if ((adapter.getItems() == null || adapter.getItems().isEmpty()) && creatorTimes.isEmpty()) {
                //数据为空的情况
                recyclerView.showEmptyView();
                recyclerView.setEmptyText("暂无数据");
                recyclerView.setRefresh(false);
            } else {
                // A refresh replaces the list; any other result is a load-more page and is
                // appended. Fewer than 30 rows marks the last page: 12 rows set the footer to
                // TheEnd, while 30 rows leave it at Start so another page can be requested.
                if (recyclerView.isRefreshing()) {
                    if (adapter.getItems() != null) {
                        adapter.getItems().clear();
                        adapter.notifyDataSetChanged();
                    }
                    if (!creatorTimes.isEmpty()) {
                        recyclerView.setRefresh(false);
                        recyclerView.showRecyclerView();
                        adapter.setItems(creatorTimes);
                        if (creatorTimes.size() < 30) {
                            LoadingFooterHelper.setState(recyclerView.getRecyclerView(), LoadingFooter.State.TheEnd);
                        } else {
                            LoadingFooterHelper.setState(recyclerView.getRecyclerView(), LoadingFooter.State.Start);
                        }
                    } else {
                        // A refresh that returns nothing clears the list and shows the empty view,
                        // even if items were shown before.
                        recyclerView.showEmptyView();
                        recyclerView.setEmptyText("暂无数据");
                        recyclerView.setRefresh(false);
                        LoadingFooterHelper.setState(recyclerView.getRecyclerView(), LoadingFooter.State.Start);
                    }
                } else {
                    if (!creatorTimes.isEmpty()) {
                        if (creatorTimes.size() < 30) {
                            adapter.addItems(creatorTimes);
                            LoadingFooterHelper.setState(recyclerView.getRecyclerView(), LoadingFooter.State.TheEnd);
                        } else {
                            adapter.addItems(creatorTimes);
                            LoadingFooterHelper.setState(recyclerView.getRecyclerView(), LoadingFooter.State.Start);
                        }
                    } else {
                        // An empty load-more page means there are no more rows.
                        LoadingFooterHelper.setState(recyclerView.getRecyclerView(), LoadingFooter.State.TheEnd);
                    }
                }
                // Ends the loading state for both refresh and load-more results.
                recyclerView.finishLoading();
            }
        }
    }


    //通过id移除成功领取的单子
    private int removedCount = 0;

    /**
     * Walks the adapter's items and removes each order whose repairid equals id, counting every
     * removal. Position 0 is removed directly from the item list and followed by a full
     * notifyDataSetChanged; other positions go through adapter.removeItem.
     */
    private void removeGrabById(String id) {
        for (int i = 0; i < adapter.getItems().size(); i++) {
            if (id.equals(adapter.getItems().get(i).repairid)) {
                AppLogger.logDebug("success by position:%d", i);
                if (i == 0) {
                    adapter.getItems().remove(i);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.removeItem(i);
                }
                removedCount++;
            }
        }
    }

    @Override
    public void showMessage(String id) {
        // A success is handled only while the grab dialog is open: the dialog switches to its
        // success state and the grabbed order leaves the list.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.showGrabSuccess();
            removeGrabById(id);
        }
    }

    @Override
    public void showError(String message) {
        // The failure text is shown inside the open dialog through showSuccess; with no dialog
        // open it is dropped.
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.showSuccess(message);
    }

    @Override
    public void onLoadMore() {
        // The page size is 30, and removedCount adds back grabbed orders so the count reflects
        // rows already fetched. For example, 58 items after 2 grabs gives (58 + 2) / 30 = 2, so
        // page 3 is requested.
        int page = (adapter.getItemCount() + removedCount) / 30;
        presenter.loadGrabList(page + 1);
    }

    @Override
    public void showInfo(String msg) {
        Snackbar snackbar = Snackbar.make(getView(), msg, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        snackbar.show();
    }

    @Override
    public void onRefresh() {
        // Reloading starts again at page 1, so the removal count used for page numbers is reset.
        recyclerView.setRefresh(true);
        presenter.loadGrabList(1);
        removedCount = 0;
    }

    @Override
    public void onGrab(String id) {
        // The grab is forwarded only while the dialog that raised it is still visible.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            AppLogger.logDebug("submitGrab by id : %s", id);
            presenter.checkRepairFlag(id);
        }
    }

    @Override
    protected ListAdapter<List<GrabListData>> createAdapter() {
        // listener is null if the host activity does not implement OnItemClickListener.
        return new GrabListAdapter(getContext(), listener, this);
    }

    @Override
    public int getDecorationType() {
        return 3;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnItemClickListener) {
            listener = (OnItemClickListener) context;
        }
    }

    /**
     * Implemented by the host activity, which opens the chosen order's detail.
     */
    public interface OnItemClickListener {
        void onGrabSelected(GrabListData viewModel);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the injected presenter, which initView relies on.
        getComponent().inject(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_grab, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
        // Detaching the presenter stops it from calling back into this fragment after the fragment
        // leaves the activity.
        presenter.detachView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes back, and menu_gd_list opens GdListViewActivity with fixed arguments; both
        // then fall through to the superclass result.
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().onBackPressed();
                break;
            case R.id.menu_gd_list:
                GdListViewActivity.start(getActivity(), "2","报修工单处理");
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
