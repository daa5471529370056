/*
 * Lists property notices of one type, either internal announcements ("0") or building rules ("1"),
 * and keeps a read/unread state for each. initViews reads the type from the launch intent, injects
 * the preferences and the data manager, attaches this activity as the view and asks for the
 * notices. The data manager answers through showAnnouncementUrl, showNotices and
 * showNoticesByType, which replace the shared notices list, refresh the adapter and recount unread
 * items. Tapping a notice marks it read and opens it in WebActivity, pulling to refresh sends the
 * newest saved createTime for the current type, and the badge view marks every notice read.
 */
package com.belnevio.propertycommunity.ui.message;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.Snackbar;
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
import butterknife.OnClick;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.PropertyNoticeListData;
import com.belnevio.propertycommunity.ui.base.BaseActivity;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.LoadingFooter;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;
import com.belnevio.propertycommunity.ui.web.WebActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.LoadingFooterHelper;
import unnamed.PropertyNoticePresenter2;
import unnamed.PropertyNoticeView2;
import unnamed.PropertyPreferences;
import unnamed.RequestFactory;
import unnamed.SdkVersionUtils;

public class PropertyNoticeActivity extends BaseActivity implements PropertyNoticeAdapter.OnNoticeClickListener , PullLoadMoreRecyclerView.OnPullLoadMoreListener, PropertyNoticeView2 {

    /**
     * Intent extra key, written by both start methods and read back in initViews.
     */
    private static String noticeTypeKey="noticeType";
    private PropertyNoticeAdapter adapter;
    private Button emptyButton;
    private ImageView emptyImage;
    private TextView emptyText;
    @Bind(R.id.list_message)
    PullLoadMoreRecyclerView list_message;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_onclick_bj)
    TextView tv_onclick_bj;
    @Bind(R.id.llayout)
    LinearLayout llayout;
    @Bind(R.id.fl_emptylayout)
    FrameLayout fl_emptylayout;
    @Bind(R.id.title)
    TextView title;

    /**
     * Replaced wholesale by showNotices and showNoticesByType; updateUnreadCount and the
     * mark-all-read click iterate whatever list is current.
     */
    private List<PropertyNoticeListData> notices=new ArrayList<PropertyNoticeListData>();
    private int unreadCount = 0;
    private String createTime="";
    private String createRulesTime="";
    private boolean firstLoad=true;
    private String noticeType="0";//0：内部公告，1：楼盘规章制度

    @Inject
    public PropertyPreferences presenter;
    @Inject
    public PropertyNoticePresenter2 dataManager;
    private String userId;
    private String projectId;
    private String communityId;
    private String announcementUrl;//公告链接前半部分

    public static void start(Activity activity,String noticeType){
        Intent intent=new Intent(activity,PropertyNoticeActivity.class);
        intent.putExtra(noticeTypeKey,noticeType);
        ActivityCompat.startActivity(activity,intent,
                ActivityOptionsCompat.makeSceneTransitionAnimation(activity).toBundle());
    }

    /**
     * Scales the new screen up from the view's position, starting at zero size. The start point
     * is relative to the view itself.
     */
    public static void startWithTransition(Activity activity, String noticeType, View view){
        Intent intent=new Intent(activity,PropertyNoticeActivity.class);
        intent.putExtra(noticeTypeKey,noticeType);
        ActivityCompat.startActivity(activity,intent,
                ActivityOptionsCompat.makeScaleUpAnimation(view,0,0,0,0).toBundle());
    }

    /**
     * 更新未读数量和清除全部显示
     */
    private void updateUnreadCount() {
        // A notice counts as unread when its state is "0" or null. With 12 notices of which 3 are
        // read, the count is 9, which is below 10, so the mark-all-read view stays hidden.
        unreadCount = 0;
        for (PropertyNoticeListData notice : notices) {
            if ("0".equals(notice.getState())||notice.getState()==null) {
                unreadCount++;
            }
        }
        if(unreadCount>=10) {
            tv_onclick_bj.setVisibility(View.VISIBLE);
        }else{
            tv_onclick_bj.setVisibility(View.GONE);
        }
    }

    private void initEmptyView(){
        View emptyLayout = View.inflate(this, R.layout.empty_layout, null);
        emptyButton = (Button) emptyLayout.findViewById(R.id.btn_cartempty);
        emptyButton.setEnabled(false);
        emptyButton.setVisibility(View.GONE);
        emptyImage=(ImageView)emptyLayout.findViewById(R.id.iv_cartempty);
        // Each empty panel gets a disabled, hidden button and a message that depends on
        // noticeType. The panel starts hidden, and the show methods toggle it later.
        emptyImage.setImageDrawable(getResources().getDrawable(R.drawable.wy_no_message));
        emptyText = (TextView) emptyLayout.findViewById(R.id.tv_textcontent);
        if("1".equals(noticeType)) {
            emptyText.setText("暂时没有规章制度!");
        }else{
            emptyText.setText("您还没有来自物业公司的通知!");
        }
        fl_emptylayout.addView(emptyLayout);
        fl_emptylayout.setVisibility(View.GONE);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_propertynotice;
    }

    @Override
    public void onNoticeClick(PropertyNoticeListData notice) {
        // The data manager is told first, then the local copy is marked read so the list and the
        // badge update without waiting for a reload.
        dataManager.submitNotices(notice);
        notice.setState("1");
        adapter.notifyDataSetChanged();
        updateUnreadCount();

        Bundle bundle=new Bundle();
        // The link is the notice's stored URL plus its id. A URL U and id 42 give
        // "U&announcementId=42", which only works if U already contains a query string.
        bundle.putString("adUrl",notice.getAnnouncementUrl()+"&announcementId="+notice.getAnnouncementId());
        bundle.putString("title",getString(R.string.property_des_title));
        bundle.putBoolean("isShowToolBar",true);
        WebActivity.start(PropertyNoticeActivity.this,bundle);
    }

    @Override
    public void showAnnouncementUrl(String announcementUrl) {
        // Stored so that showNotices can copy it onto every incoming notice.
        this.announcementUrl=announcementUrl;
    }

    @Override
    public void showNotices(List<PropertyNoticeListData> notices) {
        // A null list or an empty stored URL shows the empty panel and leaves the current list
        // untouched.
        if("".equals(announcementUrl)||notices==null){
            fl_emptylayout.setVisibility(View.VISIBLE);
        }else {
            if (notices.size() >= 1) {
                int n = 0;
                for (PropertyNoticeListData notice_new : notices) {
                    // Each incoming notice starts unread. It becomes read only when an equal
                    // notice in the current list was read, and n counts those matches. With 5
                    // incoming and 2 matched read, the snackbar reports 3 unread. noticeType is
                    // set only on matched notices.
                    notice_new.setState("0");
                    notice_new.setAnnouncementUrl(announcementUrl);
                    for (PropertyNoticeListData notice_old : this.notices) {
                        if (notice_old.equals(notice_new)) {
                            if ("1".equals(notice_old.getState())) {
                                notice_new.setState("1");
                                n++;
                            }
                            notice_new.setNoticeType(noticeType);
                            break;
                        }
                    }
                }
                // The merged states and URL are handed back to the data manager before the list is
                // shown.
                dataManager.updateNotices(notices, communityId, userId, announcementUrl, noticeType);
                fl_emptylayout.setVisibility(View.GONE);
                list_message.setVisibility(View.VISIBLE);

                adapter.setNotices(notices);
                this.notices = notices;
                updateUnreadCount();

                String msg = String.format("您有%d条未读通知", notices.size() - n);
                Snackbar snackbar = Snackbar.make(llayout, msg, Snackbar.LENGTH_SHORT);
                View snackbarView = snackbar.getView();
                snackbarView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
                snackbar.show();
            } else {
                fl_emptylayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showNoticesByType(List<PropertyNoticeListData> notices,String type) {
        // Unlike showNotices, this keeps the states as delivered and does no merge. It assumes a
        // non-null list.
        this.notices = notices;
        updateUnreadCount();
        if(this.notices.size()>=1){
            fl_emptylayout.setVisibility(View.GONE);
            list_message.setVisibility(View.VISIBLE);
            adapter.setNotices(notices);
            if("1".equals(type)) {
                // The first entry's createTime is stored per type so onRefresh can send it. These
                // key names must match the ones read there.
                createRulesTime=notices.get(0).getCreateTime();
                PreferenceManager.getDefaultSharedPreferences(this).edit().putString("createRulesTime", createRulesTime).apply();
            }else{
                createTime=notices.get(0).getCreateTime();
                PreferenceManager.getDefaultSharedPreferences(this).edit().putString("createTime", createTime).apply();
            }
        }else{
            fl_emptylayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initViews() {
        // A missing extra leaves noticeType null, and every "1".equals check then treats the
        // screen as internal notices.
        noticeType=getIntent().getStringExtra(noticeTypeKey);
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        if ("1".equals(noticeType)) {
            title.setText("规章制度");
        }else{
            title.setText("内部公告");
        }
        mToolbar.setNavigationIcon(ContextCompat.getDrawable(this,R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @TargetApi(21)
            @Override
            public void onClick(View v) {
                // On API 21 and later, finishAfterTransition plays back the scene transition used
                // in start; older releases simply finish.
                if(SdkVersionUtils.isAtLeast(21)){
                    finishAfterTransition();
                }else {
                    finish();
                }
            }
        });
        tv_onclick_bj.setVisibility(View.GONE);
        // The adapter and list listener are set up before the query is sent, because the show
        // callbacks write into them.
        adapter = new PropertyNoticeAdapter(this, this);
        list_message.setAdapter(adapter);
        list_message.setPullLoadMoreListener(this);
        // Load-more is switched off, so only pull-to-refresh fetches new data.
        list_message.setNoMoreData(true);

        // Injection has to come before attachView and the preference reads, since both fields are
        // null until then.
        getComponent().inject(this);
        dataManager.attachView(this);

        communityId = presenter.getStaffCode();
        userId = presenter.getStaffId();
        projectId = presenter.getCompanyCode();
        dataManager.queryNotices(communityId,userId,projectId,noticeType);

        initEmptyView();
    }


    @Override
    public void onRefresh() {
        // A request is built from the stored ids, the saved cursor and the type, and the data
        // manager loads it. Results return through the view callbacks.
        firstLoad=false;
        String createTime_request;
        // Reads the cursor that showNoticesByType saved for this noticeType. If nothing has been
        // saved yet, the default is sent.
        if("1".equals(noticeType)) {
            createTime_request = PreferenceManager.getDefaultSharedPreferences(this).getString("createRulesTime", "");
        }else{
            createTime_request = PreferenceManager.getDefaultSharedPreferences(this).getString("createTime", "");
        }
        ObjectBaseData objectBaseData = RequestFactory.createNoticeRequest(communityId,userId,projectId,createTime_request,noticeType);
        dataManager.loadNotices(objectBaseData);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void hideLoading(){
        // Ends the pull-to-refresh indicator.
        list_message.finishLoading();
    }

    @Override
    public void refreshList() {
        // Sets the list footer to its end state.
        LoadingFooterHelper.setFooterState(list_message.getRecyclerView(), LoadingFooter.State.TheEnd);
    }



    @OnClick({
            R.id.tv_onclick_bj
    })
    void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_onclick_bj:
                // Deletes by type through the data manager, then marks every local notice read and
                // hides the button directly. unreadCount is not recomputed here.
                dataManager.deleteNotice(noticeType);
                for(PropertyNoticeListData notices:this.notices){
                    notices.setState("1");
                }
                adapter.notifyDataSetChanged();
                tv_onclick_bj.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches after the superclass teardown, pairing with attachView in initViews.
        dataManager.detachView();
    }
}
