/*
 * The search entry screen: it lists earlier searches and opens the result screen for a query.
 * initViews reads the forwarded extras bundle, wires the cancel and clear controls, and installs
 * the keyboard search handler. It then injects dependencies, attaches to the presenter and
 * requests the history, which comes back through showList. A keyboard search and a tap on a
 * history entry both start AddressSearchResultActivity with the text and the same extras. This
 * screen then finishes after its transition, so the mode in the extras reaches the result screen
 * unchanged.
 */
package com.belnevio.propertycommunity.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.base.BaseActivity;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.util.List;

import javax.inject.Inject;

import unnamed.AddressSearchPresenter;
import unnamed.AppLogger;
import unnamed.PropertyPreferences;
import unnamed.StringListView;
import unnamed.UiUtils;

public class AddressSearchActivity extends BaseActivity implements View.OnClickListener, StringListView, AddressHistoryAdapter.OnItemClickListener {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.activity_address_edittext)
    EditText editText;
    @Bind(R.id.activity_address_cancel)
    TextView cancel;
    @Bind(R.id.activity_address_recyclerview)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @Inject
    public AddressSearchPresenter searchPresenter;
    @Inject
    public PropertyPreferences userInfo;
    @Bind(R.id.activity_address_clear_history)
    RelativeLayout clear_btn;

    private AddressHistoryAdapter historyAdapter;
    private Bundle extras;
    private AddressTypeEnum addressType;

    /**
     * Wraps the caller's bundle under "extra_bundle", the key initViews reads back.
     */
    public static void startWithTransition(final Activity context,
                                           View transitionView, Bundle bundle) {

        Intent intent = new Intent(context, AddressSearchActivity.class);
        intent.putExtra("extra_bundle", bundle);
        ActivityCompat.startActivity(context, intent,
                ActivityOptionsCompat.makeSceneTransitionAnimation(context).toBundle());
    }

    private void initEditText() {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returns true only for the search action, so other editor actions keep their
                // default handling.
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager inputManager =
                            (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    AppLogger.logDebug("searchtext-------->" + editText.getText().toString());
                    // verifyAccess gets the query, company code and staff id. The result screen is
                    // started right after, without waiting for it.
                    searchPresenter.verifyAccess(editText.getText().toString(), userInfo.getCompanyCode(), userInfo.getStaffId());
                    AddressSearchResultActivity.start(AddressSearchActivity.this, editText.getText().toString(), extras);
                    // Finishing after the transition takes this screen off the stack, so back from
                    // the results skips it.
                    ActivityCompat.finishAfterTransition(AddressSearchActivity.this);
                    handled = true;
                }
                return handled;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_addressbook_search;
    }


    @Override
    public void onItemClick(String text) {
        // A history entry is handled the same way as a typed search, but without the verifyAccess
        // call.
        AddressSearchResultActivity.start(this, text, extras);
        ActivityCompat.finishAfterTransition(this);
    }

    @Override
    public void showList(List<String> data) {
        // Replaces the whole history list with the presenter's data.
        historyAdapter.setItems(data);
    }


    @Override
    public void initViews() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // When the starter passed no bundle, extras and addressType stay null and null is
        // forwarded to the result screen.
        extras = getIntent().getBundleExtra("extra_bundle");
        if (extras != null) {
            addressType = (AddressTypeEnum) extras.getSerializable("addresstype_enum");
        }
        cancel.setOnClickListener(this);
        clear_btn.setOnClickListener(this);
        // The editor listener is installed before injection. This works because it reads
        // searchPresenter and userInfo only when an action fires.
        initEditText();
        getComponent().inject(this);
        searchPresenter.attachView(this);
        historyAdapter = new AddressHistoryAdapter(this, this);
        pullLoadMoreRecyclerView.setAdapter(historyAdapter);
        pullLoadMoreRecyclerView.setRefreshDisabled(true);
        pullLoadMoreRecyclerView.setNoMoreData(true);
        // Runs last, after the adapter is attached, so showList has an adapter to fill.
        searchPresenter.searchAddressBooks(userInfo.getCompanyCode(), userInfo.getStaffId());
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_address_cancel:
                UiUtils.hideKeyboardForActivity(this);
                onBackPressed();
                break;
            case R.id.activity_address_clear_history:
                // The list is cleared only when verifyLogin returns true, and only in the adapter
                // here.
                if (searchPresenter.verifyLogin(userInfo.getCompanyCode(), userInfo.getStaffId())) {
                    historyAdapter.getItems().clear();
                    historyAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
