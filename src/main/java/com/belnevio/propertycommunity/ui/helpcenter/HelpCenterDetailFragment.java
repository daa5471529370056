package com.belnevio.propertycommunity.ui.helpcenter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.base.BaseFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import unnamed.AppLogger;
import unnamed.HelpCenterDetailPresenter;
import unnamed.HelpCenterDetailView;
import unnamed.LinkifyUtils;

/**
 * Shows one help post, its title over its HTML content, loaded by the post id it was opened with.
 */
public class HelpCenterDetailFragment extends BaseFragment implements HelpCenterDetailView {
    @Inject
    public HelpCenterDetailPresenter presenter;
    private TextView mTvPostTitle;
    private TextView mTvPostContent;

    public static Fragment newInstance(long id) {
        HelpCenterDetailFragment fragment = new HelpCenterDetailFragment();
        Bundle args = new Bundle();
        args.putLong("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_help_center_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
    }

    @Override
    protected void initViews(View view) {
        ((TextView) view.findViewById(R.id.tv_title)).setText("帮助中心");
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.setTitle("");
        toolbar.setNavigationIcon(ContextCompat.getDrawable(getContext(), R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        mTvPostTitle = (TextView) view.findViewById(R.id.tv_help_detail_title);
        mTvPostContent = (TextView) view.findViewById(R.id.tv_help_detail_content);
        presenter.attachView(this);
        presenter.loadPost(getArguments().getLong("id"));
    }

    @Override
    public void showPostDetail(Map<String, Object> postDetail) {
        mTvPostTitle.setText(String.valueOf(postDetail.get("title")));
        Object content = postDetail.get("content");
        LinkifyUtils.setHtmlText(getContext(), mTvPostContent, content == null ? "" : content.toString(), 3);
    }

    @Override
    public void showError(String error) {
        AppLogger.logDebug(error);
    }

    @Override
    public void showPosts(List<Map<String, String>> posts) {
    }

    @Override
    public void showProblems(int page, List<HashMap<String, String>> problems) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
