/*
 * Shows a fixed four-row message center, each row with a count badge and a latest-item line, and
 * saves the two notice types through the presenter. initViews sets up the toolbar and list,
 * injects and attaches the presenter, reads the saved creation times, then requests the notice
 * lists, counts and latest items. Presenter callbacks write into noticeCounts and noticeTitles by
 * row index and redraw the adapter. A stored list arriving in appendNotices starts a server load
 * from the saved creation time. showNotices then merges those results with the stored read state,
 * saves them and advances that time.
 */
package com.belnevio.propertycommunity.ui.message;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.JMessageData;
import com.belnevio.propertycommunity.data.model.response.PropertyNoticeListData;
import com.belnevio.propertycommunity.ui.base.BaseActivity;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.AppLogger;
import unnamed.PropertyNoticePresenter;
import unnamed.PropertyNoticeView;
import unnamed.RequestFactory;
import unnamed.SdkVersionUtils;
import unnamed.PropertyPreferences;

public class MessageCenterActivity extends BaseActivity implements PullLoadMoreRecyclerView.OnPullLoadMoreListener,PropertyNoticeView {

    @Inject public PropertyNoticePresenter presenter;
    @Inject public PropertyPreferences userSession;

    @Bind(R.id.list_message)  PullLoadMoreRecyclerView mRecyclerView;
    @Bind(R.id.toolbar) Toolbar mToolbar;
    @Bind(R.id.title) TextView toolbarTitle;

    private CategoryAdapter adapter;

    private String userId;
    private String userName;
    private String userPhone;
    private String filter;
    /**
     * Both arrays run parallel to CategoryAdapter's titles and icons. Index 0 and 1 are the rows
     * that open notice types "0" and "1", index 2 is push messages and index 3 is the reminder
     * row, and bindItemHolder reads them by row position.
     */
    private String[] noticeTitles;
    private String[] noticeCounts;
    /**
     * Creation time of the first item of the last type "0" response, kept under createTime;
     * lastRulesCreateTime does the same for type "1" under createRulesTime.
     */
    private String lastCreateTime;

    private String lastRulesCreateTime;
    /**
     * Notices handed over by appendNotices for each type; showNotices matches new items against
     * them to carry the read state over.
     */
    private List<PropertyNoticeListData> noticeList;
    private  List<PropertyNoticeListData> rulesNoticeList;

    public static void start(Activity activity) {
        final Intent intent = new Intent(activity, MessageCenterActivity.class);
        ActivityCompat.startActivity(activity, intent,
                ActivityOptionsCompat.makeSceneTransitionAnimation(activity).toBundle());
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    public void showJMessageCount(int count) {
        // Each count callback writes one slot and redraws the whole list: slot 0 comes from
        // showReadNoticeCount, slot 1 from showUnreadNoticeCount and slot 2 from here.
        noticeCounts[2] = String.valueOf(count);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLastJMessage(JMessageData data) {
        if(data != null){
            noticeTitles[2] = data.getContent();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showNoticeDetail(PropertyNoticeListData data) {
        if(data != null){
            noticeTitles[0] = data.getAnnouncementTitle();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showAnnouncementUrl(String data) {
         // In this class the value serves only as the gate in showNotices and as an argument to
         // saveNotices.
         filter = data;
    }

    @Override
    public void showNotices(List<PropertyNoticeListData> items,String noticeType) {
        // Nothing is merged or saved while filter is an empty string. A filter that is still null,
        // because showAnnouncementUrl has not run yet, does not stop the method.
        if("".equals(filter))return;
        if(items!=null&&items.size()>=1) {
            List<PropertyNoticeListData> tmp = new ArrayList<>();
            // Type "1" is compared against rulesNoticeList, and any other type against noticeList.
            List<PropertyNoticeListData> orgs = "1".equals(noticeType)?rulesNoticeList:noticeList;
            // keep the read state of notices that are already stored
            for (PropertyNoticeListData temp:items) {
               // Example: incoming A and B, with A stored in state "1". A ends as "1" and gets the
               // type, while B stays "0" with no type set. Matching uses
               // PropertyNoticeListData.equals.
               temp.setState("0");
                for (PropertyNoticeListData org:orgs) {
                    if(org.equals(temp)){
                        if("1".equals(org.getState())){
                            temp.setState("1");
                        }
                        temp.setNoticeType(noticeType);
                        break;
                    }
                }
            }
            // The whole incoming list is saved. The first item's creation time then becomes the
            // starting point for the next request of that type.
            presenter.saveNotices(items,userName,userId, filter, noticeType);
            if("1".equals(noticeType)) {
                lastRulesCreateTime = items.get(0).getCreateTime();
                // apply writes in the background; initViews reads the same key back on the next
                // start.
                PreferenceManager.getDefaultSharedPreferences(this).edit().putString("createRulesTime",lastRulesCreateTime).apply();
            }else{
                lastCreateTime = items.get(0).getCreateTime();
                PreferenceManager.getDefaultSharedPreferences(this).edit().putString("createTime",lastCreateTime).apply();
            }
        }
    }

    @Override
    public void initViews() {
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        toolbarTitle.setText("消息中心");
        mToolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                if (SdkVersionUtils.isAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        });
        // Allocated before the adapter is attached, because binding a row reads these arrays.
        // Every slot starts with a zero count and the placeholder text.
        noticeCounts = new String[] { "0", "0", "0","0" };
        noticeTitles = new String[] { "点击查看", "点击查看", "点击查看","点击查看" };
        adapter = new CategoryAdapter(this);
        // Pull refresh is turned off for this list, and onRefresh only switches the indicator off
        // again.
        mRecyclerView.setRefresh(false);
        mRecyclerView.setNoMoreData(false);
        mRecyclerView.setPullLoadMoreListener(this);
        mRecyclerView.setAdapter(adapter);

        getComponent().inject(this);
        presenter.attachView(this);

        userId = userSession.getStaffId();
        userName = userSession.getStaffCode();
        userPhone = userSession.getCompanyCode();


        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        // Stays an empty string until showNotices first saves a time; appendNotices passes it into
        // the notice list request as the starting creation time.
        lastCreateTime = sp.getString("createTime","");
        lastRulesCreateTime = sp.getString("createRulesTime","");

        // The two notice lists, types "0" and "1", are requested first. The counts and latest
        // items for the rows follow, and each is answered through its own callback.
        presenter.loadNoticeList(userName,userId,"0");
        AppLogger.logDebug("Message===  readAllIfNotice  ");
        presenter.loadNoticeList(userName,userId,"1");

        presenter.loadJMessageCount(userId);
        presenter.loadNoticeCount(userName, "0");
        presenter.loadNoticeCount(userName, "1");
        presenter.loadLastJMessage(userId);
        presenter.loadNoticeDetail(userName, "0");
        presenter.loadNoticeDetail(userName, "1");
    }

    @Override
    public void showUnreadNoticeCount(int count) {
        noticeCounts[1] = String.valueOf(count);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showNoticeDetailRead(PropertyNoticeListData data) {
        if(data != null) {
            noticeTitles[1] = data.getAnnouncementTitle();
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * The category list has a fixed four rows, so there is nothing further to page in.
     */
    @Override
    public void onLoadMore() {
    }

    @Override
    public void onRefresh() {
        mRecyclerView.setRefresh(false);

    }

    @Override
    public void appendNotices(List<PropertyNoticeListData> data, String type) {
        AppLogger.logDebug("Message===   setPropertyNoticeDataFromDb = ");
        // Type "1" stores the rules list and requests type "1" notices from lastRulesCreateTime.
        // Any other type stores noticeList and requests type "0" from lastCreateTime.
        if("1".equals(type)){
            rulesNoticeList = data;
            ObjectBaseData items = RequestFactory.createNoticeListRequest(userName,userId,userPhone,lastRulesCreateTime,"1");
            presenter.loadNotices(items,"1");
        }else {
            noticeList = data;
            ObjectBaseData items = RequestFactory.createNoticeListRequest(userName,userId,userPhone,lastCreateTime,"0");
            presenter.loadNotices(items,"0");
        }
    }

    @Override
    public void showReadNoticeCount(int count) {
        noticeCounts[0] = String.valueOf(count);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }


    /**
     * Four fixed rows whose titles and icons live here, while counts and descriptions come from
     * the activity's arrays at the same position. All four arrays must keep the same length and
     * order.
     */
    class CategoryAdapter extends RecyclerView.Adapter {

        String[] titles = { "内部公告", "规章制度", "推送通知", "提醒" };

        int[] icons = { R.drawable.airpms_newsl_btn_wytz, R.drawable.airpms_newsl_btn_gzzd, R.drawable.airpms_newsl_btn_tstz, R.drawable.airpms_newsl_btn_tx };

        private Context context;
        private LayoutInflater inflater;

        public CategoryAdapter(Context c) {
            context = c;
            inflater = LayoutInflater.from(c);

        }

        @Override
        public int getItemCount() {
            return titles.length;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // There is only one view type, so every holder is an ItemHolder.
            ItemHolder ih = (ItemHolder) holder;
            bindItemHolder(ih, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemHolder ih = createItemHolder(parent,viewType);
           return ih;
        }
        public void bindItemHolder(ItemHolder holder, final int position) {
            holder.titleView.setText(titles[position]);
            holder.descView.setText(noticeTitles[position]);

                 // Badge rule: "0" hides the badge, a value over 99 shows "...", and anything else
                 // shows the number, so "150" becomes "..." and "7" stays "7". Every count is
                 // written with String.valueOf or starts as "0", so Integer.valueOf always gets
                 // digits.
                 if(!"0".equals(noticeCounts[position])){
                 if(Integer.valueOf(noticeCounts[position])>99){
                     holder.countView.setText("...");
                 }else{
                     holder.countView.setText(noticeCounts[position]);
                 }
                 holder.countView.setVisibility(View.VISIBLE);
             }else{
                 holder.countView.setVisibility(View.GONE);
             }

            holder.iconView.setImageResource(icons[position]);
            holder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rows 0 and 1 open the notice screen for types "0" and "1", row 2 opens the
                    // push message list and row 3 the reminder screen. The captured position
                    // matches the row because the rows never move.
                    if(position == 0){
                        PropertyNoticeActivity.start(MessageCenterActivity.this,"0");
                    }else if(position == 1){
                        PropertyNoticeActivity.start(MessageCenterActivity.this,"1");
                    }else if(position == 2){
                        JMessageActivity.start(MessageCenterActivity.this);
                    }else if(position == 3){
                        RemindActivity.start(MessageCenterActivity.this);
                    }
                }
            });
        }

        /**
         * Inflates with the parent but attachToRoot false, so the parent's layout params apply and
         * RecyclerView attaches the row itself.
         */
        public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
            View itemView = inflater.inflate(R.layout.message_center_item, parent, false);

            return new ItemHolder(itemView);
        }

        /**
         * VIEW HOLDER
         */

        public class ItemHolder extends RecyclerView.ViewHolder {
            public RelativeLayout rootLayout;
            public ImageView iconView;
            public TextView titleView;
            public TextView countView;
            public TextView descView;

            /**
             * Looks up the row's views once, so each bind only sets text, icon, badge and click
             * handler.
             */
            public ItemHolder(View itemView) {
                super(itemView);
                rootLayout = (RelativeLayout) itemView
                        .findViewById(R.id.message_item_rl);
                iconView = (ImageView) itemView.findViewById(R.id.message_item_image);
                titleView = (TextView) itemView
                        .findViewById(R.id.message_item_title);
                countView = (TextView) itemView
                        .findViewById(R.id.message_item_count);
                descView = (TextView) itemView
                        .findViewById(R.id.message_item_des);


            }
        }
    }


}
