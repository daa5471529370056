/*
 * Shows the current user's push messages in a pull-to-refresh list with paging, and opens a
 * message's target when its row is tapped. initViews builds the toolbar, adapter and empty view,
 * injects dependencies, attaches itself to the presenter and asks for the first page. The
 * presenter answers through the JMessageView callbacks. Loaded messages pile up in one list that
 * the adapter also holds, and every request sends loadedCount and pageSize as offset and size.
 * onRefresh resets both and empties the list before it asks again.
 */
package com.belnevio.propertycommunity.ui.message;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.JMessageData;
import com.belnevio.propertycommunity.ui.base.BaseActivity;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.LoadingFooter;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.JMessagePresenter;
import unnamed.JMessageView;
import unnamed.JpushHelper;
import unnamed.LoadingFooterHelper;
import unnamed.SdkVersionUtils;
import unnamed.PropertyPreferences;

public class JMessageActivity extends BaseActivity
        implements JMessageAdapter.OnItemClickListener, PullLoadMoreRecyclerView.OnPullLoadMoreListener, JMessageView {

    @Inject public JMessagePresenter presenter;

    @Inject public PropertyPreferences userSession;

    @Bind(R.id.list_message) PullLoadMoreRecyclerView list_message;
    @Bind(R.id.llayout) LinearLayout llayout;
    @Bind(R.id.fl_emptylayout) FrameLayout fl_emptylayout;
    @Bind(R.id.toolbar) Toolbar mToolbar;
    @Bind(R.id.title) TextView title;

    private JMessageAdapter adapter;

    /**
     * After the first non-empty page, this same list object is the adapter's data, so clearing it
     * in onRefresh also empties what the adapter reads.
     */
    private List<JMessageData> messages = new ArrayList<>();

    private int pageIndex = 0;

    private TextView emptyText;
    private ImageView emptyImage;
    private Button emptyButton;
    private String keyword = "";

    private String userId;
    private String userName;
    private String userPhone;

    private boolean isFirstLoad = true;
    private int loadedCount = 0;
    private int pageSize = 20;


    /**
     * Passes a scene-transition bundle, so the back button's finishAfterTransition can reverse the
     * animation.
     */
    public static void start(Activity activity) {
        final Intent intent = new Intent(activity, JMessageActivity.class);

        ActivityCompat.startActivity(activity, intent,
                ActivityOptionsCompat.makeSceneTransitionAnimation(activity).toBundle());
    }

    /**
     * Must run after view binding, because it adds the inflated empty layout into fl_emptylayout.
     * The layout's button is disabled and hidden, and the whole empty view stays hidden until
     * showJMessages finds no messages.
     */
    private void initEmptyView() {
        View emptyView = View.inflate(this, R.layout.empty_layout, null);
        emptyButton= (Button) emptyView.findViewById(R.id.btn_cartempty);
        emptyButton.setEnabled(false);
        emptyButton.setVisibility(View.GONE);
        emptyImage = (ImageView) emptyView.findViewById(R.id.iv_cartempty);
        emptyImage.setImageDrawable(getResources().getDrawable(R.drawable.wy_no_message));
        emptyText = (TextView) emptyView.findViewById(R.id.tv_textcontent);
        emptyText.setText("您还没有来自物业公司的推送通知!");
        fl_emptylayout.addView(emptyView);
        fl_emptylayout.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_jmessage;
    }


    @Override
    public void onItemClick(JMessageData message) {
        // A null message is ignored. Otherwise the push target opens, and the message is sent to
        // be marked as read only when its isCheck flag is not "1", so messages already read cost
        // no request.
        if (message != null) {
            JpushHelper.jumpToJpushTarget(JMessageActivity.this, message.getMessageType(),false);
            if(!"1".equals(message.getIsCheck())){
                presenter.markAsRead(message);
            }
        }
    }

    @Override
    public void showJMessages(List<JMessageData> messages) {
        // Results are appended rather than replacing the list, so each load-more page extends it;
        // loadedCount then becomes the offset of the next request.
        this.messages.addAll(messages);
        loadedCount = this.messages.size();
        // the requested size grows by the number of messages already loaded
        pageSize = pageSize - 20+this.messages.size() + 20;

        if (this.messages!=null) {
            // With zero messages, the empty view replaces the list, and the adapter is not handed
            // the list in that case.
            if (this.messages.size() > 0) {
                adapter.setItems(this.messages);
                list_message.setVisibility(View.VISIBLE);
                fl_emptylayout.setVisibility(View.GONE);
            } else {
                list_message.setVisibility(View.GONE);
                fl_emptylayout.setVisibility(View.VISIBLE);
            }
        }
    }
    @Override
    public void initViews() {
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        title.setText("推送通知");
        mToolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                // finishAfterTransition exists only from API 21, so older devices fall back to a
                // plain finish.
                if (SdkVersionUtils.isAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        });
        adapter = new JMessageAdapter(this, this);
        list_message.setAdapter(adapter);
        list_message.setPullLoadMoreListener(this);
        list_message.setRefresh(true);
        initEmptyView();
        // presenter and userSession are injected here, so attachView and the session reads below
        // must stay after this call.
        getComponent().inject(this);
        presenter.attachView(this);

        userId = userSession.getStaffId();
        userName = userSession.getStaffCode();
        userPhone = userSession.getCompanyCode();

        // The first request sends the field defaults: offset 0 and size 20.
        presenter.loadJMessages(userId, String.valueOf(loadedCount), String.valueOf(pageSize));
    }

    @Override
    public void onLoadMore() {
        presenter.loadJMessages(userId, String.valueOf(loadedCount), String.valueOf(pageSize));
    }

    @Override
    public void onRefresh() {
        // Resetting offset, size and list before the call makes the response start a fresh list
        // instead of appending to the old one.
        pageSize = 20;
        loadedCount = 0;
        messages.clear();
        presenter.loadJMessages(userId, String.valueOf(loadedCount), String.valueOf(pageSize));
    }

    @Override
    public void hideLoading() {
        list_message.finishLoading();
    }

    @Override
    public void showNoMoreData() {
        // Puts the list footer into its end state once the presenter reports no further pages;
        // showLoadMore sets it back to normal.
        LoadingFooterHelper.setFooterState(list_message.getRecyclerView(), LoadingFooter.State.TheEnd);
    }

    @Override
    public void showLoadMore() {
        LoadingFooterHelper.setFooterState(list_message.getRecyclerView(), LoadingFooter.State.Normal);
    }

    @Override
    public void refreshList() {
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
