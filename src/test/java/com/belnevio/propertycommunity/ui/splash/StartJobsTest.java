package com.belnevio.propertycommunity.ui.splash;

import static com.belnevio.propertycommunity.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.MenuList;
import com.belnevio.propertycommunity.data.model.response.MenuSecond;
import com.belnevio.propertycommunity.ui.main.MainActivity;
import com.belnevio.propertycommunity.ui.main.MainAdapter;
import com.belnevio.propertycommunity.ui.main.NavigationAdapter;
import com.belnevio.propertycommunity.ui.signin.LoginActivity;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;
import com.belnevio.propertycommunity.ui.views.viewpager.LoopViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import unnamed.NetDialog;
import unnamed.PropertyPreferences;

/** The start, from the launcher to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    @Before
    public void setUp() throws Exception {
        server();
    }

    /** A first launch: the launcher, the guide, then the login screen. */
    private LoginActivity firstLaunchToLogin() {
        start(SplashScreen.class);
        Activity guide = next();
        assertTrue(guide instanceof GuideActivity);
        click(guide, R.id.guide_goto);
        return next();
    }

    private static List<MenuSecond> grid(MainActivity main) {
        PullLoadMoreRecyclerView grid = view(main, R.id.activity_main_recyclerview);
        return ((MainAdapter) grid.getRecyclerView().getAdapter()).getItems();
    }

    @Test
    public void firstLaunchGoesThroughTheGuideToLogin() {
        start(SplashScreen.class);
        Activity guide = next();
        assertTrue(guide instanceof GuideActivity);
        // The arrow key turns the looping guide on by a page each time.
        LoopViewPager pages = view(guide, R.id.guide_viewpager);
        int page = pages.getCurrentItem();
        pages.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertEquals((page + 1) % 4, pages.getCurrentItem());
        pages.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertEquals((page + 2) % 4, pages.getCurrentItem());
        click(guide, R.id.guide_goto);
        assertTrue(next() instanceof LoginActivity);
    }

    @Test
    public void aWrongPasswordShowsTheErrorAndStays() {
        LoginActivity login = firstLaunchToLogin();
        type(login, R.id.email, PHONE);
        type(login, R.id.password, "1234");
        click(login, R.id.email_sign_in_button);
        assertEquals(login.getString(R.string.error_invalid_password),
                String.valueOf(((TextView) view(login, R.id.password)).getError()));

        type(login, R.id.password, "654321");
        click(login, R.id.email_sign_in_button);
        assertEquals("密码错误", ((TextView) view(login, R.id.errorView)).getText().toString());
        assertNull(nextIntent());
        assertFalse(login.isFinishing());

        // An account that is in no company is told so.
        type(login, R.id.email, "13800000009");
        type(login, R.id.password, "333333");
        click(login, R.id.email_sign_in_button);
        TextView error = view(login, R.id.errorView);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(login.getString(R.string.empty_company), error.getText().toString());
    }

    /** The system recreates the login screen (a turn, say) while the company picker shows: the picker closes. */
    @Test
    public void aRecreatedLoginScreenClosesTheCompanyPicker() {
        org.robolectric.android.controller.ActivityController<LoginActivity> login =
                org.robolectric.Robolectric.buildActivity(LoginActivity.class).setup();
        type(login.get(), R.id.email, PHONE);
        type(login.get(), R.id.password, PASSWORD);
        click(login.get(), R.id.email_sign_in_button);
        assertNotNull(login.get().getSupportFragmentManager().findFragmentByTag("CompanyDialog"));
        login.recreate();
        settle();
        assertNull(login.get().getSupportFragmentManager().findFragmentByTag("CompanyDialog"));
        assertTrue(view(login.get(), R.id.email_sign_in_button).isEnabled());
    }

    @Test
    public void theRightPasswordReachesTheMainScreenWithTheServersMenusAndRights() throws Exception {
        MainActivity main = loginToMain(PHONE, PASSWORD);
        StringBuilder drawer = new StringBuilder();
        for (MenuList menu : ((NavigationAdapter) ((PullLoadMoreRecyclerView) view(main, R.id.drawer_main_recyclerview)).getRecyclerView().getAdapter()).getItems()) {
            drawer.append(menu.getFirstMenuName()).append(' ');
        }
        assertEquals("全部 工单管理 日常工作 客户服务 帮助中心 物业公告 ", drawer.toString());
        assertEquals(23, grid(main).size());
        for (MenuSecond item : grid(main)) {
            assertEquals(item.getSecondMenuCode(), "1", item.getRoleCheck());
            assertEquals(item.getSecondMenuCode(), "1", item.getRoleOperate());
        }
    }

    /** Signs 13800000002 in from a first launch with "remember" ticked, onto the main screen. */
    private void signInRemembered(String password) {
        LoginActivity login = firstLaunchToLogin();
        type(login, R.id.email, "13800000002");
        type(login, R.id.password, password);
        click(login, R.id.sign_checkbox);
        click(login, R.id.email_sign_in_button);
        assertTrue(next() instanceof MainActivity);
    }

    @Test
    public void aRememberedAccountLogsInAgainFromTheLauncher() {
        signInRemembered("654321");

        start(SplashScreen.class);
        MainActivity main = next();
        assertEquals("1001001", grid(main).get(0).getSecondMenuCode());

        // Offline, the launcher asks for a network instead.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        SplashScreen splash = start(SplashScreen.class);
        assertTrue(dialogText(), dialogText().contains("网络未连接"));
        assertNull(nextIntent());
        // The user leaves the app and comes back, still offline: one dialog, not a second over it.
        resume(splash);
        int showing = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            showing += dialog instanceof NetDialog && dialog.isShowing() ? 1 : 0;
        }
        assertEquals(1, showing);
    }

    @Test
    public void aRememberedPasswordWithAnAmpersandGoesToLoginFromTheLauncher() throws Exception {
        ask("changePassword", "{\"phone\":\"13800000002\",\"step\":\"3\",\"password\":\"abc&123\"}");
        signInRemembered("abc&123");

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        start(SplashScreen.class);
        Activity after = next();
        assertTrue(String.valueOf(after), after instanceof LoginActivity);
    }

    @Test
    public void anExpiredSessionGoesToLogin() throws Exception {
        loginToMain(PHONE, PASSWORD);
        PropertyPreferences session = new PropertyPreferences(RuntimeEnvironment.getApplication());
        session.setLoginState(true);
        session.setSigInTime(System.currentTimeMillis() - 2 * 24 * 3600 * 1000L);

        start(SplashScreen.class);
        assertTrue(next() instanceof LoginActivity);
        assertEquals("", session.getStaffCode());
        assertFalse(session.isLoggedIn());
    }
}
