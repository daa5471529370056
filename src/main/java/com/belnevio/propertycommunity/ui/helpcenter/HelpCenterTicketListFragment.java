/*
 * Shows the user's support tickets as a pull-to-refresh, load-more list. initView starts loading
 * page 1 in refresh mode. The presenter answers through showProblems, which replaces the rows
 * while refreshing and appends them otherwise. A page of fewer than 30 rows sets the footer to its
 * end state. The host activity must implement HelpCenterActionView, and its reference reaches the
 * adapter to handle row taps.
 */
package com.belnevio.propertycommunity.ui.helpcenter;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.base.ListAdapter;
import com.belnevio.propertycommunity.ui.devices.RefreshRecyclerFragment;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.LoadingFooter;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import unnamed.HelpCenterActionView;
import unnamed.HelpCenterDetailPresenter;
import unnamed.HelpCenterDetailView;
import unnamed.LoadingFooterHelper;

public class HelpCenterTicketListFragment extends RefreshRecyclerFragment<List<HashMap<String, String>>>
    implements PullLoadMoreRecyclerView.OnPullLoadMoreListener,HelpCenterDetailView {

  public static Fragment newInstance() {
    return new HelpCenterTicketListFragment();
  }

  @Inject public HelpCenterDetailPresenter presenter;

  @Bind(R.id.tv_title) TextView mTvTitle;
  @Bind(R.id.toolbar) Toolbar mToolbar;

  /**
   * The page number sent by every load request. It is reset to 1 on refresh and otherwise changed
   * only by a nonzero currentPage from the presenter.
   */
  private int page = 1;
  private HelpCenterActionView listener;


  @Override public int getLayoutId() {
    return R.layout.fragment_help_center_ticket_list;
  }

  @Override public void showProblems(int currentPage,List<HashMap<String, String>> list) {
    // The page is stored before the view check, so a result that arrives after the view is gone
    // still updates it.
    if(currentPage != 0){
      page = currentPage;
    }

    if (recyclerView == null) {
      return;
    }

    // Only when both the current rows and the new page are empty is the empty view shown. This
    // path returns before finishLoading.
    if ((adapter.getItems() == null || adapter.getItems().isEmpty()) && list.isEmpty()) {
      recyclerView.showEmptyView();
      recyclerView.setEmptyText("暂无数据");
      recyclerView.setRefresh(false);
      return;
    }

    // Refresh mode comes from setRefresh(true) in initView and onRefresh. It makes the new rows
    // replace the list instead of extending it.
    if (recyclerView.isRefreshing()) {
      if (!list.isEmpty()) {
        recyclerView.setRefresh(false);
        recyclerView.showRecyclerView();
        if (adapter.getItems() != null) {
          adapter.getItems().clear();
        }
        adapter.setItems(list);
        // 30 is the full-page size. For example, 12 rows after a refresh replace the list and end
        // paging, while exactly 30 keep the footer ready for more.
        if (list.size() < 30) {
          LoadingFooterHelper.setState(recyclerView.getRecyclerView(),
              LoadingFooter.State.TheEnd);
        } else {
          LoadingFooterHelper.setState(recyclerView.getRecyclerView(),
              LoadingFooter.State.Start);
        }
      } else {
        // An empty refresh keeps the current rows, ends the refresh and shows a notice.
        recyclerView.setRefresh(false);
        Snackbar snackbar = Snackbar.make(getView(), "已经为最新数据", Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(
            ContextCompat.getColor(getContext(), R.color.colorPrimary));
        snackbar.show();
      }
    } else {
      // Load-more results are appended. An empty page marks the end and keeps the current rows.
      if (!list.isEmpty()) {
        if (list.size() < 30) {
          adapter.addItems(list);
          LoadingFooterHelper.setState(recyclerView.getRecyclerView(),
              LoadingFooter.State.TheEnd);
        } else {
          adapter.addItems(list);
          LoadingFooterHelper.setState(recyclerView.getRecyclerView(),
              LoadingFooter.State.Start);
        }
      } else {
        LoadingFooterHelper.setState(recyclerView.getRecyclerView(),
            LoadingFooter.State.TheEnd);
      }
    }

    // Runs for every path except the empty-view return.
    recyclerView.finishLoading();

  }

  @Override protected void initView(View view) {
    super.initView(view);
    presenter.attachView(this);
    mTvTitle.setText("反馈列表");

    mToolbar.setTitle("");
    mToolbar.setNavigationIcon(ContextCompat.getDrawable(getContext(), R.drawable.abc_ic_ab_back_mtrl_am_alpha));
    mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
          getActivity().onBackPressed();
      }
    });
    recyclerView.setPullLoadMoreListener(this);
    // Refresh is turned on before the first request, so the first page replaces the rows instead
    // of appending.
    recyclerView.setRefresh(true);
    presenter.loadProblemList(page);
  }

  @Override public void showError(String msg) {
    recyclerView.setRefresh(false);
    Snackbar snackbar = Snackbar.make(getView(), msg, Snackbar.LENGTH_LONG);
    snackbar.getView().setBackgroundColor(
        ContextCompat.getColor(getContext(), R.color.colorPrimary));
    snackbar.show();
  }

  @Override public void showPosts(List<Map<String, String>> posts) {

  }

  @Override public void showPostDetail(Map<String, Object> mapObject) {

  }

  @Override public void onLoadMore() {
    presenter.loadProblemList(page);
  }

  @Override public void onRefresh() {
    // Reset together with setRefresh(true) so the reply is treated as a full reload.
    page = 1;
    recyclerView.setRefresh(true);
    presenter.loadProblemList(page);
  }


  /**
   * The adapter keeps whatever listener holds at this call. A null there makes row taps do
   * nothing, since the adapter checks for null.
   */
  @Override protected ListAdapter<List<HashMap<String, String>>> createAdapter() {
    return new HelpCenterTicketListAdapter(getContext(),listener);
  }

  @Override public int getDecorationType() {
    return 3;
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // The host activity must implement HelpCenterActionView, or attaching fails with a
    // RuntimeException.
    if (!(context instanceof HelpCenterActionView)) {
      throw new RuntimeException(
          context.toString() + " must implement OnFragmentInteractionListener");
    } else {
      listener = (HelpCenterActionView) context;
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getFragmentComponent().inject(this);
  }

  @Override public void onDetach() {
    super.onDetach();
    // Dropped at detach so the fragment keeps no reference to the old activity.
    listener = null;
    presenter.detachView();
  }
}
