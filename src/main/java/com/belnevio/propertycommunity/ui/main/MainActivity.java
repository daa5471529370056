/*
 * Runs the home screen: a drawer of first-level menus, a grid or list of second-level menu tiles,
 * a notice line, a message badge and a sign-in button, all driven by HomePresenter callbacks.
 * Startup in initViews takes either the company-list path or the cached sign-in path; both end in
 * loadUserData, which requests notices. Menus flow through showFirstMenus, loadSecondMenus,
 * showSecondMenus, view permissions and then operate permissions, each callback asking the
 * presenter for the next step. Sign-in state is stored in preferences per company and staff as
 * "0", "1" or "2", and the sign button, the grab-order gate and checkSignState all read it.
 * checkSignState starts location updates in onResume; onPause and the sign callbacks stop them.
 */
package com.belnevio.propertycommunity.ui.main;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.TCApplication;
import com.belnevio.propertycommunity.data.SyncIntentService;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.MenuList;
import com.belnevio.propertycommunity.data.model.response.MenuSecond;
import com.belnevio.propertycommunity.data.model.response.MenuSecondCode;
import com.belnevio.propertycommunity.data.model.response.PropertyNoticeData;
import com.belnevio.propertycommunity.data.model.response.PropertyNoticeListData;
import com.belnevio.propertycommunity.data.model.response.SignInResultData;
import com.belnevio.propertycommunity.data.model.response.SignPointCheckData;
import com.belnevio.propertycommunity.data.model.response.SignPointData;
import com.belnevio.propertycommunity.receiver.NoticeReceive;
import com.belnevio.propertycommunity.ui.addressbook.AddressActivity;
import com.belnevio.propertycommunity.ui.addressbook.AddressTypeEnum;
import com.belnevio.propertycommunity.ui.base.BaseActivity;
import com.belnevio.propertycommunity.ui.callcenter.PhoneCallCenterActivity;
import com.belnevio.propertycommunity.ui.complain.ComplainCheckActivity;
import com.belnevio.propertycommunity.ui.complain.ComplainDealActivity;
import com.belnevio.propertycommunity.ui.devices.InspectionActivity;
import com.belnevio.propertycommunity.ui.gd.GdAllocListViewActivity;
import com.belnevio.propertycommunity.ui.gd.GdListViewActivity;
import com.belnevio.propertycommunity.ui.grabrepair.GrabRepairActivity;
import com.belnevio.propertycommunity.ui.helpcenter.HelpCenterActivity;
import com.belnevio.propertycommunity.ui.house.HouseInspectActivity;
import com.belnevio.propertycommunity.ui.meetingroom.MyAuditActivity;
import com.belnevio.propertycommunity.ui.meetingroom.ScheduledActivity;
import com.belnevio.propertycommunity.ui.message.MessageCenterActivity;
import com.belnevio.propertycommunity.ui.message.PropertyNoticeActivity;
import com.belnevio.propertycommunity.ui.meter.MeterReadTaskActivity;
import com.belnevio.propertycommunity.ui.qualitycheck.QualityCheckActivity;
import com.belnevio.propertycommunity.ui.qualityrectify.QualityRectifyActivity;
import com.belnevio.propertycommunity.ui.repair.RepairActivity;
import com.belnevio.propertycommunity.ui.report.MyReportActivity;
import com.belnevio.propertycommunity.ui.report.ReportWaitingActivity;
import com.belnevio.propertycommunity.ui.signpoint.SignPointActivity;
import com.belnevio.propertycommunity.ui.signpoint.SignPointListActivity;
import com.belnevio.propertycommunity.ui.views.expandable.ExpandableRelativeLayout;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;
import com.belnevio.propertycommunity.ui.web.WebActivity;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import unnamed.DateUtils;
import unnamed.DividerItemDecoration2;
import unnamed.DrawerOpenClickListener;
import unnamed.HomePresenter;
import unnamed.HomeView;
import unnamed.AppLogger;
import unnamed.PropertyPreferences;
import unnamed.RequestFactory;
import unnamed.SessionHolder;
import unnamed.UpdateAgent;

public class MainActivity extends BaseActivity implements NavigationDrawerFragment.NavigationDrawerCallbacks,
        HomeView {

    /**
     * Filled by getComponent().inject in initViews and null until that call, so code that runs
     * earlier must not use it. The same applies to preferenceHelper.
     */
    @Inject
    public HomePresenter mainPresenter;
    @Inject
    public PropertyPreferences preferenceHelper;

    /**
     * Created at most once, and the same instance is registered and unregistered.
     */
    private NoticeReceive noticeReceiver;
    /**
     * Set by showNotice together with noticeListData. The notice description click needs both to
     * be non-null before it opens a page.
     */
    private PropertyNoticeData noticeData;
    private PropertyNoticeListData noticeListData;
    /**
     * Created during field initialisation, so it is tied to the looper of the thread building the
     * activity. It is handed to the notice receiver; a message whose what is 1 finishes the
     * activity after its exit transition, and any other value is only logged.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            AppLogger.logDebug("handleMessage.........");
            switch (msg.what) {
                case 1:
                    ActivityCompat.finishAfterTransition(MainActivity.this);
                    break;
            }

        }
    };
    @Bind(R.id.activity_transparent_icon2)
    ImageView ihnow;
    @Bind(R.id.activity_main_expandableLayout)
    ExpandableRelativeLayout expandScrollLayout;
    @Bind(R.id.activity_main_expand_text)
    TextView expandtext;
    @Bind(R.id.signin)
    Button signin;
    @Bind(R.id.main_title)
    TextView title;
    @Bind(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.activity_main_recyclerview)
    PullLoadMoreRecyclerView recyclerView;
    @Bind(R.id.activity_transparent_layout)
    RelativeLayout translayout;
    @Bind(R.id.activity_main_message_btn)
    ImageView messageBtn;
    @Bind(R.id.activity_main_message_count)
    TextView messageCountTv;
    @Bind(R.id.activity_main_signbtn)
    ImageView sign_btn;
    @Bind(R.id.loadingView)
    ProgressBar loadingView;
    @Bind(R.id.activity_main_notice_remind_rl)
    RelativeLayout noticeRemindRl;
    @Bind(R.id.activity_main_notice_remind_des_tv)
    TextView noticeRemindDes;


    private NavigationDrawerFragment navigationDrawerFragment;
    private MainAdapter menuAdapter;
    private DividerItemDecoration2 menuDivider;
    /**
     * Built once by createCompanyDialog and reused by onProfileClick. While it is null, the
     * profile click reloads the company list instead.
     */
    private CompnayDialogFragment companyDialog;
    /**
     * Current company code, passed to every menu and permission load. It is set on company
     * selection, in the single-company case, in showSignInResult and in checkSignState.
     */
    private String companyCode;


    /**
     * 二级菜单点击处理
     *
     * @param menu
     * @param view
     */
    private void handleSecondMenuClick(MenuSecond menu, View view) {
        // Maps each known second-level code to one screen, passing the tapped view to launchers
        // that animate from it. Any code not listed falls through to the upgrade notice.
        switch (menu.getSecondMenuCode()) {
            case "1001001":
                //报修工单处理
                GdListViewActivity.startWithAnimation(this, "2", "报修工单处理", view);
                break;
            case "1001002":
                //报修工单查看
                GdListViewActivity.startWithAnimation(this, "3", "报修工单查看", view);
                break;
            case "1001003":
                //内部公告
                PropertyNoticeActivity.startWithTransition(this, "0", view);
                break;
            case "1001004":
                //抄表任务
                MeterReadTaskActivity.start(this, view);
                break;
            case "1001005":
                //通讯录
                Bundle bundle = new Bundle();
                bundle.putSerializable("addresstype_enum", AddressTypeEnum.NORMAL);
                AddressActivity.startActivityWithScaleUp(this, view, bundle);
                break;
            case "1001006":
                // 品控检查
                QualityCheckActivity.startQualityCheck(this, 0, "1", view);
                break;
            case "1001007":
                //设备巡查
                InspectionActivity.start(this, 0, view);
                break;
            case "1001008":
                //我要报事
                MyReportActivity.startWithScaleUp(this, 0, "1", view);
                break;
            case "1001009":
                //我要报事待办
                ReportWaitingActivity.start(this, 0, "1", view);
                break;
            case "1001010":
                //工单巡查
                InspectionActivity.start(this, 1, view);
                break;
            case "1001011":
                //房屋查验
                HouseInspectActivity.launch(this, view);
                break;
            case "1001012":
                //呼叫中心
                PhoneCallCenterActivity.start(this, view);
                break;
            case "1001013":
                //我要报修
                RepairActivity.startWithScaleAnimation(this, view);
                break;
            case "1001015":
                // 抢单
                String companyCode = preferenceHelper.getCompanyCode();
                String staffId = preferenceHelper.getStaffId();
                String signCheckStatus = preferenceHelper.getCheckStatus(this, companyCode, staffId);
                String repairFlag = preferenceHelper.getRepairFlag(this, companyCode, staffId);
                String perFilter = preferenceHelper.getRepairFilter(this, companyCode, staffId);
                // Grab order needs repairFlag "1". It is then blocked only when perFilter is "1"
                // and the status is "0" or "2". Example: flag "1", filter "1", status "1" opens
                // the screen; the same flags with status "2" show the sign-in hint.
                if ("1".equals(repairFlag)) {
                    if ("1".equals(perFilter) && ("0".equals(signCheckStatus) || "2".equals(signCheckStatus))) {
                        //需要签到
                        Snackbar.make(expandScrollLayout, "签到后才能抢单！", Snackbar.LENGTH_SHORT).show();
                    } else {
                        GrabRepairActivity.startWithTransition(this, view);
                    }
                } else {
                    Snackbar.make(expandScrollLayout, "未开启抢单！", Snackbar.LENGTH_SHORT).show();
                }
                break;
            case "1001016":
                //定向派单
                GdAllocListViewActivity.start(this, "3", "报修工单分配", view);
                break;
            case "1001017":
                ScheduledActivity.start(this);
                break;
            case "1001018":
                MyAuditActivity.start(this);
                break;
            case "1001019"://品控整改
                QualityRectifyActivity.start(this, 0, "1", view);
                break;
            case "1001020"://电子签到打卡
                SignPointListActivity.start(this, 0, "1", view);
                break;
            case "1001022":
                //投诉处理
                ComplainDealActivity.start(this, view);
                break;
            case "1001023":
                //投诉查看
                ComplainCheckActivity.start(this, view);
                break;
            // Covers codes absent from the cases above, including 1001014 and 1001021.
            default:
                Snackbar.make(expandScrollLayout, "该功能此版本不支持，请升级到最新版本", Snackbar.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * 跳转到网页界面
     *
     * @param title
     * @param url
     */
    private void openWebPage(String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("adUrl", url);
        // A null title is left out of the bundle rather than stored as null.
        if (title != null) {
            bundle.putString("title", title);
        }
        WebActivity.start(this, bundle);
    }

    @Override
    public void showSignCount(int count) {
        // Badge rule: 0 or less hides it, 1 to 99 shows the number, and above 99 shows the badge
        // with empty text. Example: 5 shows "5"; 150 shows an empty visible badge.
        if (count > 0) {
            if (count > 99) {
                messageCountTv.setText("");
            } else {
                messageCountTv.setText(String.valueOf(count));
            }
            messageCountTv.setVisibility(View.VISIBLE);
        } else {
            messageCountTv.setVisibility(View.GONE);
        }
    }

    /**
     * 更新标题
     */
    private void updateTitleByMenuId(List<MenuList> menus, String menuId) {
        // There is no break, so if several menus share the id the last match sets the title. An
        // unknown id leaves the title unchanged.
        for (MenuList menu : menus) {
            if (menu.getFirstMenuId().equals(menuId)) {
                title.setText(menu.getFirstMenuName());
            }
        }
    }

    @Override
    public void onMenuSelected(MenuList menuList) {
        // Each tap is logged with the analytics agent, keyed by the menu name and
        // SessionHolder.userId.
        AppLogger.logDebug("menuList----->" + menuList.toString());
        Map<String, String> params = new HashMap<>();
        params.put("功能名称", menuList.getFirstMenuName());
        params.put("用户id", SessionHolder.userId);
        MobclickAgent.onEvent(this, "侧边栏-点击一级菜单", params);
        // The help center is recognised by its display name, not by an id or target type.
        if ("帮助中心".equals(menuList.getFirstMenuName())) {
            HelpCenterActivity.start(this);
        } else {
            // Target type "2" means a native menu: it reloads the tiles for this first-level id
            // and stores the id so that a later showFirstMenus restores this selection.
            if ("2".equals(menuList.getTargetType())) {
                //用原生的
                title.setText(menuList.getFirstMenuName());
                mainPresenter.loadSecondMenus(companyCode, menuList.getFirstMenuId());
                preferenceHelper.setFirstMenuId(menuList.getFirstMenuId());
            } else {
                drawerLayout.closeDrawer(GravityCompat.START);
                // Other target types open a web page whose URL gets the Base64 company and staff
                // parameters.
                openWebPage(menuList.getMenuTitle(), appendAuthParams(menuList.getTargetUrl()));
            }
        }
        // Runs on every branch, so the drawer closes whichever way the menu was handled.
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    /**
     * 存储当前切换公司的code
     *
     * @param companyCode
     */
    private void saveCompanyCode(String companyCode) {
        // The log shows the presenter's cached name, the stored company: the chosen one once the
        // company dialog has stored it.
        AppLogger.logDebug("preferencesHelper.getCompanyCode()------->" + mainPresenter.getCachedName());
        // Storing the code is left to the presenter; this method only logs and delegates.
        mainPresenter.selectCompany(companyCode);
    }

    /**
     * 给给定的url加上公用的身份验证参数，参数需要进行base64编码
     *
     * @param originUrl
     * @return
     */
    private String appendAuthParams(String originUrl) {
        // Rule: add whichever of company_code and staff_id is missing, each Base64 encoded. If
        // both are present, the URL is returned unchanged. The checks are plain substring matches.
        // Example: with "…?staff_id=x" and company code "abc", the result is
        // "…?staff_id=x&company_code=YWJj", with the Base64 value URL-encoded.
        String targetUrl = originUrl;
        if (originUrl.contains("staff_id") && !originUrl.contains("company_code")) {
            targetUrl = originUrl + "&company_code=" + encodeParam(preferenceHelper.getCompanyCode());
        } else if (!originUrl.contains("staff_id") && originUrl.contains("company_code")) {
            targetUrl = originUrl + "&staff_id=" + encodeParam(preferenceHelper.getStaffId());
        } else if (!originUrl.contains("staff_id") && !originUrl.contains("company_code")) {
            // When neither parameter is present, this branch starts the query with "?", while the
            // other two append with "&".
            targetUrl = originUrl + "?company_code=" + encodeParam(preferenceHelper.getCompanyCode()) + "&staff_id=" + encodeParam(preferenceHelper.getStaffId());
        }
        return targetUrl;
    }

    private static String encodeParam(String value) {
        // NO_WRAP keeps line breaks out of the Base64 text, and URL encoding then escapes "+", "/"
        // and "=". Example: "ab" encodes to "YWI=" and is then sent as "YWI%3D". A null value
        // throws a NullPointerException at getBytes.
        String encoded = Base64.encodeToString(value.getBytes(), Base64.NO_WRAP);
        try {
            return URLEncoder.encode(encoded, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java runtime must support; if encoding still fails, the
            // Base64 text is returned unescaped.
            return encoded;
        }
    }

    private void createCompanyDialog(List<SignInResultData> companyList) {
        // Only the first call builds the dialog and passes it a list. Later calls with another
        // list leave the existing dialog unchanged.
        if (companyDialog == null) {
            companyDialog = new CompnayDialogFragment();
            companyDialog.setListener(new CompanyAdapter.CompanySelectListener() {
                @Override
                public void onCompanySelected(SignInResultData signInResultData) {
                    AppLogger.logDebug("选择公司...................");
                    // On selection, the cached menus and roles are cleared for the chosen company
                    // and staff, the drawer header is updated, the code is saved and the notices
                    // are reloaded.
                    companyCode = signInResultData.getCompanyCode();
                    mainPresenter.clearFirstMenus(signInResultData.getCompanyCode());
                    mainPresenter.clearSecondMenus(signInResultData.getStaffCode());
                    mainPresenter.clearRoleCache(signInResultData.getStaffId());
                    mainPresenter.saveUserPhone(signInResultData.getHeadImage());
                    navigationDrawerFragment.setName(signInResultData.getCompanyName());
                    navigationDrawerFragment.loadHeadImage(signInResultData.getCompanyLogo());
                    // An empty first menu id makes showFirstMenus fall back to the first menu with
                    // the "all" title.
                    preferenceHelper.setFirstMenuId("");
                    saveCompanyCode(companyCode);
                    loadUserData();
                    companyDialog.dismiss();
                }
            });
            // The current stored code is passed along with the list.
            companyDialog.setCompanies(companyList, preferenceHelper.getCompanyCode());
        }
    }


    /**
     * 更新签到button,根据签到状态
     */
    private void updateSignButton() {
        // Status "0" shows the first image, "1" switches to the second image, and "2" hides the
        // button. Any other value leaves the button as it was.
        String singState = preferenceHelper.getCheckStatus(this, preferenceHelper.getCompanyCode(), preferenceHelper.getStaffId());
        AppLogger.logDebug("signCheckStatus---->" + singState);
        switch (singState) {
            case "0":
                // Only GONE is turned back to VISIBLE; an INVISIBLE button stays invisible.
                if (sign_btn.getVisibility() == View.GONE)
                    sign_btn.setVisibility(View.VISIBLE);
                sign_btn.setImageResource(R.drawable.airpms_btn_qd);
                break;
            case "1":
                if (sign_btn.getVisibility() == View.GONE)
                    sign_btn.setVisibility(View.VISIBLE);
                sign_btn.setImageResource(R.drawable.airpms_btn_tq);
                break;
            case "2":
                sign_btn.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * 判断签到状态
     */
    private void checkSignState() {
        // Written out, location starts unless the dialog date is today and the status is "2".
        // Example: with the date set yesterday it starts; with today's date and status "1" it also
        // starts.
        if (!preferenceHelper.getDialogTime(this, preferenceHelper.getStaffCode()).equals(DateUtils.today()) ||
                preferenceHelper.getDialogTime(this, preferenceHelper.getStaffCode()).equals(DateUtils.today()) &&
                        !preferenceHelper.getCheckStatus(this, preferenceHelper.getCompanyCode(), preferenceHelper.getStaffId()).equals("2")) {
            ((TCApplication) getApplication()).startLocating();
        }
        updateSignButton();
        // The server check runs only while the user has not signed in (status "0").
        if ((preferenceHelper.getCheckStatus(this, preferenceHelper.getCompanyCode(), preferenceHelper.getStaffId())).equals("0")) {
            companyCode = preferenceHelper.getCompanyCode();
            AppLogger.logDebug("getSignPointFlag---->" + preferenceHelper.getSignFlag(this, companyCode));
            AppLogger.logDebug("signtime---->" + preferenceHelper.getDialogTime(this, preferenceHelper.getStaffCode()) + "---nowtime--->" + DateUtils.today());
            // Stops unless the company's sign flag is "1" and the dialog has not already been
            // recorded for today. This keeps the check to at most one prompt per day.
            if (!(preferenceHelper.getSignFlag(this, companyCode)).equals("1") || preferenceHelper.getDialogTime(this, preferenceHelper.getStaffCode()).equals(DateUtils.today())) {
                return;
            }

            // Sends the application's longitude and latitude fields as they stand at this moment.
            // The reply arrives in showCheckSign.
            mainPresenter.checkSignIn(preferenceHelper.getStaffId(), preferenceHelper.getCompanyCode(), String.valueOf(((TCApplication) getApplication()).longitude), String.valueOf(((TCApplication) getApplication()).latitude));
        }
    }


    private void registerNoticeReceiver() {
        if (noticeReceiver == null) {
            noticeReceiver = new NoticeReceive(handler);
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.belnevio.propertycommunity.FINISH_MAIN");
        // Registered in onCreate and unregistered in onDestroy, so each activity instance has one
        // registration.
        registerReceiver(noticeReceiver, intentFilter);
    }

    private void unregisterNoticeReceiver() {
        if (noticeReceiver != null) {
            // The null check skips unregistering when registration never created the receiver.
            unregisterReceiver(noticeReceiver);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }


    public void loadUserData() {
        // The request is built from stored preferences, so the company code must already be stored
        // (the company dialog stores it before its listener runs).
        ObjectBaseData o = RequestFactory.createStaffRequest(preferenceHelper.getStaffCode(), preferenceHelper.getStaffId(), preferenceHelper.getCompanyCode());
        // Notice data returned to this view is taken by showNotice.
        mainPresenter.loadPropertyNotices(o);
    }


    @Override
    public void showNotice(PropertyNoticeData noticeData, List<PropertyNoticeListData> noticeData1) {
        AppLogger.logDebug("setNoticeRemindData list.size() = " + noticeData1.size());
        this.noticeData = noticeData;
        // Only the newest (first) item is shown. With an empty list the placeholder text returns
        // and noticeListData is reset, so a description tap does nothing.
        if (noticeData1 != null && noticeData1.size() > 0) {
            noticeListData = noticeData1.get(0);
            noticeRemindDes.setText(noticeListData.getAnnouncementTitle());
        } else {
            noticeRemindDes.setText("暂无内部公告");
            noticeListData = null;
        }
    }

    @Override
    public void showSignInResult(SignInResultData signInResultData) {
        // The cached-sign-in path from initViews lands here. The company code comes from the
        // presenter's getCachedName, the same value whose emptiness chose this path.
        companyCode = mainPresenter.getCachedName();
        mainPresenter.selectCompany(companyCode);
        //加载头像以及名称
        navigationDrawerFragment.loadHeadImage(signInResultData.getCompanyLogo());
        navigationDrawerFragment.setName(signInResultData.getCompanyName());
        loadUserData();
    }

    @Override
    public void showCheckSign(SignPointCheckData data) {
        AppLogger.logDebug("signPointCheckData----->" + data.toString());
        // A server reply of flag "0" with status "0" means sign-in is still due. Location stops,
        // today is recorded so checkSignState will not ask again today, and the sign screen opens.
        if (data.getFlag().equals("0") && data.getCheckStatus().equals("0")) {
            ((TCApplication) getApplication()).stopLocating();
            preferenceHelper.setDialogTime(this, preferenceHelper.getStaffCode(), DateUtils.today());
            preferenceHelper.setCheckStatus(this, preferenceHelper.getCompanyCode(), preferenceHelper.getStaffId(), data.getCheckStatus());
            startActivity(new Intent(this, SignPointActivity.class));
        }
        updateSignButton();
    }

    @Override
    public void showSignPointResult(SignPointData signPointData) {
        // Undoes the disabled button and the spinner set by the sign button's click, whatever the
        // result.
        sign_btn.setEnabled(true);
        loadingView.setVisibility(View.GONE);
        String signCheckStatus = preferenceHelper.getCheckStatus(this, preferenceHelper.getCompanyCode(), preferenceHelper.getStaffId());
        // Flag "0" marks success and advances the stored status: "0" becomes "1" with the second
        // image, and "1" becomes "2" with the button hidden.
        if (signPointData.getFlag().equals("0")) {
            ((TCApplication) getApplication()).stopLocating();
            if (signCheckStatus.equals("0")) {
                preferenceHelper.setDialogTime(this, preferenceHelper.getStaffCode(), DateUtils.today());
                sign_btn.setImageResource(R.drawable.airpms_btn_tq);
                preferenceHelper.setCheckStatus(this, preferenceHelper.getCompanyCode(), preferenceHelper.getStaffId(), "1");
            } else if (signCheckStatus.equals("1")) {
                sign_btn.setVisibility(View.GONE);
                preferenceHelper.setCheckStatus(this, preferenceHelper.getCompanyCode(), preferenceHelper.getStaffId(), "2");
            }
        } else {
            if (signCheckStatus.equals("0")) {
                // The duration -1 is Snackbar.LENGTH_SHORT. A failure is reported only for status
                // "0"; a failure at status "1" shows nothing.
                Snackbar.make((View) toolbar, "签到失败！", -1).show();
            } else if (signCheckStatus.equals("1")) {
            }
        }
    }

    @Override
    public void showMessage(String t) {
        // Any message restores the spinner, the sign button and the refresh state, so an error
        // after a sign click does not leave the button disabled.
        loadingView.setVisibility(View.GONE);
        sign_btn.setEnabled(true);
        Snackbar.make((View) toolbar, t, -1).show();
        recyclerView.finishLoading();
    }

    @Override
    public void showFirstMenus(List<MenuList> menuList) {
        AppLogger.logDebug("menuList.toString----->" + menuList.toString());
        // With menus present, second-level tiles load for the stored first menu id, or for the
        // first menu when none is stored. With no menus, an empty tile list is shown directly.
        if (menuList.size() > 0) {
            //加载数据
            if (TextUtils.isEmpty(preferenceHelper.getFirstMenuId())) {
                title.setText(getString(R.string.menu_main_all));
                mainPresenter.loadSecondMenus(companyCode, menuList.get(0).getFirstMenuId());
            } else {
                updateTitleByMenuId(menuList, preferenceHelper.getFirstMenuId());
                mainPresenter.loadSecondMenus(companyCode, preferenceHelper.getFirstMenuId());
            }
            navigationDrawerFragment.setMenus(menuList);
        } else {
            //表示没有菜单
            title.setText(getString(R.string.menu_main_all));
            navigationDrawerFragment.setMenus(menuList);
            showSecondMenus(new ArrayList<MenuSecond>());
            recyclerView.finishLoading();
        }
    }

    @Override
    public void initViews() {
        // Views are set up first; then the presenter is injected and attached, and only after that
        // is any preference or presenter call made.
        toolbar.setNavigationIcon(R.drawable.airpms_all_btn_list);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        navigationDrawerFragment = (NavigationDrawerFragment)
                getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
        navigationDrawerFragment.setListener(this);

        // The toolbar's navigation icon opens the drawer.
        toolbar.setNavigationOnClickListener(new DrawerOpenClickListener(drawerLayout));

        noticeRemindDes.setText("暂无内部公告");


        // The signin button only expands or collapses the expandable layout.
        signin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!expandScrollLayout.isExpanded()) {
                    expandScrollLayout.expand();
                } else {
                    expandScrollLayout.collapse();
                }
            }
        });
        // Pull-to-refresh and load-more are turned off; the list is refreshed only through
        // presenter calls.
        recyclerView.setNoMoreData(true);
        recyclerView.setRefreshDisabled(true);
        final GridLayoutManager manager;
        // This starting layout is replaced by showSecondMenus once tiles arrive.
        manager = new GridLayoutManager(this, 3);
        recyclerView.getRecyclerView().setLayoutManager(manager);
        menuDivider = new DividerItemDecoration2(this);
        recyclerView.getRecyclerView().addItemDecoration(menuDivider);

        menuAdapter = new MainAdapter(this, new MainAdapter.ItemClickListener() {
            @Override
            public void onItemClick(MenuSecond menuList, int pos, View transitView) {
                AppLogger.logDebug("menu.toString------>" + menuList.toString());
                Map<String, String> params = new HashMap<>();
                params.put("功能名称", menuList.getSecondMenuName());
                params.put("用户id", SessionHolder.userId);
                MobclickAgent.onEvent(MainActivity.this, "主页面-点击二级菜单", params);
                // A tile opens only when its roleCheck is "1", which showViewPermissions sets.
                // Target type "2" opens a native screen; "1" opens a web page.
                if ("1".equals(menuList.getRoleCheck()) && "2".equals(menuList.getTargetType())) {
                    handleSecondMenuClick(menuList, transitView);
                } else if ("1".equals(menuList.getRoleCheck()) && "1".equals(menuList.getTargetType())) {
                    if ("1001014".equals(menuList.getSecondMenuCode())) {
                        // Code 1001014 gets plain companyCode, userId and staffCode query
                        // parameters instead of the Base64 ones.
                        String url = menuList.getTargetUrl() + "&companyCode=" +
                                companyCode + "&userId=" + preferenceHelper.getUserId() + "&staffCode=" +
                                preferenceHelper.getStaffCode();
                        AppLogger.logDebug(url);
                        openWebPage(menuList.getSecondMenuName(), url);
                    } else {
                        openWebPage(menuList.getSecondMenuName(), appendAuthParams(menuList.getTargetUrl()));
                    }
                } else {
                    Snackbar.make(expandScrollLayout, "无权限进入，请联系管理员！", Snackbar.LENGTH_SHORT).show();
                }

            }
        });
        recyclerView.setAdapter(menuAdapter);

        // Must precede the next line and every use of mainPresenter or preferenceHelper below.
        getComponent().inject(this);
        mainPresenter.attachView(this);


        // A first-run overlay appears while isMainFirst is true. Tapping ihnow hides it and clears
        // the flag, so it does not return.
        if (!preferenceHelper.isMainFirst()) {
            translayout.setVisibility(View.GONE);
        } else {
            // Clickable so that touches on the overlay do not reach the views beneath it.
            translayout.setClickable(true);
            translayout.setVisibility(View.VISIBLE);
            ihnow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    translayout.setVisibility(View.GONE);
                    preferenceHelper.setMainFirst(false);
                }
            });
        }
        //如果不存在本地公司数据
        AppLogger.logDebug("onCreate  company------------->" + mainPresenter.getCachedName());
        // An empty cached name means no company is chosen yet, so the company list is loaded (see
        // showCompanies). Otherwise the stored sign-in result is loaded (see showSignInResult).
        if (mainPresenter.getCachedName().isEmpty()) {
            mainPresenter.loadCompanyList();
        } else {
            mainPresenter.loadSignInResult();
        }
        messageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageCenterActivity.start(MainActivity.this);
            }
        });
        sign_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingView.setVisibility(View.VISIBLE);
                String signCheckStatus = preferenceHelper.getCheckStatus(MainActivity.this, preferenceHelper.getCompanyCode(), preferenceHelper.getStaffId());
                // Status "0" sends sign type "0" and "1" sends "1"; any other status, such as "2",
                // keeps the default "0".
                String singType = "0";
                switch (signCheckStatus) {
                    case "0":
                        singType = "0";
                        break;
                    case "1":
                        singType = "1";
                        break;
                }
                mainPresenter.submitSignPoint(preferenceHelper.getStaffId(), preferenceHelper.getCompanyCode(),
                        String.valueOf(((TCApplication) getApplication()).longitude),
                        String.valueOf(((TCApplication) getApplication()).latitude),
                        preferenceHelper.getUserPhone(), preferenceHelper.getStaffName(), singType);
                // The button stays disabled until showSignPointResult or showMessage enables it
                // again, which blocks double submissions.
                sign_btn.setEnabled(false);
            }
        });

        updateSignButton();
    }

    @Override
    public void showSecondMenus(List<MenuSecond> data) {
        // More than three tiles use a three-column grid; three or fewer use a single list.
        // Example: four items form a grid with one full row and one tile on the second; three
        // items form a list.
        if (data.size() > 3) {
            final GridLayoutManager manager;
            manager = new GridLayoutManager(this, 3);
            recyclerView.getRecyclerView().setLayoutManager(manager);
            // Removing before adding keeps the divider attached only once across repeated loads.
            recyclerView.getRecyclerView().removeItemDecoration(menuDivider);
            recyclerView.getRecyclerView().addItemDecoration(menuDivider);
        } else {
            final LinearLayoutManager manager;
            manager = new LinearLayoutManager(this);
            recyclerView.getRecyclerView().setLayoutManager(manager);
        }
        menuAdapter.setItems(data);
        // Starts the permission chain after setItems, so the callbacks mark the items now in the
        // adapter.
        mainPresenter.loadViewPermissions(mainPresenter.getCachedCode(), companyCode);
        if (menuAdapter.getItemCount() == 0) {
            recyclerView.showEmptyView();
            recyclerView.setEmptyText("暂无菜单数据");
        } else {
            recyclerView.showRecyclerView();
        }
        recyclerView.finishLoading();
    }

    @Override
    public void onProfileClick() {
        // Without a dialog this reloads the company list, and showCompanies opens a dialog only
        // when there is more than one company.
        if (companyDialog != null) {
            companyDialog.show(getSupportFragmentManager(), "CompanyDialog");
        } else {
            mainPresenter.loadCompanyList();
        }
    }

    @Override
    public void showViewPermissions(List<MenuSecondCode> iList) {
        // Marks roleCheck "1" on every current tile whose code appears in the permission list.
        // Unmatched tiles keep their previous value.
        List<MenuSecond> allList = menuAdapter.getItems();
        for (MenuSecond m : allList) {
            for (MenuSecondCode menu : iList) {
                if (m.getSecondMenuCode().equals(menu.getSecondMenuCode())) {
                    m.setRoleCheck("1");
                }
            }
        }
        menuAdapter.notifyDataSetChanged();

        // The operate permissions are requested only after the view permissions have been applied.
        mainPresenter.loadOperatePermissions(mainPresenter.getCachedCode(), companyCode);
    }

    @Override
    public void showLoading() {
        recyclerView.setRefresh(true);
    }

    @Override
    public void showOperatePermissions(List<MenuSecondCode> iList) {
        // Sets roleOperate "1" for matching codes, with the same nested match as
        // showViewPermissions.
        List<MenuSecond> allList = menuAdapter.getItems();
        for (MenuSecond m : allList) {
            for (MenuSecondCode menu : iList) {
                if (m.getSecondMenuCode().equals(menu.getSecondMenuCode())) {
                    m.setRoleOperate("1");
                }
            }
        }
        menuAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCompanies(List<SignInResultData> signInResultDatas) {
        AppLogger.logDebug("showCompany  signInResultDatas--->" + signInResultDatas.size());
        // No companies shows a notice, several open the chooser, and exactly one is applied at
        // once without asking.
        if (signInResultDatas.isEmpty()) {
            Snackbar.make(expandScrollLayout, "没有物业公司!", Snackbar.LENGTH_SHORT).show();
        } else if (signInResultDatas.size() > 1) {
            createCompanyDialog(signInResultDatas);
            companyDialog.show(getSupportFragmentManager(), "CompanyDialog");
        } else {
            // Repeats the chooser listener's steps for the only company, except that the stored
            // first menu id is kept.
            companyCode = signInResultDatas.get(0).getCompanyCode();
            mainPresenter.clearFirstMenus(signInResultDatas.get(0).getCompanyCode());
            mainPresenter.clearSecondMenus(signInResultDatas.get(0).getStaffCode());
            mainPresenter.clearRoleCache(signInResultDatas.get(0).getStaffId());
            mainPresenter.saveUserPhone(signInResultDatas.get(0).getHeadImage());
            //直接设置数据
            navigationDrawerFragment.setName(signInResultDatas.get(0).getCompanyName());
            navigationDrawerFragment.loadHeadImage(signInResultDatas.get(0).getCompanyLogo());
            saveCompanyCode(companyCode);
            loadUserData();
            // The company code is registered as the only push tag, so pushes can target this
            // company. The null alias is passed through unchanged.
            Set<String> set = new LinkedHashSet<>();
            set.add(companyCode);
            JPushInterface.setAliasAndTags(getApplicationContext(), null, set, new TagAliasCallback() {
                @Override
                public void gotResult(int responseCode, String alias, Set<String> tags) {
                    AppLogger.logDebug("arg0---->" + responseCode + "---arg1--->" + alias);
                    // Only response code 0 produces the success log.
                    switch (responseCode) {
                        case 0:
                            AppLogger.logDebug("JPush_Login----添加成功");
                            break;

                    }
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The update check runs at once: the screens that open this one start it without
        // scene-transition options, so no enter transition runs whose end could start it.
        UpdateAgent.checkUpdate(this);
        // Paired with unregisterNoticeReceiver in onDestroy.
        registerNoticeReceiver();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppLogger.logDebug("onDestroy.................");
        // Detaches the view so presenter results are not delivered to a destroyed activity.
        mainPresenter.detachView();
        unregisterNoticeReceiver();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        int id = item.getItemId();

        switch (id) {
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first. Otherwise a menu sync is started before the default
        // back handling.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            //关闭抽屉
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            SyncIntentService.startMenuSync(this);
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        ((TCApplication) getApplication()).stopLocating();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sign state is re-checked on every resume, which also refreshes the sign button.
        checkSignState();
        // The count it requests is shown by showSignCount.
        mainPresenter.loadSignCount(preferenceHelper.getStaffId(), preferenceHelper.getStaffCode());
    }

    @OnClick({R.id.activity_main_notice_remind_next, R.id.activity_main_notice_remind_des_tv})
    public void onClick(View view) {
        // The "next" control opens the notice list. The description opens the newest notice as a
        // web page, but only once showNotice has stored both the notice data and a first item.
        switch (view.getId()) {
            case R.id.activity_main_notice_remind_next: {
                //跳转到公告
                PropertyNoticeActivity.start(this, "0");
            }
            break;
            case R.id.activity_main_notice_remind_des_tv: {
                //跳转到具体的公告列表
                if (noticeListData != null && noticeData != null) {
                    // The notice is saved before the page opens.
                    mainPresenter.saveNotice(noticeListData);
                    Bundle bundle = new Bundle();
                    // The page URL is the announcement base URL with the announcement id appended
                    // using "&".
                    String url = noticeData.getAnnouncementUrl() + "&announcementId=" + noticeListData.getAnnouncementId();
                    bundle.putString("adUrl", url);
                    bundle.putString("title", getString(R.string.property_des_title));
                    bundle.putBoolean("isShowToolBar", true);
                    WebActivity.start(this, bundle);
                    AppLogger.logDebug("setNoticeRemindData url = " + url);
                }
            }
            break;
        }
    }


}
