package com.belnevio.propertycommunity.ui.main;

import static com.belnevio.propertycommunity.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.SyncIntentService;
import com.belnevio.propertycommunity.data.model.response.MenuSecond;
import com.belnevio.propertycommunity.receiver.AlarmTimeReceiver;
import com.belnevio.propertycommunity.ui.helpcenter.HelpCenterActivity;
import com.belnevio.propertycommunity.ui.message.MessageCenterActivity;
import com.belnevio.propertycommunity.ui.message.PropertyNoticeActivity;
import com.belnevio.propertycommunity.ui.setting.FeedbackActivity;
import com.belnevio.propertycommunity.ui.setting.OffLineActivity;
import com.belnevio.propertycommunity.ui.setting.SettingsActivity;
import com.belnevio.propertycommunity.ui.signin.LoginActivity;
import com.belnevio.propertycommunity.ui.signin.RegisterActivity;
import com.belnevio.propertycommunity.ui.signpoint.SignPointActivity;
import com.belnevio.propertycommunity.ui.splash.SplashScreen;
import com.belnevio.propertycommunity.ui.update.UpdateDialogActivity;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;
import com.belnevio.propertycommunity.ui.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;

import unnamed.ImagePicker;
import unnamed.PropertyPreferences;

/**
 * The main screen, settings, password reset and the receivers, from the start, against
 * the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static PropertyPreferences session() {
        return new PropertyPreferences(app());
    }

    /** Logs in as loginToMain does, choosing the company picker's row when there is a picker. */
    private static MainActivity loginAt(String phone, String password, int company) throws Exception {
        server();
        start(SplashScreen.class);
        Activity screen = next();
        if (!(screen instanceof LoginActivity)) {
            click(screen, R.id.guide_goto);
            screen = next();
        }
        type(screen, R.id.email, phone);
        type(screen, R.id.password, password);
        click(screen, R.id.email_sign_in_button);
        DialogFragment picker = (DialogFragment) ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("CompanyDialog");
        if (picker != null) {
            clickItem((RecyclerView) picker.getDialog().findViewById(R.id.fragment_company_recyclerview), company);
        }
        return next();
    }

    /** Taps a grid item without waiting past the message it may show; returns the screen asked for. */
    private static Intent tap(MainActivity main, String code) {
        PullLoadMoreRecyclerView grid = view(main, R.id.activity_main_recyclerview);
        List<MenuSecond> items = ((MainAdapter) grid.getRecyclerView().getAdapter()).getItems();
        for (int i = 0; i < items.size(); i++) {
            if (code.equals(items.get(i).getSecondMenuCode())) {
                shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
                clickItem(grid.getRecyclerView(), i);
                return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
        }
        throw new AssertionError("no menu " + code);
    }

    /** The screen comes back to the front after the one it opened has closed. */
    private static void resume(Activity activity) {
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        settle();
    }

    /** Runs the services the app has asked to start, as the system would. */
    @SuppressWarnings("unchecked")
    private static void runServices() throws Exception {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Class<? extends IntentService> cls = (Class<? extends IntentService>) Class.forName(intent.getComponent().getClassName());
            Robolectric.buildIntentService(cls, intent).create().handleIntent().destroy();
            settle();
        }
    }

    private static SettingsActivity settings(MainActivity main) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(main, R.id.drawer_main_setting_layout);
        return next();
    }

    @Test
    public void theDrawerFillsTheGridAndItsItemsOpenTheirScreens() throws Exception {
        MainActivity main = loginToMain(PHONE, PASSWORD);
        PullLoadMoreRecyclerView drawer = view(main, R.id.drawer_main_recyclerview);
        clickItem(drawer.getRecyclerView(), 1);
        assertEquals("工单管理", ((TextView) view(main, R.id.main_title)).getText().toString());
        PullLoadMoreRecyclerView grid = view(main, R.id.activity_main_recyclerview);
        assertEquals(5, grid.getRecyclerView().getAdapter().getItemCount());
        clickItem(drawer.getRecyclerView(), 4);
        assertEquals(HelpCenterActivity.class.getName(), nextIntent().getComponent().getClassName());

        clickItem(drawer.getRecyclerView(), 0);
        assertTrue(text(main), tap(main, "1001021") == null && text(main).contains("该功能此版本不支持，请升级到最新版本"));
        WebActivity web = openMenu(main, "1001014");
        assertTrue(web.getIntent().getStringExtra("adUrl").endsWith("notice?announcementId=N1&companyCode=C001&userId=U001&staffCode=zhangwei"));
        // A web first-level menu opens its page and is not remembered: the next main screen shows 全部.
        clickItem(drawer.getRecyclerView(), 5);
        assertTrue(nextIntent().getStringExtra("adUrl").contains("/notice?company_code="));
        PullLoadMoreRecyclerView again = view(start(MainActivity.class), R.id.activity_main_recyclerview);
        assertEquals(23, again.getRecyclerView().getAdapter().getItemCount());

        // The company name in the drawer switches to the staff's other company.
        click(main, R.id.drawer_main_name);
        DialogFragment picker = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("CompanyDialog");
        clickItem((RecyclerView) picker.getDialog().findViewById(R.id.fragment_company_recyclerview), 1);
        assertEquals("湖畔物业", ((TextView) view(main, R.id.drawer_main_name)).getText().toString());
        assertEquals("S005", session().getStaffId());
        assertEquals(23, grid.getRecyclerView().getAdapter().getItemCount());
        assertEquals("电梯年检", ((TextView) view(main, R.id.activity_main_notice_remind_des_tv)).getText().toString());
    }

    @Test
    public void anItemOutsideTheViewRightsAndTheGrabOrderGateRefuse() throws Exception {
        MainActivity main = loginToMain("13800000002", "654321");
        assertNull(tap(main, "1001004"));
        assertTrue(text(main), text(main).contains("无权限进入，请联系管理员！"));
        assertNull(tap(main, "1001015"));
        assertTrue(text(main), text(main).contains("未开启抢单！"));

        main = loginToMain("13800000003", "111111");
        assertNull(tap(main, "1001015"));
        assertTrue(text(main), text(main).contains("签到后才能抢单！"));
    }

    @Test
    public void theSignButtonFollowsTheCheckStatus() throws Exception {
        MainActivity main = loginAt(PHONE, PASSWORD, 1);
        ImageView sign = view(main, R.id.activity_main_signbtn);
        assertEquals(R.drawable.airpms_btn_qd, shadowOf(sign.getDrawable()).getCreatedFromResId());
        click(main, R.id.activity_main_signbtn);
        assertEquals(R.drawable.airpms_btn_tq, shadowOf(sign.getDrawable()).getCreatedFromResId());
        assertEquals("1", session().getCheckStatus(main, "C002", "S005"));
        click(main, R.id.activity_main_signbtn);
        assertEquals(View.GONE, sign.getVisibility());
        assertEquals("2", session().getCheckStatus(main, "C002", "S005"));
    }

    @Test
    public void theAutomaticSignCheckOpensTheSignPointScreenOnceADay() throws Exception {
        MainActivity main = loginToMain(PHONE, PASSWORD);
        assertEquals(SignPointActivity.class.getName(), nextIntent().getComponent().getClassName());
        resume(main);
        assertNull(nextIntent());
    }

    @Test
    public void theNoticeStripAndTheMessageBadge() throws Exception {
        MainActivity main = loginToMain(PHONE, PASSWORD);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        TextView badge = view(main, R.id.activity_main_message_count);
        assertEquals(View.GONE, badge.getVisibility());
        click(main, R.id.activity_main_message_btn);
        next().finish();
        resume(main);
        assertEquals("13", badge.getText().toString());

        assertEquals("停水通知", ((TextView) view(main, R.id.activity_main_notice_remind_des_tv)).getText().toString());
        click(main, R.id.activity_main_notice_remind_des_tv);
        assertTrue(nextIntent().getExtras().toString().contains("announcementId=N1"));
        resume(main);
        assertEquals("12", badge.getText().toString());
        click(main, R.id.activity_main_notice_remind_next);
        assertEquals(PropertyNoticeActivity.class.getName(), nextIntent().getComponent().getClassName());
        click(main, R.id.activity_main_message_btn);
        assertEquals(MessageCenterActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    @Test
    public void theFirstRunOverlayHidesAndLeavingStartsTheMenuSync() throws Exception {
        MainActivity main = loginToMain(PHONE, PASSWORD);
        View overlay = view(main, R.id.activity_transparent_layout);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        click(main, R.id.activity_transparent_icon2);
        assertEquals(View.GONE, overlay.getVisibility());
        assertFalse(session().isMainFirst());

        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) ;
        main.onBackPressed();
        Intent sync = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(SyncIntentService.class.getName(), sync.getComponent().getClassName());
        assertEquals("menurequest", sync.getAction());
    }

    @Test
    public void aNewAvatarFromTheCameraIsCroppedUploadedAndShown() throws Exception {
        SettingsActivity settings = settings(loginToMain(PHONE, PASSWORD));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        mediaStore();
        click(settings, R.id.settings_user_head);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_camera).performClick();
        for (String asked : new String[] {"android.media.action.IMAGE_CAPTURE", "com.android.camera.action.CROP"}) {
            // The camera, then the crop screen, writes its picture to the file it is given.
            org.robolectric.shadows.ShadowActivity.IntentForResult result = shadowOf(settings).getNextStartedActivityForResult();
            assertEquals(asked, result.intent.getAction());
            File file = new File(((android.net.Uri) result.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT)).getPath());
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", file);
            shadowOf(settings).receiveResult(result.intent, Activity.RESULT_OK, new Intent());
            settle();
        }
        String avatar = session().getUserHeadImage();
        assertTrue(avatar, avatar.contains("dragon_crop_"));
        assertNotNull(((ImageView) view(settings, R.id.settings_user_head)).getDrawable());
        String served = unnamed.ServiceGenerator.createService(unnamed.PropertyApi.class)
                .login(unnamed.RequestFactory.buildLoginRequest(PHONE, PASSWORD)).toBlocking().single()
                .getBody().getList().get(0).getHeadImage();
        assertTrue(served, served.matches(".*/files/\\d+_dragon_crop_.*"));
    }

    @Test
    public void offlineSyncRunsTheSyncAndNeedsANetwork() throws Exception {
        click(settings(loginToMain(PHONE, PASSWORD)), R.id.setting_lx_rl);
        OffLineActivity offline = next();
        click(offline, R.id.offline_btn);
        runServices();
        assertTrue(text(offline), text(offline).contains("同步完成！"));

        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        click(offline, R.id.offline_btn);
        assertTrue(dialogText(), dialogText().contains("网络未连接"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    @Test
    public void aSyncThatFinishesWhileTheScreenIsAwayShowsDoneOnReturn() throws Exception {
        click(settings(loginToMain(PHONE, PASSWORD)), R.id.setting_lx_rl);
        OffLineActivity offline = next();
        click(offline, R.id.offline_btn);
        // The user leaves the screen while the sync runs, and comes back after it has finished.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(offline);
        runServices();
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(offline);
        settle();
        assertTrue(text(offline), text(offline).contains("同步完成！"));
        assertEquals(View.INVISIBLE, view(offline, R.id.loading_progress).getVisibility());
    }

    @Test
    public void clearingTheImageCacheDeletesThePortraits() throws Exception {
        SettingsActivity settings = settings(loginToMain(PHONE, PASSWORD));
        final File portraits = new File(ImagePicker.portraitDir);
        portraits.mkdirs();
        Files.write(new File(portraits, "old.jpg").toPath(), new byte[] {1});
        click(settings, R.id.setting_cl_rl);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_clear_image_storage_confirm).performClick();
        assertTrue(waitFor(() -> !portraits.exists()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void feedbackIsSentAndAnEmptyOneIsNot() throws Exception {
        click(settings(loginToMain(PHONE, PASSWORD)), R.id.setting_feedback_rl);
        FeedbackActivity feedback = next();
        click(feedback, R.id.feedback_send);
        assertTrue(text(feedback).contains("不能为空！"));
        type(feedback, R.id.feedback_edit, "希望增加夜间模式");
        click(feedback, R.id.feedback_send);
        assertTrue(text(feedback).contains("提交成功！"));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void theVersionCheckDownloadsTheUpdateOrSaysLatest() throws Exception {
        // The installed app is older than the server's version 1.0.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).versionName = "0.9";
        MainActivity main = loginToMain(PHONE, PASSWORD);
        // The main screen's start finds the update and shows its dialog once.
        settle();
        int asked = 0;
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            asked += UpdateDialogActivity.class.getName().equals(intent.getComponent().getClassName()) ? 1 : 0;
        }
        assertEquals(1, asked);
        SettingsActivity settings = settings(main);
        click(settings, R.id.setting_copyright_rl);
        UpdateDialogActivity update = next();
        assertTrue(text(update).contains("发现新版本 1.0"));
        click(update, R.id.activity_update_ok);
        runServices();
        Intent install = nextIntent();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("stand-in update package", new String(Files.readAllBytes(new File(install.getData().getPath()).toPath()), "UTF-8"));

        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).versionName = "1.0";
        settings = settings(loginToMain(PHONE, PASSWORD));
        click(settings, R.id.setting_copyright_rl);
        assertTrue(dialogText(), dialogText().contains("当前已是最新版本"));
        assertNull(nextIntent());
    }

    @Test
    public void loggingOutClosesTheMainScreenAndShowsLogin() throws Exception {
        MainActivity main = loginToMain(PHONE, PASSWORD);
        SettingsActivity settings = settings(main);
        click(settings, R.id.setting_logout_btn);
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextIntent().getComponent().getClassName());
        assertEquals("", session().getCompanyCode());
        assertEquals("", session().getStaffId());
    }

    @Test
    public void aResetPasswordLogsIn() throws Exception {
        server();
        start(SplashScreen.class);
        Activity guide = next();
        click(guide, R.id.guide_goto);
        Activity login = next();
        click(login, R.id.sign_in_forget);
        RegisterActivity reset = next();
        PrintStream console = System.out;
        ByteArrayOutputStream sms = new ByteArrayOutputStream();
        System.setOut(new PrintStream(sms, true));
        try {
            type(reset, R.id.register_edit_phone, "13800000004");
            click(reset, R.id.register_btn_identifying_code);
        } finally {
            System.setOut(console);
        }
        assertTrue(text(reset).contains("验证码已发送到 13800000004手机上"));
        type(reset, R.id.register_edit_code, "000000");
        click(reset, R.id.register_btn_next);
        assertTrue(text(reset).contains("验证码错误"));
        type(reset, R.id.register_edit_code, sms.toString().replaceAll("(?s).*SMS to \\d+: (\\d+).*", "$1"));
        click(reset, R.id.register_btn_next);
        type(reset, R.id.register_edit_pass_word, "444444");
        click(reset, R.id.register_btn_ok);
        assertTrue(text(reset).contains("密码重置成功"));
        assertNotNull(loginToMain("13800000004", "444444"));
    }

    @Test
    public void theReceiversSyncOnTheAlarmAndFollowTheNetwork() throws Exception {
        loginToMain(PHONE, PASSWORD);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) ;
        app().sendBroadcast(new Intent(app(), AlarmTimeReceiver.class));
        settle();
        assertEquals(SyncIntentService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());

        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (boolean wifi : new boolean[] {false, true}) {
            NetworkInfo.State state = wifi ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
            shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.valueOf(state.name()), ConnectivityManager.TYPE_WIFI, 0, true, state));
            shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
            app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            settle();
            assertEquals(!wifi, ReflectionHelpers.getStaticField(cn.jpush.android.api.JPushInterface.class, "stopped"));
        }
    }
}
