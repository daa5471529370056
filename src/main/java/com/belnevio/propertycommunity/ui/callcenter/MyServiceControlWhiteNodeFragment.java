/*
 * Shows the call whitelist as a paged pull-to-refresh list, with an add action in the toolbar and
 * a delete action on each row. The injected WhiteNodePresenter performs loads and edits and
 * reports back through the WhiteNodeView methods: showWhiteNodes for pages, onWhiteNodeAdded and
 * onWhiteNodeDeleted for edits, showMessage for text to display. The add menu item's action view
 * serves as a status indicator: a progress view while an add or delete runs, a done view for one
 * second afterwards, and cleared when a message arrives. The code treats ten items as a page, and
 * that size decides both the footer state and which page to load next.
 */
package com.belnevio.propertycommunity.ui.callcenter;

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
import com.belnevio.propertycommunity.data.model.response.ServiceControlWhiteNodeData;
import com.belnevio.propertycommunity.ui.base.ListAdapter;
import com.belnevio.propertycommunity.ui.devices.RefreshRecyclerFragment;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.LoadingFooter;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.util.List;

import javax.inject.Inject;

import unnamed.LoadingFooterHelper;
import unnamed.WhiteNodeDialog;
import unnamed.WhiteNodePresenter;
import unnamed.WhiteNodeView;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link MyServiceControlWhiteNodeFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MyServiceControlWhiteNodeFragment extends RefreshRecyclerFragment<List<ServiceControlWhiteNodeData>>
    implements MyServiceControlWhiteNodeRecyclerViewAdapter.OnDeleteListener,
    PullLoadMoreRecyclerView.OnPullLoadMoreListener, WhiteNodeView {

  @Bind(R.id.toolbar)
  Toolbar toolbar;
  @Bind(R.id.tv_title)
  TextView tv_title;
  /**
   * Captured in onCreateOptionsMenu; it is null until the menu is built, which the status methods
   * check.
   */
  private MenuItem addMenuItem;

  @Inject public WhiteNodePresenter presenter;

  public MyServiceControlWhiteNodeFragment() {
    // Required empty public constructor
  }


  public static Fragment newInstance() {
    MyServiceControlWhiteNodeFragment fragment = new MyServiceControlWhiteNodeFragment();
    return fragment;
  }

  @Override public int getLayoutId() {
    return R.layout.fragment_my_service_control_white_node;
  }

  @Override protected void initViews(View contentView) {
    super.initViews(contentView);
    setHasOptionsMenu(true);
    toolbar.setTitle("");
    tv_title.setText("白名单");

    ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
    ActionBar supportActionBar =
        ((AppCompatActivity) getActivity()).getSupportActionBar();
    if (supportActionBar != null) {
      supportActionBar.setDisplayHomeAsUpEnabled(true);
    }

    ((MyServiceControlWhiteNodeRecyclerViewAdapter) adapter).setDeleteListener(this);
    // The presenter needs this view attached before the first load below, whose result comes back
    // through showWhiteNodes.
    presenter.attachView(this);
    recyclerView.setPullLoadMoreListener(this);
    // Setting the refresh state first makes showWhiteNodes treat the first page as a replacement
    // for the list.
    recyclerView.setRefresh(true);
    presenter.loadWhiteNodes(1, false);
  }

  @Override public void showMessage(String msg) {

    // Any message ends a pending add or delete, so the progress view is removed first.
    if (addMenuItem != null && addMenuItem.getActionView() != null) {

      addMenuItem.setActionView(null);
    }

    Snackbar snackbar = Snackbar.make(getView(), msg, Snackbar.LENGTH_LONG);
    snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
    snackbar.show();
  }

  /**
   * With existing or new items, a refreshing list replaces its contents and a non-refreshing one
   * appends the loaded page. If both the list and the data are empty, the empty view is shown
   * instead.
   */
  @Override public void showWhiteNodes(List<ServiceControlWhiteNodeData> datas, boolean isEnd) {

    if (recyclerView != null) {

      if ((adapter.getItems() != null && !adapter.getItems().isEmpty()) || !datas.isEmpty()) {

        if (recyclerView.isRefreshing()) {

          // When isEnd arrives during a refresh, page 1 is requested again with the second flag
          // set. The method returns early, leaving the refresh running for that next result.
          if (isEnd) {

            presenter.loadWhiteNodes(1, true);
            return;
          } else {

            if (!datas.isEmpty()) {

              recyclerView.setRefresh(false);
              recyclerView.showRecyclerView();
              if (adapter.getItems() != null) {

                adapter.getItems().clear();
              }

              adapter.setItems(datas);
              // A page shorter than ten means there are no more pages. Seven items set TheEnd,
              // while exactly ten keep Start so that loading more remains possible.
              if (datas.size() < 10) {

                LoadingFooterHelper.setState(recyclerView.getRecyclerView(), LoadingFooter.State.TheEnd);
              } else {

                LoadingFooterHelper.setState(recyclerView.getRecyclerView(), LoadingFooter.State.Start);
              }
            } else {

              Snackbar snackbar = Snackbar.make(getView(), "已经为最新数据", Snackbar.LENGTH_LONG);
              snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
              snackbar.show();
            }
          }
        } else {

          if (!datas.isEmpty()) {

            if (datas.size() < 10) {

              adapter.addItems(datas);
              LoadingFooterHelper.setState(recyclerView.getRecyclerView(), LoadingFooter.State.TheEnd);
            } else {

              adapter.addItems(datas);
              LoadingFooterHelper.setState(recyclerView.getRecyclerView(), LoadingFooter.State.Start);
            }
          } else {

            // An empty page while loading more means the list is complete.
            LoadingFooterHelper.setState(recyclerView.getRecyclerView(), LoadingFooter.State.TheEnd);
          }
        }

        // Ends the refresh or load-more state in every branch that reaches here.
        recyclerView.finishLoading();
      } else {

        recyclerView.showEmptyView();
        recyclerView.setEmptyText("暂无数据");
        recyclerView.setRefresh(false);
        LoadingFooterHelper.setState(recyclerView.getRecyclerView(), LoadingFooter.State.Start);
      }
    }
  }

  /**
   * Called by the adapter for a row's delete. The progress view stays until onWhiteNodeDeleted or
   * showMessage replaces it.
   */
  @Override public void onDelete(String code) {

    if (addMenuItem != null) {

      addMenuItem.setActionView(R.layout.fragment_service_control_white_node_progress_bar);
    }
    presenter.deleteWhiteNode(code);
  }

  @Override public void onLoadMore() {

    // The next page is derived from the item count: 20 items give page 3, and a partial 25 also
    // gives page 3.
    int page = adapter.getItemCount() / 10;
    presenter.loadWhiteNodes(page + 1, false);
  }

  @Override public void onRefresh() {
    recyclerView.setRefresh(true);
    // Pull-to-refresh calls queryWhiteNode rather than loadWhiteNodes. setRefresh(true) makes
    // showWhiteNodes treat the reply as a refresh.
    presenter.queryWhiteNode("1");
  }

  @Override protected ListAdapter<List<ServiceControlWhiteNodeData>> createAdapter() {
    return new MyServiceControlWhiteNodeRecyclerViewAdapter(getContext());
  }

  @Override public int getDecorationType() {
    return 3;
  }

  @Override public void onWhiteNodeAdded() {

    showDoneIcon();
    // The list is reloaded only while it fits in one page (fewer than ten items); a longer list
    // keeps the pages it has.
    if (adapter.getItemCount() < 10) {

      recyclerView.setRefresh(true);
      presenter.loadWhiteNodes(1, false);
    }
  }

  private void showDoneIcon() {
    if (addMenuItem != null) {

      addMenuItem.setActionView(R.layout.fragment_service_control_white_node_done);
      // Clears the done view after 1000 ms, using a runnable posted on that view.
      addMenuItem.getActionView().postDelayed(new Runnable() {
        @Override public void run() {

          addMenuItem.setActionView(null);
        }
      }, 1000l);
    }
  }

  @Override public void onWhiteNodeDeleted() {

    showDoneIcon();
    if (adapter.getItemCount() < 10) {

      recyclerView.setRefresh(true);
      presenter.loadWhiteNodes(1, false);
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getFragmentComponent().inject(this);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // addMenuItem is looked up after inflating so that the status methods can reach it.
    inflater.inflate(R.menu.menu_service_control_white_node, menu);
    super.onCreateOptionsMenu(menu, inflater);
    addMenuItem = menu.findItem(R.id.menu_control_white_node);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {

    switch (item.getItemId()) {

      case android.R.id.home:
        getActivity().onBackPressed();
        break;

      case R.id.menu_control_white_node:

        WhiteNodeDialog dialog = new WhiteNodeDialog(getContext());
        dialog.setListener(new WhiteNodeDialog.OnWhiteNodeListener() {
          @Override public void onSubmit(String name, String no) {

            // Shows progress on the add item until onWhiteNodeAdded or showMessage replaces it.
            addMenuItem.setActionView(R.layout.fragment_service_control_white_node_progress_bar);
            presenter.addWhiteNode(name, no);
          }
        });
        dialog.show();
        break;
    }
    return super.onOptionsItemSelected(item);
  }
}
