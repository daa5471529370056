/*
 * Shows a company's departments as a lettered list with a side index, loads them through the
 * injected presenter and opens a detail screen when a row is tapped. onCreate reads the tab
 * position and address type from the arguments. initView injects dependencies, wires up the list,
 * header decoration and sidebar, then turns the address type into a flag and requests the sorted
 * departments. The presenter answers through showDepartments or showError, and both end the
 * loading indicator; onRefresh sends the same request again. The presenter is attached in initView
 * and detached in onDestroy.
 */
package com.belnevio.propertycommunity.ui.addressbook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.TCApplication;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.AddressBook;
import com.belnevio.propertycommunity.data.model.response.AddressDepartment;
import com.belnevio.propertycommunity.ui.base.BaseFragment;
import com.belnevio.propertycommunity.ui.report.ReportWaitingActivity;
import com.belnevio.propertycommunity.ui.views.SideBar;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.LoadingFooter;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.util.List;

import javax.inject.Inject;

import unnamed.ActivityModule;
import unnamed.ActivityComponentImpl;
import unnamed.DepartmentListPresenter;
import unnamed.DepartmentListView;
import unnamed.EventBusProvider;
import unnamed.JpushHelper;
import unnamed.LoadingFooterHelper;
import unnamed.AppLogger;
import unnamed.PropertyPreferences;
import unnamed.RequestFactory;
import unnamed.SectionDecoration;

public class AddressDepartmentListFragment extends BaseFragment implements DepartmentListView,
    AddressDepartmentAdapter.DepartmentItemListener,PullLoadMoreRecyclerView.OnPullLoadMoreListener {
  @Inject public PropertyPreferences userSession;
  @Inject public DepartmentListPresenter presenter;
  @Inject public EventBusProvider helper;
  @Bind(R.id.fragment_address_list_recyclerView) PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
  @Bind(R.id.fragment_address_list_sidebar) SideBar mSideBar;
  @Bind(R.id.fragment_address_list_dialog) TextView mUserDialog;

  private AddressDepartmentAdapter adapter;
  private int pageIndex = 1;
  private boolean loading = false;
  private String flag;
  private int tabPosition;
  private AddressTypeEnum addressType;
  private Bundle arguments;

  /**
   * Writes tab_position and tab_name into the caller's bundle and uses that same bundle as the
   * arguments. So bundle must be non-null, and any other keys it carries, such as addresstype_enum
   * read in onCreate, reach the fragment.
   */
  public static AddressDepartmentListFragment newInstance(int position, String name,Bundle bundle) {
    AddressDepartmentListFragment fragment = new AddressDepartmentListFragment();
    bundle.putInt("tab_position",position);
    bundle.putString("tab_name",name);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override public int getLayoutId() {
    return R.layout.fragment_address_list;
  }

  @Override protected void initView(View view) {
    // Injection has to run first: userSession and presenter are null until it does, and both are
    // used below.
    ActivityComponentImpl.builder()
        .activityModule(new ActivityModule(getActivity()))
        .applicationComponent(TCApplication.getInstance(getActivity()).getAppComponent())
        .build()
        .inject(this);
    presenter.attachView(this);
    adapter = new AddressDepartmentAdapter(getActivity(), this, "全公司 〉","1");
    pullLoadMoreRecyclerView.setAdapter(adapter);
    pullLoadMoreRecyclerView.setPullLoadMoreListener(this);
    // Pull-to-refresh and paging are switched off; setRefresh(true) below just shows the loading
    // state until a presenter callback calls finishLoading.
    pullLoadMoreRecyclerView.setRefreshDisabled(true);
    pullLoadMoreRecyclerView.setNoMoreData(true);
    final SectionDecoration decoration = new SectionDecoration(adapter);
    pullLoadMoreRecyclerView.getRecyclerView().addItemDecoration(decoration);
    // Only a full onChanged clears the decoration's cached headers, which covers setItems and the
    // notifyDataSetChanged in showDepartments; item-range notifications do not reach
    // invalidateHeaders.
    adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
      @Override public void onChanged() {
        decoration.invalidateHeaders();
      }
    });
    pullLoadMoreRecyclerView.setRefresh(true);
    mSideBar.setTextView(mUserDialog);
    mSideBar.setOnTouchingLetterChangedListener(
        new SideBar.OnTouchingLetterChangedListener() {
          @Override public void onTouchingLetterChanged(String s) {
            // 该字母首次出现的位置
            int position = adapter.findPositionByLetter(s.charAt(0));
            // -1 means no row starts with that letter, so the list stays put. Otherwise offset 0
            // pins the first matching row to the top: for example, if B-rows start at position 7,
            // touching B scrolls row 7 to the top.
            if (position != -1) {
              if(pullLoadMoreRecyclerView.getRecyclerView().getLayoutManager() instanceof LinearLayoutManager) {
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) pullLoadMoreRecyclerView.getRecyclerView().getLayoutManager();
                mLayoutManager.scrollToPositionWithOffset(position, 0);
                mLayoutManager.setStackFromEnd(false);
              }
            }
          }
        });

    // addressType is set in onCreate; if the arguments held no addresstype_enum it is null here.
    flag = JpushHelper.getAddressTypeCode(addressType);

    AppLogger.logDebug("Address AddressDepartmentListFragment flag = " + flag);

    ObjectBaseData data = RequestFactory.createAddressRequest(userSession.getStaffId(), userSession.getCompanyCode(), "", flag);
    presenter.loadSortedDepartments(data);
  }

  @Override public void onItemClick(AddressDepartment data, String organization,String treePath) {
    AddressDepartmentDetailActivity.start(getActivity(), data, organization,arguments);
  }

  @Override public void showError(String s) {

    // With nothing on screen, the message replaces the list as an error view. When rows are
    // already shown they stay, and a short Snackbar reports the failure instead (-1 is
    // Snackbar.LENGTH_SHORT).
    if (adapter.getItemCount() == 0) {
      pullLoadMoreRecyclerView.showErrorView();
      pullLoadMoreRecyclerView.setErrorText(s);
    }else {
      Snackbar.make(pullLoadMoreRecyclerView, "网络连接失败！", -1).show();
    }
    loading = false;
    pullLoadMoreRecyclerView.finishLoading();
  }

  @Override public void showDepartments(List<AddressDepartment> datas) {
    AppLogger.logDebug("datas.size--------->" + datas.size());
    // A normal load replaces the items and sets pageIndex to 2, the page after the first. An
    // append adds to the existing list and advances pageIndex by one, for example from 2 to 3.
    if (!pullLoadMoreRecyclerView.isLoadingMore()) {
      pageIndex = 1 + 1;
      adapter.setItems(datas);
    } else {
      pageIndex++;
      adapter.getItems().addAll(datas);
      adapter.notifyDataSetChanged();
    }
    if (adapter.getItemCount() > 0 && !pullLoadMoreRecyclerView.isLoadingMore()) {
      pullLoadMoreRecyclerView.showRecyclerView();
    }
    // An empty result swaps in the empty view with the no-users text and resets the footer to its
    // Start state.
    if (adapter.getItemCount() == 0) {
      pullLoadMoreRecyclerView.showEmptyView();
      pullLoadMoreRecyclerView.setEmptyText(getString(R.string.address_no_users));
      LoadingFooterHelper.setState(pullLoadMoreRecyclerView.getRecyclerView(), LoadingFooter.State.Start);
    }
    pullLoadMoreRecyclerView.finishLoading();
  }

  @Override public void showSubmitResult(boolean success) {
    loading = false;
    pullLoadMoreRecyclerView.finishLoading();
    if (success) {
      Intent intent = new Intent(getActivity(), ReportWaitingActivity.class);
      // With CLEAR_TOP, if a ReportWaitingActivity is already in the task, the activities above it
      // are finished and it comes to the front.
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      getActivity().startActivity(intent);
    } else {
      Snackbar.make(pullLoadMoreRecyclerView, "转派失败！", -1).show();
    }
  }

  @Override public void showAddressBooks(List<AddressBook> datas) {

  }

  @Override
  public void onLoadMore() {
  }

  @Override public void onRefresh() {
    // Resets paging and repeats the request initView sends, reusing the flag computed there.
    pageIndex = 1;
    pullLoadMoreRecyclerView.setRefresh(true);
    ObjectBaseData data = RequestFactory.createAddressRequest(userSession.getStaffId(), userSession.getCompanyCode(), "", flag);
    presenter.loadSortedDepartments(data);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    arguments = getArguments();
    if(arguments != null) {
      tabPosition = arguments.getInt("tab_position");
      addressType = (AddressTypeEnum)arguments.getSerializable("addresstype_enum");

    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Pairs with attachView in initView.
    presenter.detachView();
  }

  @Override
  public void onDetach() {
    super.onDetach();
  }
}
