/*
 * Shows the reminders screen as a titled toolbar with back navigation over an empty-state panel.
 * start opens it with a scene transition. initViews sets the toolbar title and back action, then
 * inflates the empty layout into fl_emptylayout. This code loads no data into list_message, and
 * the empty panel is visible from the start.
 */
package com.belnevio.propertycommunity.ui.message;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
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
import com.belnevio.propertycommunity.ui.base.BaseActivity;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import unnamed.SdkVersionUtils;

public class RemindActivity extends BaseActivity {

    private Button emptyButton;
    private ImageView emptyImage;
    private TextView emptyText;
    @Bind(R.id.list_message)
    PullLoadMoreRecyclerView list_message;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.llayout)
    LinearLayout llayout;
    @Bind(R.id.fl_emptylayout)
    FrameLayout fl_emptylayout;
    @Bind(R.id.title)
    TextView title;
    private int pageIndex=0;
    private String lastTime="";
    private boolean firstLoad=true;

    /**
     * The scene-transition options pair with finishAfterTransition in the back handler.
     */
    public static void start(Activity activity){
        Intent intent=new Intent(activity,RemindActivity.class);
        ActivityCompat.startActivity(activity,intent,
                ActivityOptionsCompat.makeSceneTransitionAnimation(activity).toBundle());
    }

    private void initEmptyView(){
        View emptyLayout = View.inflate(this, R.layout.empty_layout, null);
        emptyButton = (Button) emptyLayout.findViewById(R.id.btn_cartempty);
        emptyButton.setEnabled(false);
        emptyButton.setVisibility(View.GONE);
        emptyImage=(ImageView)emptyLayout.findViewById(R.id.iv_cartempty);
        emptyImage.setImageDrawable(getResources().getDrawable(R.drawable.wy_no_message));
        emptyText = (TextView) emptyLayout.findViewById(R.id.tv_textcontent);
        // The message is fixed because this screen has only one kind of content.
        emptyText.setText("没有提醒信息!");
        fl_emptylayout.addView(emptyLayout);
        // Left visible, unlike the notice screen, because no code here fills the list.
        fl_emptylayout.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_jmessage;
    }

    @Override
    public void initViews() {
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        title.setText("提醒");
        mToolbar.setNavigationIcon(ContextCompat.getDrawable(this,R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @TargetApi(21)
            @Override
            public void onClick(View v) {
                // finishAfterTransition exists only from API 21, and @TargetApi marks the call for
                // that level. Older releases use a plain finish.
                if(SdkVersionUtils.isAtLeast(21)){
                    finishAfterTransition();
                }else {
                    finish();
                }
            }
        });

        // Runs last, after the toolbar is set up, so the bound fl_emptylayout is already
        // available.
        initEmptyView();
     }
}
