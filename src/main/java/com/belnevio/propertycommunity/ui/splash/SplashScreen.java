/*
 * Decides where the app starts. On each onResume, routeNextScreen sends a user who has not
 * finished the guide to the guide. A logged-out user goes to login. A logged-in user goes to login
 * if the sign-in has expired or no usable saved entry exists; otherwise an automatic login runs.
 * routeNextScreen depends on initViews having already injected the presenter and read the login
 * and guide flags. The presenter answers the automatic login through showSignInResults, which
 * opens the main screen, or showError, which falls back to login.
 */
package com.belnevio.propertycommunity.ui.splash;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.util.SparseArray;
import android.view.View;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.helper.DbOpenHelper;
import com.belnevio.propertycommunity.data.model.response.SignInResultData;
import com.belnevio.propertycommunity.ui.base.BaseActivity;
import com.belnevio.propertycommunity.ui.main.MainActivity;
import com.belnevio.propertycommunity.ui.signin.LoginActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import javax.inject.Inject;

import unnamed.AppUtils;
import unnamed.DateUtils;
import unnamed.LocalDataDao;
import unnamed.LoginPresenter;
import unnamed.LoginView;
import unnamed.NetDialog;
import unnamed.PropertyPreferences;
import unnamed.SdkVersionUtils;
import unnamed.SessionHolder;

public class SplashScreen extends BaseActivity implements LoginView {
    private boolean isShown;
    private NetDialog netDialog;

    @Inject
    public LoginPresenter splashPresenter;
    private boolean isLoggedIn;
    private PropertyPreferences userPrefs;
    private String role = "1";
    /**
     * True once the guide's go button has stored the isFirst preference. False sends the user to
     * the guide.
     */
    private boolean isFirstLaunch;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    private void routeNextScreen() {
        if (!isFirstLaunch) {
            startActivity(new Intent(this, GuideActivity.class));
            ActivityCompat.finishAfterTransition(this);
        } else {
            if (!isLoggedIn) {
                goToLogin();
            } else {
                // A stored time of 0 skips the expiry check. An expired sign-in clears the stored
                // profile, the login state and the local user record, then goes to login.
                long timeMillis = userPrefs.getSigInTime();
                if (timeMillis != 0 && DateUtils.isExpired(timeMillis)) {
                    userPrefs.setStaffCode("");
                    userPrefs.setCompanyCode("");
                    userPrefs.setStaffId("");
                    userPrefs.setStaffName("");
                    userPrefs.setUserPhone("");
                    userPrefs.setUserHeadImage("");
                    userPrefs.setDeptName("");
                    userPrefs.setDeptId("");
                    userPrefs.setLoginState(false);

                    DbOpenHelper dbOpenHelper = new DbOpenHelper(this);
                    LocalDataDao localDataDao = new LocalDataDao(dbOpenHelper);
                    localDataDao.clearUser();

                    goToLogin();
                } else {
                    // Automatic login needs a network. Without one, the dialog below is shown
                    // instead.
                    if (AppUtils.isNetworkAvailable(this)) {
                        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
                        if (!sharedPreferences.contains("SaveSigInData2")) {
                            goToLogin();
                        } else {
                            String str = sharedPreferences.getString("SaveSigInData2", "");
                            Gson gson = new Gson();
                            // The saved entries are a JSON form of a SparseArray of strings with
                            // int keys.
                            SparseArray<String> sparseArray = gson.fromJson(str, new TypeToken<SparseArray<String>>() {
                            }.getType());
                            if (sparseArray.size() > 0) {
                                String s;
                                // When SaveLastNum is absent, it defaults to the last index.
                                // Example: with 3 entries and no SaveLastNum, i is 2, which equals
                                // the size minus 1, so valueAt(2) reads by position. With
                                // SaveLastNum 5, get(5) looks the entry up by key instead.
                                int i = sharedPreferences.getInt("SaveLastNum", (sparseArray.size() - 1));
                                if (i == (sparseArray.size() - 1)) {
                                    s = sparseArray.valueAt(i);
                                } else {
                                    s = sparseArray.get(i);
                                }
                                // An entry is used only if it splits on "&" into exactly two
                                // parts. The first part, with spaces removed, and the second part
                                // are passed to login. Example: "abc &pw" gives "abc" and "pw".
                                // The return keeps this screen open until the presenter answers.
                                // Any other shape falls through to login.
                                if (s.contains("&")) {
                                    String[] split = s.split("&");
                                    if (split.length == 2) {
                                        splashPresenter.login(split[0].replace(" ", ""), split[1], this);
                                        return;
                                    }
                                }
                            }
                            goToLogin();
                        }

                    } else {
                        // onResume runs again after the user comes back from the settings screen.
                        // Dismissing the old dialog first keeps dialogs from stacking.
                        if (netDialog != null) {
                            netDialog.dismiss();
                        }
                        netDialog = new NetDialog(this);
                        netDialog.setListener(new NetDialog.OnNetListener() {
                            @Override
                            public void onOk() {
                                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                                startActivity(intent);
                            }

                            @Override
                            public void onCancel() {
                                finish();
                            }
                        });
                        netDialog.setCanceledOnTouchOutside(false);
                        // The dialog cannot be dismissed, so the user has to either open settings
                        // or close the app.
                        netDialog.setCancelable(false);
                        netDialog.show();
                    }

                }
            }
        }
    }

    /**
     * Finishing this screen keeps back from returning to the splash.
     */
    private void goToLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        ActivityCompat.finishAfterTransition(this);
    }

    /**
     * Any failure of the automatic login falls back to manual login.
     */
    @Override
    public void showError(String msg) {
        goToLogin();
    }

    /**
     * Clearing the task starts the main screen fresh, with nothing left behind it.
     */
    @Override
    public void showSignInResults(List<SignInResultData> data) {

        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        ActivityCompat.finishAfterTransition(this);

    }

    @Override
    public void showMenus(List<SignInResultData> menuList) {

    }

    @Override
    public void initViews() {
        getComponent().inject(this);
        splashPresenter.attachView(this);
        userPrefs = new PropertyPreferences(this);
        isLoggedIn = userPrefs.isLoggedIn();

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        isShown = sp.getBoolean(getResources().getString(R.string.isShow), false);
        isFirstLaunch = sp.getBoolean(getResources().getString(R.string.isFirst), false);

        MobclickAgent.openActivityDurationTrack(false);
        // Stores the device id, OS version and app version in SessionHolder's static fields.
        SessionHolder.deviceId = AppUtils.getDeviceId(this);
        SessionHolder.osVersion = Build.VERSION.RELEASE + "";
        SessionHolder.appVersion = AppUtils.getAppVersion(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        splashPresenter.detachView();
    }

    /**
     * Routing runs on every resume, not just once. Coming back from the settings screen therefore
     * retries with the current network state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // On Jelly Bean and later, the screen goes fullscreen with the navigation bar hidden and
        // the immersive flags set. Older versions get only hide-navigation and fullscreen.
        if (SdkVersionUtils.isAtLeast(Build.VERSION_CODES.JELLY_BEAN)) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
        routeNextScreen();
    }
}
