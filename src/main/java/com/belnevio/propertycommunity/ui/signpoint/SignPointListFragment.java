/*
 * Shows a pull-to-refresh list of sign-in points for the stored staff id and company code, and
 * lets the user open, toggle or delete each point. onCreate injects the presenter and attaches
 * this fragment to it as its view. initViews and onRefresh ask it for the list, and it answers
 * through showSignPoints or showError. Row actions from the adapter reach onItemAction, which
 * sends a request through the presenter. The reply comes back to showSignInResult with the same
 * operate code and row position. The host activity must implement OnSignPointActionListener, which
 * receives the open and add requests.
 */
package com.belnevio.propertycommunity.ui.signpoint;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.TCApplication;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.SignPointData;
import com.belnevio.propertycommunity.data.model.response.SignPointListData;
import com.belnevio.propertycommunity.ui.base.BaseFragment;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.LoadingFooter;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.util.List;

import javax.inject.Inject;

import unnamed.ActivityComponentImpl;
import unnamed.ActivityModule;
import unnamed.EventBusProvider;
import unnamed.LoadingFooterHelper;
import unnamed.AppLogger;
import unnamed.PropertyPreferences;
import unnamed.RequestFactory;
import unnamed.SignPointListAdapter;
import unnamed.SignPointListPresenter;
import unnamed.SignPointListView;

public class SignPointListFragment extends BaseFragment implements PullLoadMoreRecyclerView.OnPullLoadMoreListener,
        SignPointListAdapter.OnItemActionListener, SignPointListView {
    /**
     * Bundle key under which newInstance stores the role and onCreate reads it back.
     */
    private static String roleArgKey = "role_operate";
    @Inject
    public SignPointListPresenter signPointPresenter;
    @Inject
    public PropertyPreferences userPrefs;
    @Inject
    public EventBusProvider eventBus;
    SignPointListAdapter signPointAdapter;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    @Bind(R.id.fragment_signpoint_list_emptylayout)
    RelativeLayout emptylayout;
    @Bind(R.id.fragment_signpoint_list_setting)
    TextView settingbtn;
    @Bind(R.id.fragment_signpoint_list_recyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    private OnSignPointActionListener actionListener;
    /**
     * Stays "1" when the fragment has no arguments. Otherwise onCreate overwrites it with
     * getString, which yields null if the bundle lacks the key.
     */
    private String role = "1";
    /**
     * Page counter: 1 before the first load, 2 after a fresh list arrives, then one more for each
     * page that is appended during load-more.
     */
    private int pageNumber = 1;

    /**
     * Puts the role in the arguments bundle, so it is still there when the system recreates the
     * fragment.
     */
    public static SignPointListFragment newInstance(String role) {
        SignPointListFragment fragment = new SignPointListFragment();
        Bundle args = new Bundle();
        args.putString(roleArgKey, role);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_signpoint_list;
    }

    /**
     * Runs once the layout is bound. It makes the toolbar the activity's action bar, so the menu
     * and the home arrow appear on it. It then starts the first load with the refresh indicator
     * shown.
     */
    @Override
    protected void initViews(View view) {
        toolbar.setVisibility(View.VISIBLE);
        toolbar_title.setText(getString(R.string.signpoint_address));
        // Without this call, onCreateOptionsMenu is not invoked and the add item never appears.
        setHasOptionsMenu(true);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // Blanks the action bar's own title, because the text is shown in toolbar_title
            // instead.
            actionBar.setTitle("");
        }
        settingbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // actionListener is null after onDetach, so a click that arrives late does
                // nothing.
                if (actionListener != null)
                    actionListener.onAddClicked();
            }
        });
        signPointAdapter = new SignPointListAdapter(getActivity(), this);
        pullLoadMoreRecyclerView.setAdapter(signPointAdapter);
        pullLoadMoreRecyclerView.setPullLoadMoreListener(this);
        pullLoadMoreRecyclerView.setNoMoreData(true);
        // The indicator stays on until showSignPoints or showError calls finishLoading.
        pullLoadMoreRecyclerView.setRefresh(true);
        pageNumber = 1;
        signPointPresenter.loadSignPoints(userPrefs.getStaffId(), userPrefs.getCompanyCode());
    }

    /**
     * Applies the outcome of a toggle or delete to the row at position. The bounds check drops a
     * reply for a row that no longer exists. Flag "0" means success: operate "3" sets the row's
     * valid value to "0", "4" sets it to "1", and "5" removes the row. Any other flag shows a
     * failure snackbar and leaves the row unchanged.
     */
    @Override
    public void showSignInResult(SignPointData signPointData, String operate, int position) {
        if (signPointAdapter.getItems() != null && signPointAdapter.getItemCount() > position) {
            if (signPointData.getFlag().equals("0")) {
                switch (operate) {
                    case "3":
                        signPointAdapter.getItems().get(position).setValid("0");
                        signPointAdapter.notifyItemChanged(position);
                        break;
                    case "4":
                        signPointAdapter.getItems().get(position).setValid("1");
                        signPointAdapter.notifyItemChanged(position);
                        break;
                    case "5":
                        signPointAdapter.removeItem(position);
                        break;
                }
            } else {
                Snackbar.make(toolbar, "操作失败！", Snackbar.LENGTH_SHORT).show();
            }
            // Checked after the change because deleting the last row empties the list. The empty
            // layout then shows and the footer goes back to its start state.
            if (signPointAdapter.getItemCount() == 0) {
                emptylayout.setVisibility(View.VISIBLE);
                LoadingFooterHelper.setFooterState(pullLoadMoreRecyclerView.getRecyclerView(),
                        LoadingFooter.State.Start);
            } else {
                emptylayout.setVisibility(View.GONE);
            }
            pullLoadMoreRecyclerView.finishLoading();
        }
    }

    /**
     * "2" hands the item to the host activity to open. "3", "4" and "5" each build the same
     * request from staff id, company code, the operate code and the item id, then show the refresh
     * indicator. They pass the request to the presenter together with operate and position, which
     * come back in showSignInResult. Any other code is ignored.
     */
    @Override
    public void onItemAction(SignPointListData item, int position, String operate) {
        switch (operate) {

            case "2":
                if (actionListener != null)
                    actionListener.onItemAction(item);
                break;
            case "3":
                ObjectBaseData objectRequest3 = RequestFactory.createObjectRequest(userPrefs.getStaffId(),
                        userPrefs.getCompanyCode(), operate, item.getId(), "", "", "");
                pullLoadMoreRecyclerView.setRefresh(true);
                signPointPresenter.signIn(objectRequest3, operate, position);
                break;
            case "4":
                ObjectBaseData objectRequest4 = RequestFactory.createObjectRequest(userPrefs.getStaffId(),
                        userPrefs.getCompanyCode(), operate, item.getId(), "", "", "");
                pullLoadMoreRecyclerView.setRefresh(true);
                signPointPresenter.signIn(objectRequest4, operate, position);
                break;
            case "5":
                ObjectBaseData objectRequest5 = RequestFactory.createObjectRequest(userPrefs.getStaffId(),
                        userPrefs.getCompanyCode(), operate, item.getId(), "", "", "");
                pullLoadMoreRecyclerView.setRefresh(true);
                signPointPresenter.signIn(objectRequest5, operate, position);
                break;
        }
    }

    /**
     * With no rows, the error view replaces the list and shows msg. With rows already on screen,
     * those rows stay and only a short snackbar appears. In both cases the loading indicator
     * stops.
     */
    @Override
    public void showError(String msg) {
        if (signPointAdapter.getItemCount() == 0) {
            pullLoadMoreRecyclerView.showErrorView();
            pullLoadMoreRecyclerView.setErrorText(msg);
        } else {
            Snackbar.make(toolbar, "网络连接失败！", Snackbar.LENGTH_SHORT).show();
        }
        pullLoadMoreRecyclerView.finishLoading();
    }

    /**
     * Replaces the rows on a normal load and appends them during load-more, as isLoadingMore
     * decides. Example: a fresh load of 10 items sets pageNumber to 2. A following load-more of 10
     * appends them into the list from getItems, which gives 20 rows and pageNumber 3, and
     * notifyDataSetChanged then redraws.
     */
    @Override
    public void showSignPoints(List<SignPointListData> list) {
        if (!pullLoadMoreRecyclerView.isLoadingMore()) {
            pageNumber = 2;
            pullLoadMoreRecyclerView.showRecyclerView();
            signPointAdapter.setItems(list);
        } else {
            pageNumber++;
            signPointAdapter.getItems().addAll(list);
            signPointAdapter.notifyDataSetChanged();
        }

        if (signPointAdapter.getItemCount() > 0) {
            if (!pullLoadMoreRecyclerView.isLoadingMore()) {
                pullLoadMoreRecyclerView.showRecyclerView();
            }
        }
        // An empty result shows the empty layout and resets the footer to its start state.
        if (signPointAdapter.getItemCount() == 0) {
            emptylayout.setVisibility(View.VISIBLE);
            LoadingFooterHelper.setFooterState(pullLoadMoreRecyclerView.getRecyclerView(),
                    LoadingFooter.State.Start);
        } else {
            emptylayout.setVisibility(View.GONE);
        }

        pullLoadMoreRecyclerView.finishLoading();
    }

    @Override
    public void onLoadMore() {
    }

    /**
     * A pull reloads the whole list with the same staff id and company code that initViews uses.
     */
    @Override
    public void onRefresh() {
        pullLoadMoreRecyclerView.setRefresh(true);
        signPointPresenter.loadSignPoints(userPrefs.getStaffId(), userPrefs.getCompanyCode());
    }

    /**
     * Fails at once if the host activity does not implement OnSignPointActionListener. Because of
     * this, the null checks on actionListener only matter after onDetach.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnSignPointActionListener) {
            actionListener = (OnSignPointActionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    /**
     * Injection has to come before the last two lines, because both use injected fields. The
     * presenter is released in onDetach and the bus registration in onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            role = getArguments().getString(roleArgKey);
        }
        ActivityComponentImpl.builder()
                .activityModule(new ActivityModule(getActivity()))
                .applicationComponent(TCApplication.getInstance(getActivity()).getAppComponent())
                .build()
                .inject(this);
        signPointPresenter.attachView(this);
        eventBus.getBus().register(this);
    }

    /**
     * The inflated menu supplies the add item that onOptionsItemSelected handles.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_my_report, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLogger.logDebug("onDestroy.............");
        eventBus.getBus().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        signPointPresenter.detachView();
        actionListener = null;
    }

    /**
     * Home behaves like the back key. The add item does the same as settingbtn. Both cases fall
     * through to the superclass, so the return value is whatever it returns.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().onBackPressed();
                break;
            case R.id.add:
                AppLogger.logDebug("add................");
                if (actionListener != null)
                    actionListener.onAddClicked();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        AppLogger.logDebug("onSaveInstanceState。。。。。。。。。。");
        super.onSaveInstanceState(outState);
    }

    /**
     * Implemented by the host activity: onItemAction opens a chosen point, and onAddClicked starts
     * adding a new one.
     */
    public interface OnSignPointActionListener {
        void onItemAction(SignPointListData item);

        void onAddClicked();
    }
}
