/*
 * Drives the offline-sync screen. Tapping the button starts SyncIntentService when a network is
 * available; otherwise it shows a dialog that either sends the user to system settings or closes
 * the screen. Completion comes back as a broadcast with a fixed action string, which syncReceiver
 * turns into a tinted check icon and a done message in place of the progress bar. The receiver is
 * registered in onResume and removed in onDestroy, and syncReceiverRegistered keeps those two
 * calls paired across repeated resumes.
 */
package com.belnevio.propertycommunity.ui.setting;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.SyncIntentService;
import com.belnevio.propertycommunity.ui.base.BaseActivity;
import com.belnevio.propertycommunity.ui.views.smoothprogressbar.SmoothProgressBar;

import unnamed.AppLogger;
import unnamed.NetDialog;
import unnamed.NetworkUtils;
import unnamed.SdkVersionUtils;

public class OffLineActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.title)
    TextView toolbarTitle;

    @Bind(R.id.offline_btn)
    Button offLineBtn;


    @Bind(R.id.view_temp)
    RelativeLayout view_temp;

    @Bind(R.id.subTitle)
    TextView subTitle;

    @Bind(R.id.loading_progress)
    SmoothProgressBar view_progress;

    @Override
    public int getLayoutId() {
        return R.layout.activity_offline;
    }

    @Override
    public void initViews() {

        toolbar.setTitle("");           //去掉activity名称
        setSupportActionBar(toolbar);   //显示toolbar
        toolbarTitle.setText(getResources().getString(R.string.settings_xltb));
        Drawable backDrawable = ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_mtrl_am_alpha);
        toolbar.setNavigationIcon(backDrawable);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View view) {
                // Lollipop and later reverse the entry transition with finishAfterTransition;
                // earlier versions just finish.
                if (SdkVersionUtils.isVersionAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
                    finishAfterTransition();
                } else {
                    OffLineActivity.this.finish();
                }
            }
        });
    }

    @OnClick(R.id.offline_btn)
    void click(View v) {
        switch (v.getId()) {
            case R.id.offline_btn:
                // The network check happens before anything visible changes, so a tap without a
                // connection only shows the dialog and leaves the screen as it was.
                if (NetworkUtils.isNetworkConnected(this)) {
                    //动画
                    ObjectAnimator animator = ObjectAnimator.ofFloat(view_temp, View.TRANSLATION_Y, 1f, 0f).setDuration(300);
                    animator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            view_temp.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                    animator.start();
                    // The service starts alongside the animation rather than after it, so the sync
                    // does not wait the 300 ms.
                    Intent intent_syncIntentService = new Intent(this, SyncIntentService.class);
                    startService(intent_syncIntentService);
                } else {
                    // The dialog cannot be dismissed by touching outside it or by pressing back,
                    // so the user must choose settings or leave the screen.
                    NetDialog netDialog = new NetDialog(this);
                    netDialog.setListener(new NetDialog.OnNetListener() {
                        @Override
                        public void onOk() {
                            // Opens the general system settings; after returning, the user has to
                            // tap the button again, since nothing here retries the sync.
                            Intent intent = new Intent(
                                    android.provider.Settings.ACTION_SETTINGS);
                            startActivity(intent);
                        }

                        @Override
                        public void onCancel() {
                            OffLineActivity.this.finish();
                        }
                    });
                    netDialog.setCanceledOnTouchOutside(false);
                    netDialog.setCancelable(false);
                    netDialog.show();
                }

                break;
        }
    }

    /**
     * Registered on the first onResume and kept until onDestroy, so a completion broadcast sent
     * while the screen is paused is still received.
     */
    BroadcastReceiver syncReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Matches the action string added to the filter in onResume; changing one without the
            // other stops the completion update.
            if (intent.getAction().equals("ACTION_COM_ASIA_INFO_OFF_LINE")) {
                AppLogger.logDebug("syncIntentService");

                // INVISIBLE rather than GONE keeps the progress bar's space, so the layout around
                // it does not shift.
                view_progress.setVisibility(View.INVISIBLE);
                Drawable pressedDrawable = ContextCompat.getDrawable(context, R.drawable.psaa_icon_ok);
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its minimum size first; without them the icon would have zero size.
                pressedDrawable.setBounds(0, 0, pressedDrawable.getMinimumWidth(), pressedDrawable.getMinimumHeight());

                // Tints the check icon with the accent colour before placing it above the subtitle
                // text.
                DrawableCompat.setTintList(pressedDrawable, ContextCompat.getColorStateList(context, R.color.colorAccent));
                subTitle.setCompoundDrawables(null, pressedDrawable, null, null);
                subTitle.setText("  同步完成！");
            }
        }
    };

    /**
     * Tracks whether syncReceiver is currently registered with this activity.
     */
    private boolean syncReceiverRegistered;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so the
        // flag is checked first and reset afterwards.
        if (syncReceiverRegistered) {
            unregisterReceiver(syncReceiver);
            syncReceiverRegistered = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The filter is built on every resume but used only while the flag is still false, which
        // is the first resume.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_COM_ASIA_INFO_OFF_LINE");
        // Registered once and kept until the unregister in onDestroy.
        if (!syncReceiverRegistered) {
            registerReceiver(syncReceiver, intentFilter);
            syncReceiverRegistered = true;
        }
    }

}
