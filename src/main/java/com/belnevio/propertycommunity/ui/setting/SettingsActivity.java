/*
 * Shows the signed-in user's name, phone, department and avatar from stored preferences, along
 * with the app version and a new-version badge, and sends taps to the screen's actions. initViews
 * sets up the toolbar, injects the dependencies, fills the views and creates the database access
 * object and the image picker; the click handlers rely on all of this having run. One onClick
 * switch serves both the screen's rows and the two buttons of the clear-cache dialog. A picked
 * avatar returns through onActivityResult to the picker and then to onImageReady, which stores it,
 * shows it and submits it through the presenter. That presenter is attached in initViews and
 * detached in onDestroy.
 */
package com.belnevio.propertycommunity.ui.setting;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.bumptech.glide.Glide;
import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.helper.DbOpenHelper;
import com.belnevio.propertycommunity.ui.base.BaseActivity;
import com.belnevio.propertycommunity.ui.signin.LoginActivity;

import java.io.File;
import java.util.Set;

import javax.inject.Inject;

import unnamed.ImagePicker;
import unnamed.LocalDataDao;
import unnamed.AppLogger;
import unnamed.PropertyPreferences;
import unnamed.SdkVersionUtils;
import unnamed.SettingsPresenter;
import unnamed.SettingsView;
import unnamed.UpdateAgent;
import unnamed.UpdateUtils;

/**
 * 设置页面
 */
public class SettingsActivity extends BaseActivity implements View.OnClickListener , SettingsView , ImagePicker.OnImageReadyListener {
    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.toolbar_title) TextView toolbarTitle;
    /**
     * Both injected fields stay null until getComponent().inject(this) runs in initViews, so
     * nothing may read them earlier. userPresenter holds the stored login and profile values.
     */
    @Inject public PropertyPreferences userPresenter;
    @Inject public SettingsPresenter avatarPresenter;
    @Bind(R.id.settings_user_name)
    TextView userName;
    @Bind(R.id.settings_user_tel)
    TextView userTel;
    @Bind(R.id.settings_user_depart)
    TextView userDepart;
    @Bind(R.id.setting_new_versions) TextView version;
    @Bind(R.id.setting_new_versions_des) TextView newVersionsDes;
    @Bind(R.id.settings_user_head) ImageView head;
    @Bind(R.id.setting_lx_rl) RelativeLayout xlBtn;
    @Bind(R.id.setting_cl_rl) RelativeLayout clBtn;
    @Bind(R.id.setting_feedback_rl) RelativeLayout feedbackBtn;
    @Bind(R.id.setting_copyright_rl) RelativeLayout copyrightBtn;
    @Bind(R.id.setting_content) RelativeLayout settingLl;
    @Bind(R.id.setting_logout_btn) Button logout;
    /**
     * Created in initViews; logout uses it to clear the stored user, so logout needs initViews to
     * have run.
     */
    LocalDataDao dbManager;

    /**
     * These dialog fields are built on the first showClearDialog call and reused on every later
     * call.
     */
    private LinearLayout cancelLayout;
    private LinearLayout confirmLayout;
    private Dialog clearDialog;
    private ImagePicker imagePicker;
    /**
     * Opens the screen with a scene-transition bundle made from the caller. On Lollipop and later,
     * the toolbar back button's finishAfterTransition plays that transition in reverse.
     */
    public static void start(Activity context) {
        Intent starter = new Intent(context, SettingsActivity.class);
        ActivityCompat.startActivity(context, starter,
                ActivityOptionsCompat.makeSceneTransitionAnimation(context).toBundle());
    }

    /**
     * Sets the picker to crop and scale the chosen image to a 500 by 500 output. It registers this
     * activity as the listener, so the result arrives in onImageReady.
     */
    private void initImagePicker() {
        imagePicker = new ImagePicker(this);
        imagePicker.getSettings().setCrop(true);
        imagePicker.getSettings().setScale(true);
        imagePicker.getSettings().setOutputX(500);
        imagePicker.getSettings().setOutputY(500);
        imagePicker.setListener(this);
    }

    /**
     * Blanks every stored user field and sets the login state to false, then clears the user from
     * the database. Next it resets the push alias and broadcasts the FINISH_MAIN action so a
     * screen listening for it can close. Last, it ends this screen and starts login with CLEAR_TOP
     * and NEW_TASK.
     */
    private void logout() {
        userPresenter.setStaffCode("");
        userPresenter.setCompanyCode("");
        userPresenter.setCompanyName("");
        userPresenter.setStaffId("");
        userPresenter.setStaffName("");
        userPresenter.setUserPhone("");
        userPresenter.setLoginState(false);
        userPresenter.setFirstMenuId("");
        userPresenter.setDeptId("");
        userPresenter.setDeptName("");
        dbManager.clearUser();
        //jpush
        JPushInterface.setAliasAndTags(getApplicationContext(),"",null,new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
                if(i==0) {
                    AppLogger.logDebug("JPush_Login---添加成功");
                }
            }
        });
        Intent intent = new Intent();
        intent.setAction("com.belnevio.propertycommunity.FINISH_MAIN");
        sendBroadcast(intent);
        ActivityCompat.finishAfterTransition(this);
        Intent reLogin = new Intent(this, LoginActivity.class);
        reLogin.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP| Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(reLogin);
    }

    /**
     * Builds the dialog once and wires its cancel and confirm layouts to this activity's onClick.
     * Every call reapplies the window animation and shows the dialog.
     */
    private void showClearDialog() {
        if (clearDialog == null) {
            clearDialog = new Dialog(this, R.style.FullScreenDialog);
            View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_clear_image_storage, null);
            cancelLayout = (LinearLayout) contentView.findViewById(R.id.dialog_clear_image_storage_cancle);
            cancelLayout.setOnClickListener(this);
            confirmLayout = (LinearLayout) contentView.findViewById(R.id.dialog_clear_image_storage_confirm);
            confirmLayout.setOnClickListener(this);
            clearDialog.setContentView(contentView);
        }
        clearDialog.getWindow().setWindowAnimations(R.style.dialog_show_style);
        clearDialog.show();
    }

    private void  dismissClearDialog() {
        if (clearDialog != null) {
            clearDialog.dismiss();
        }
    }
    /**
     * 清楚缓存图片
     */
    private void clearImageCache() {
        // Glide's clearDiskCache must not run on the main thread, so the cleanup runs on a new
        // thread. That thread also deletes the files directly inside the portrait directory, then
        // the directory itself. The dialog is dismissed at once, without waiting for the thread to
        // finish.
        new Thread(new Runnable(){

            @Override
            public void run() {
                Glide.get(SettingsActivity.this).clearDiskCache();
                File file = new File(ImagePicker.portraitDir);
                if (file != null) {
                    if (file.isDirectory()) {
                        File[] children = file.listFiles();
                        if (children == null || children.length == 0) {
                            file.delete();
                        } else {
                            for (File child : children)
                                child.delete();
                            file.delete();
                        }
                    } else {
                        file.delete();
                    }
                }
            }
        }).start();
        // Only logs the path of Glide's photo cache directory; nothing is deleted here.
        File cacheDir = Glide.getPhotoCacheDir(this);
        if(cacheDir != null){
            AppLogger.logDebug(cacheDir.getAbsolutePath());
        }
        dismissClearDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public void showError(String msg) {
        // The snackbar is anchored on the bound settings content layout, uses a primary-color
        // background and stays for the long duration.
        Snackbar snackbar = Snackbar.make(settingLl,msg,Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        snackbar.show();
    }

    @Override
    public void showSuccess() {

    }

    @Override
    public void initViews() {

        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbarTitle.setText(getResources().getString(R.string.setting));
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this,R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @TargetApi(value = Build.VERSION_CODES.LOLLIPOP)
            public void onClick(View view) {
                // finishAfterTransition exists only from Lollipop on; older versions close with a
                // plain finish.
                if(SdkVersionUtils.isAtLeast(Build.VERSION_CODES.LOLLIPOP)){
                    finishAfterTransition();
                }else{
                    finish();
                }
            }
        });
        // Injection must come before the lines below, which read userPresenter and attach
        // avatarPresenter.
        getComponent().inject(this);
        userName.setText(userPresenter.getStaffName());
        userTel.setText(userPresenter.getUserPhone());
        userDepart.setText(userPresenter.getDeptName());
        // Loads the avatar only when a stored image value exists; otherwise the head view keeps
        // whatever image the layout gives it.
        if(!TextUtils.isEmpty(userPresenter.getUserHeadImage()))
            Glide.with(this).load(userPresenter.getUserHeadImage()).into(head);

        xlBtn.setOnClickListener(this);
        clBtn.setOnClickListener(this);
        feedbackBtn.setOnClickListener(this);
        copyrightBtn.setOnClickListener(this);
        logout.setOnClickListener(this);
        head.setOnClickListener(this);
        // The displayed version is the version name with a "V" prefix; for example, a version name
        // of 1.2.0 shows as "V1.2.0".
        version.setText("V"+UpdateUtils.getVersionName(this));
        // The badge is visible only while the stored update flag is true.
        if(userPresenter.isSettingUpdate()){
            newVersionsDes.setVisibility(View.VISIBLE);
        }else{
            newVersionsDes.setVisibility(View.GONE);
        }
        dbManager = new LocalDataDao(new DbOpenHelper(this));
        avatarPresenter.attachView(this);
        initImagePicker();
    }

    @Override
    public void onImageReady(String path) {
        // A null or empty path is ignored. Otherwise the path is saved to preferences, the image
        // is decoded from that file into the head view, and the path is submitted through the
        // presenter.
        if(!TextUtils.isEmpty(path)){
            userPresenter.setUserHeadImage(path);
            head.setImageDrawable(Drawable.createFromPath(path));
            avatarPresenter.submitSettings(path);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the picker with its request code unchanged, but only once
        // initImagePicker has created it.
        if (imagePicker != null)
            imagePicker.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        // The screen's rows and the clear-cache dialog's two layouts all register this activity as
        // their listener, so a single switch on view id handles both. Any id not listed does
        // nothing.
        switch (view.getId()){

            case R.id.settings_user_head:
                imagePicker.showPickerDialog();
                break;
            case R.id.setting_lx_rl:
                startActivity(new Intent(this,OffLineActivity.class));
                break;
            case R.id.setting_cl_rl:
                showClearDialog();
                break;
            case R.id.setting_feedback_rl:
                FeedbackActivity.start(SettingsActivity.this);
                break;
            case R.id.setting_copyright_rl:
                UpdateAgent.forceCheckUpdate(this);
                break;
            case R.id.setting_logout_btn:
                logout();
                break;
            case R.id.dialog_clear_image_storage_cancle:
                dismissClearDialog();
                break;
            case R.id.dialog_clear_image_storage_confirm:
                clearImageCache();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in initViews, ending the presenter's hold on this view.
        avatarPresenter.detachView();
    }
}
