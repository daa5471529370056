/*
 * Runs the help center screen: a toolbar with a back arrow, a list of help posts, and two tappable
 * entries that call back into the hosting activity. onAttach stores the host as the action
 * listener, and onCreate injects the presenter. initViews then attaches the presenter, builds the
 * list adapter with that listener, and asks the presenter to load posts and log in. The presenter
 * answers through showPosts, which reveals the list and hands it the data. onDetach drops the
 * listener and detaches the presenter.
 */
package com.belnevio.propertycommunity.ui.helpcenter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.base.BaseFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import unnamed.HelpCenterActionView;
import unnamed.HelpCenterDetailView;
import unnamed.HelpCenterPresenter;
import unnamed.AppLogger;

public class HelpCenterFragment extends BaseFragment implements HelpCenterDetailView {
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_help_list_title)
    TextView mTvHelpListTitle;
    @Bind(R.id.recycler_view_help)
    RecyclerView mRecyclerViewHelp;
    @Inject
    public HelpCenterPresenter presenter;
    /**
     * Holds the host activity from onAttach until onDetach, so it is null outside that window;
     * onClick checks for that.
     */
    private HelpCenterActionView listener;
    private HelpCenterRecyclerViewAdapter adapter;

    public HelpCenterFragment() {
    }

    public static Fragment newInstance() {
        HelpCenterFragment fragment = new HelpCenterFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_help_center;
    }

    @Override
    protected void initViews(View view) {
        mTvTitle.setText("帮助中心");
        // Clears the toolbar's own title so only mTvTitle shows the heading.
        mToolbar.setTitle("");
        mToolbar.setNavigationIcon(ContextCompat.getDrawable(getContext(), R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        // The presenter is attached before loadPosts and loginKf5, so any results have a view to
        // report to.
        presenter.attachView(this);
        // The adapter stores this reference in a final field, so it keeps the listener present at
        // this moment and is not affected by onDetach clearing the fragment's copy.
        adapter = new HelpCenterRecyclerViewAdapter(getContext(), listener);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerViewHelp.setLayoutManager(llm);
        mRecyclerViewHelp.setItemAnimator(new DefaultItemAnimator());
        mRecyclerViewHelp.setAdapter(adapter);
        presenter.loadPosts();
        presenter.loginKf5();
    }

    @Override
    public void showError(String message) {
        AppLogger.logDebug(message);
    }

    @Override
    public void showPosts(List<Map<String, String>> posts) {
        // The header and list are made visible only when posts arrive; showError just logs,
        // leaving them as they were.
        mTvHelpListTitle.setVisibility(View.VISIBLE);
        mRecyclerViewHelp.setVisibility(View.VISIBLE);
        adapter.setItems(posts);
    }

    /**
     * This screen ignores post detail and problem results from the presenter.
     */
    @Override
    public void showPostDetail(Map<String, Object> data) {

    }

    @Override
    public void showProblems(int total, List<HashMap<String, String>> problems) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement HelpCenterActionView, otherwise attaching throws and the
        // fragment cannot be shown.
        if (context instanceof HelpCenterActionView) {
            listener = (HelpCenterActionView) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * The ticket entry asks the host to show loading and the feedback entry asks it to hide
     * loading; both do nothing once the fragment is detached.
     */
    @OnClick({R.id.tv_help_ticket, R.id.tv_help_feed_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_help_ticket:
                if (listener != null) {
                    listener.showLoading();
                }
                break;
            case R.id.tv_help_feed_back:
                if (listener != null) {
                    listener.hideLoading();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before initViews uses presenter.
        getComponent().inject(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener stops clicks from reaching a departed host, and detaching the
        // presenter stops its callbacks from touching this fragment's views.
        listener = null;
        presenter.detachView();
    }
}
