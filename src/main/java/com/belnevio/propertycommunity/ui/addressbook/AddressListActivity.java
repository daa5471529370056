/*
 * Shows the address book screen: a toolbar with a back button, a contact list, a search box and a
 * placeholder layout. initViews injects dependencies, attaches the presenter, sets up the list and
 * the placeholder, and hooks a search request to the keyboard's search action. Tapping a contact
 * opens its detail screen. The presenter is attached in initViews and detached in onDestroy.
 */
package com.belnevio.propertycommunity.ui.addressbook;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.AddressBook;
import com.belnevio.propertycommunity.ui.base.BaseActivity;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import javax.inject.Inject;

import unnamed.AddressBookPresenter;
import unnamed.AddressBookView;
import unnamed.PropertyPreferences;
import unnamed.RequestFactory;
import unnamed.SdkVersionUtils;

public class AddressListActivity extends BaseActivity implements AddressBookView,
    AddressBookAdapter.OnContactClickListener,
    PullLoadMoreRecyclerView.OnPullLoadMoreListener {
  @Inject public PropertyPreferences userSession;
  @Inject public AddressBookPresenter presenter;
  @Bind(R.id.llayout) LinearLayout llayout;
  @Bind(R.id.fl_emptylayout) FrameLayout fl_emptylayout;
  @Bind(R.id.recyclerview) PullLoadMoreRecyclerView mRecyclerView;
  @Bind(R.id.toolbar) Toolbar mToolbar;
  @Bind(R.id.title) TextView title;
  @Bind(R.id.address_search_content) EditText mSearchContent;
  private AddressBookAdapter adapter;
  private Button emptyButton;
  private ImageView emptyImage;
  private TextView emptyText;
  private String userId;
  private String communityId;


  /**
   * Builds the placeholder shown in fl_emptylayout. The button and text are hidden, so only the
   * icon is visible, and the frame is made visible as soon as this runs rather than when a result
   * comes back empty.
   */
  private void initEmptyView() {
    View emptyview = View.inflate(this, R.layout.empty_layout, null);
    emptyButton = (Button) emptyview.findViewById(R.id.btn_cartempty);
    emptyButton.setEnabled(false);
    emptyButton.setVisibility(View.GONE);
    emptyImage = (ImageView) emptyview.findViewById(R.id.iv_cartempty);
    emptyImage.setImageDrawable(getResources().getDrawable(R.drawable.airpms_add_icon));
    emptyText = (TextView) emptyview.findViewById(R.id.tv_textcontent);
    emptyText.setText("未找到相关信息");
    emptyText.setVisibility(View.GONE);
    fl_emptylayout.addView(emptyview);
    fl_emptylayout.setVisibility(View.VISIBLE);
  }

  @Override public int getLayoutId() {
    return R.layout.activity_address_book;
  }

  @Override public void onContactClick(AddressBook data) {
    AddressBookDetailActivity.start(this, data);
  }

  @Override public void initViews() {
    getComponent().inject(this);
    presenter.attachView(this);
    // communityId receives the staff id and userId the company code. They are passed in that order
    // as the first two request arguments, matching the staff-then-company order used in
    // AddressDepartmentListFragment.
    communityId=userSession.getStaffId();
    userId=userSession.getCompanyCode();
    mToolbar.setTitle("");
    setSupportActionBar(mToolbar);
    title.setText("通讯录");
    mToolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_mtrl_am_alpha));
    mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override @TargetApi(Build.VERSION_CODES.LOLLIPOP) public void onClick(View v) {
        // On Lollipop and later, finishAfterTransition lets a shared-element return transition
        // play before the activity closes; older versions just finish.
        if (SdkVersionUtils.isAtLeastVersion(Build.VERSION_CODES.LOLLIPOP)) {
          finishAfterTransition();
        } else {
          finish();
        }
      }
    });
    adapter = new AddressBookAdapter(this, this);
    mRecyclerView.setAdapter(adapter);
    mRecyclerView.setPullLoadMoreListener(this);
    mRecyclerView.setNoMoreData(false);
    mRecyclerView.setRefresh(true);
    initEmptyView();


    mSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Soft keyboards report IME_ACTION_SEARCH with a null event, while a hardware search key
        // arrives as a key event, so both are checked. The current query text is sent as the
        // search term.
        if (actionId == EditorInfo.IME_ACTION_SEARCH
            || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_SEARCH)) {
          ObjectBaseData data = RequestFactory.createAddressRequest(communityId, userId, mSearchContent.getText().toString(), "","","0");
          presenter.onDataLoaded(data);
        }
        // Returning false leaves the action unconsumed, so the system's default handling still
        // runs.
        return false;
      }
    });

  }

  @Override public void onLoadMore() {
  }

  @Override public void onRefresh() {
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Pairs with attachView in initViews.
    presenter.detachView();
  }
}
