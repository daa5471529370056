/*
 * Lets the user choose a time window and browse a building's bookable meeting rooms in a tabbed
 * pager. initViews fills in default start and end times, injects the preferences and presenter,
 * and attaches the view. onResume starts location updates; the first fix with an address makes the
 * presenter load room types, which arrive in showMeetingRoomType and build the pager adapter. Each
 * start or end pick goes through onTimeSelected, which keeps both times on one day, checks the
 * window and pushes it into the adapter. Once a location is known, tapping the title opens a
 * building chooser whose result changes the adapter's building keyword.
 */
package com.belnevio.propertycommunity.ui.meetingroom;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.meeting.MeetingRoom;
import com.belnevio.propertycommunity.data.model.response.meeting.MeetingRoomType;
import com.belnevio.propertycommunity.data.model.response.meeting.ScheduledAllOffices;
import com.belnevio.propertycommunity.ui.base.BaseActivity;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import unnamed.LocationHelper;
import unnamed.AppLogger;
import unnamed.MeetingRoomPagerAdapter;
import unnamed.MeetingRoomTypePresenter;
import unnamed.MeetingRoomTypeView;
import unnamed.PropertyPreferences;
import unnamed.RequestFactory;
import unnamed.SdkVersionUtils;
import unnamed.TimeSelectListener;

public class ScheduledActivity extends BaseActivity implements BDLocationListener, MeetingRoomTypeView, TimeSelectListener {

    @Bind(R.id.llayout)
    RelativeLayout mLlayout;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.scheduled_time_start_time)
    TextView startTimeTv;
    @Bind(R.id.scheduled_time_end_time)
    TextView endTimeTv;
    @Bind(R.id.meterread_item_viewpager)
    ViewPager mViewPager;
    @Bind(R.id.tablayout)
    TabLayout mTableLayout;

    /**
     * userId and userToken are filled from the staff id and company code in initViews and are sent
     * with the room-type request in onReceiveLocation.
     */
    public String userId;
    public String userToken;
    public double longitude;
    public double latitude;
    public MeetingRoomType meetingRoomType;
    public List<MeetingRoom> meetingRooms;
    public MeetingRoomPagerAdapter pagerAdapter;
    /**
     * Request code for the building chooser started from the title; onActivityResult acts only on
     * results that carry this code.
     */
    public static int cityOfficeRequestCode = 1;
    public String buildingName;
    /**
     * Epoch milliseconds of the current window; nowMillis is refreshed on every pick so that
     * starts in the past can be rejected.
     */
    public long startTimeMillis, endTimeMillis, nowMillis;
    /**
     * Defaults computed in initViews; defaultStartMillis is the base for the seven-day limit in
     * onTimeSelected.
     */
    public long defaultStartMillis, defaultEndMillis;
    /**
     * Set when a time is picked and cleared again once onTimeSelected has checked the window.
     */
    public boolean startTimePicked = false;
    public boolean endTimePicked = false;
    /**
     * Becomes true on the first location fix with an address. It enables the building chooser and
     * keeps onResume from registering for location again.
     */
    public boolean locationSuccess = false;
    /**
     * Strings in yyyy-MM-dd HH:mm form that the pager adapter receives; the default strings are
     * built with an unpadded month and day.
     */
    public String defaultStartTimeStr, startTimeStr, endTimeStr;


    @Inject
    public PropertyPreferences userManager;

    @Inject
    public MeetingRoomTypePresenter presenter;

    /**
     * 启动Activity
     */
    public static void start(Activity activity) {
        // Starts the screen with a scene-transition options bundle, which the back navigation set
        // up in initViews closes with finishAfterTransition on Lollipop and later.
        Intent intent = new Intent(activity, ScheduledActivity.class);
        ActivityCompat.startActivity(activity,
                intent,
                ActivityOptionsCompat.makeSceneTransitionAnimation(activity).toBundle());
    }

    /**
     * Counts whole days from mDate to nDate by dividing the millisecond difference by 86,400,000
     * and truncating, so 8.5 days gives 8 and a later mDate gives a negative count. Either
     * negative input, such as the -1 that parseTime returns on failure, gives 0.
     */
    public static long daysBetween(long mDate, long nDate) {
        long day = -1;
        if (mDate < 0 || nDate < 0)
            return 0;
        else {
            try {
                Date date1 = new Date(mDate);
                Date date2 = new Date(nDate);
                day = (date2.getTime() - date1.getTime()) / (24 * 60 * 60 * 1000);
                AppLogger.logDebug("day = " + day);
            } catch (Exception e) {
                return day;
            }
        }
        return day;
    }

    /**
     * LocationHelper is initialised, given this activity as its listener and started.
     * onReceiveLocation removes the listener after a usable fix, and onDestroy stops and releases
     * the helper.
     */
    private void initLocation() {
        LocationHelper.init(this);
        LocationHelper.addListener(this);
        LocationHelper.start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scheduled_main;
    }

    /**
     * Parses yyyy-MM-dd HH:mm text in the default time zone. The default lenient parsing also
     * reads the unpadded month and day of the default time strings. Returns -1 when the text
     * cannot be parsed.
     */
    public long parseTime(String time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long startTime = -1;
        try {
            Date date = simpleDateFormat.parse(time);
            startTime = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return startTime;
    }

    /**
     * Presenter callback with the rooms of the located building. The building name becomes the
     * toolbar title and the chooser's title extra. A new pager adapter is built from the current
     * window strings, given the building id as its keyword and attached to the pager, and the tabs
     * are set to follow the pager.
     */
    @Override
    public void showMeetingRoomType(MeetingRoomType roomType) {
        this.meetingRoomType = roomType;
        meetingRooms = roomType.getResourceList();
        toolbarTitle.setText(meetingRoomType.getBuildingName());
        buildingName = roomType.getBuildingName();
        pagerAdapter = new MeetingRoomPagerAdapter(getSupportFragmentManager(), meetingRooms, startTimeStr, endTimeStr);
        pagerAdapter.setKeyword(meetingRoomType.getBuildingId());
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(0);
        mViewPager.setPageMargin(3);
        mTableLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void onTimeSelected(TimePickerDialog timePickerView, long millseconds) {
        // The tag passed to show() in the two picker methods tells which time was picked. Any
        // other tag leaves both times unchanged; they are still reformatted and shown again, but
        // checking is skipped because neither flag is set.
        final String simpleName = timePickerView.getTag();
        if (simpleName.equals("starttimePicker")) {
            startTimePicked = true;
            startTimeMillis = millseconds;
            // Moving one end to another day pulls the other end along so both stay on the same
            // day, one hour apart. For example, picking a start of 10:00 on the next day while the
            // end is today at 15:30 moves the end to 11:00 on that next day. A pick on the same
            // day keeps the other end as it was, and the order checks below catch a reversed
            // window.
            if (!isSameDay(startTimeMillis, endTimeMillis)) {
                endTimeMillis = startTimeMillis + 3600 * 1000;
            }
        } else if (simpleName.equals("endtimePicker")) {
            endTimePicked = true;
            endTimeMillis = millseconds;
            if (!isSameDay(startTimeMillis, endTimeMillis)) {
                startTimeMillis = endTimeMillis - 3600 * 1000;
            }
        }

        startTimeStr = formatTime(startTimeMillis);
        startTimeTv.setText(startTimeStr);
        endTimeStr = formatTime(endTimeMillis);
        endTimeTv.setText(endTimeStr);
        nowMillis = System.currentTimeMillis();
        AppLogger.logDebug("startTimeStr= " + startTimeStr + " endTimeStr= " + endTimeStr);
        // Checks run in order and stop at the first failure: a start in the past, equal times, an
        // end before the start, a start more than seven days after the default start, then minutes
        // other than :00 or :30. Only a window that passes all of them reaches the pager adapter;
        // a failed window still shows in the labels.
        if (startTimePicked || endTimePicked) {
            startTimePicked = false;
            endTimePicked = false;
            if (startTimeMillis < nowMillis) {
                showSnackbar("该时间段的会议室不可预订！");
            } else if (startTimeMillis == endTimeMillis) {
                showSnackbar("开始时间和结束时间相同了！");
            } else if (startTimeMillis > endTimeMillis) {
                showSnackbar("结束时间早于开始时间了!");
            } else {

                // Whole days are counted from the default start, so a start 7 days and 23 hours
                // later still passes, while one 8 days later fails.
                if (daysBetween(defaultStartMillis, startTimeMillis) > 7) {
                    showSnackbar("只能预订7天内的会议室");
                } else {
                    if (isWholeOrHalfHour(startTimeMillis) && isWholeOrHalfHour(endTimeMillis)) {
                        // Before room types have loaded there is no adapter, so one is created
                        // from the new window; showMeetingRoomType later replaces it with an
                        // adapter built from the same strings.
                        if (null != pagerAdapter) {
                            AppLogger.logDebug("null != mScheduledPagerAdatper");
                            pagerAdapter.setDates(startTimeStr, endTimeStr);
                            pagerAdapter.refreshAll();
                        } else {
                            AppLogger.logDebug("null == mScheduledPagerAdatper");
                            pagerAdapter = new MeetingRoomPagerAdapter(getSupportFragmentManager(), meetingRooms, startTimeStr, endTimeStr);
                            pagerAdapter.refreshAll();
                        }
                    } else {
                        showSnackbar("请选择整点或半点");
                    }

                }
            }
        }
    }

    /**
     * Reads the minute in the default time zone and ignores seconds, so 14:30:45 counts as a half
     * hour.
     */
    public boolean isWholeOrHalfHour(long date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        int minute = calendar.get(calendar.MINUTE);
        if (minute == 30 || minute == 0)
            return true;

        return false;
    }

    /**
     * Compares the calendar date ("yyyy-MM-dd") of both instants in the default time zone.
     */
    public boolean isSameDay(long date1, long date2) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date d1 = new Date(date1);
        Date d2 = new Date(date2);
        String sd1 = simpleDateFormat.format(d1);
        String sd2 = simpleDateFormat.format(d2);

        if (sd1.equals(sd2)) {
            return true;
        }
        return false;
    }

    /**
     * Pads month and day to two digits, so a picked time is shown in a different form from the
     * unpadded defaults.
     */
    public String formatTime(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date d = new Date(time);
        String date = simpleDateFormat.format(d);
        return date;
    }

    @Override
    public void initViews() {

        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public void onClick(View view) {
                // finishAfterTransition exists only from Lollipop on, so older versions fall back
                // to a plain finish.
                if (SdkVersionUtils.isAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        });

        locationSuccess = false;
        startTimePicked = false;
        endTimePicked = false;

        // The default strings are parsed back to fill the millisecond fields. Each call to
        // getDefaultStartTime or getDefaultEndTime reads the clock again.
        defaultStartTimeStr = startTimeStr = getDefaultStartTime();
        endTimeStr = getDefaultEndTime();
        startTimeTv.setText(startTimeStr);
        endTimeTv.setText(endTimeStr);
        startTimeMillis = parseTime(getDefaultStartTime());
        endTimeMillis = parseTime(getDefaultEndTime());
        nowMillis = System.currentTimeMillis();
        defaultStartMillis = parseTime(getDefaultStartTime());
        defaultEndMillis = parseTime(getDefaultEndTime());
        AppLogger.logDebug("startLTime = " + startTimeMillis + " endLTime:" + endTimeMillis + " startTimeTv:" + getDefaultStartTime() + " endTimeTv" + getDefaultEndTime());

        // Injection and attachView must be done before the first location callback, because
        // onReceiveLocation calls the presenter and reads userId and userToken.
        getComponent().inject(this);
        presenter.attachView(this);
        userId = userManager.getStaffId();
        userToken = userManager.getCompanyCode();
    }

    public void showSnackbar(String msg) {
        // The snackbar is anchored on the root layout and gets the primary colour as its
        // background.
        Snackbar snackbar = Snackbar.make(mLlayout, msg, Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        snackbar.show();
    }

    /**
     * Rounds the current time up to the next half-hour mark: at 14:10 the time part is 14:30, and
     * at 14:45 it is 15:00. The month is the zero-based Calendar.MONTH plus one, and no field is
     * zero-padded.
     */
    public String getDefaultStartTime() {
        String startTimeStr;
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int hour = cal.get(Calendar.HOUR_OF_DAY);

        startTimeStr = year + "-" + (month + 1) + "-" + day + " ";
        int minute = cal.get(cal.MINUTE);
        if (minute < 30) {
            startTimeStr = startTimeStr + hour + ":30";
        } else {
            startTimeStr = startTimeStr + (hour + 1) + ":00";
        }
        AppLogger.logDebug("getStartTime() startTimeStr= %s" + startTimeStr);
        return startTimeStr;
    }

    /**
     * Gives a default end one hour after the default start: at 14:10 it is 15:30, and at 14:45 it
     * is 16:00.
     */
    public String getDefaultEndTime() {
        String endTimeStr;
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        endTimeStr = year + "-" + (month + 1) + "-" + day + " ";
        int minute = cal.get(cal.MINUTE);
        if (minute < 30) {
            endTimeStr = endTimeStr + (hour + 1) + ":30";
        } else {
            endTimeStr = endTimeStr + (hour + 1 + 1) + ":00";
        }
        AppLogger.logDebug("getEndTime() endTimeStr= %s" + endTimeStr);
        return endTimeStr;
    }

    /**
     * The tag passed to show() is what onTimeSelected compares to decide that the start time was
     * picked; the dialog is configured the same way as in showEndTimePicker.
     */
    public void showStartTimePicker() {
        TimePickerDialog mDialogYearMonthDay = new TimePickerDialog.a()
                .a(this)
                .a("取消")
                .b("确定")
                .a(true)
                .b(true)
                .c(true)
                .a(getResources().getColor(R.color.colorPrimary))
                .a(Type.ALL)
                .b(getResources().getColor(R.color.timetimepicker_default_text_color))
                .c(getResources().getColor(R.color.timepicker_toolbar_bg))
                .d(12)
                .a();
        mDialogYearMonthDay.show(getSupportFragmentManager(), "starttimePicker");
    }

    /**
     * Same dialog, shown under the tag that onTimeSelected treats as an end-time pick.
     */
    public void showEndTimePicker() {
        TimePickerDialog mDialogYearMonthDay = new TimePickerDialog.a()
                .a(this)
                .a("取消")
                .b("确定")
                .a(true)
                .b(true)
                .c(true)
                .a(getResources().getColor(R.color.colorPrimary))
                .a(Type.ALL)
                .b(getResources().getColor(R.color.timetimepicker_default_text_color))
                .c(getResources().getColor(R.color.timepicker_toolbar_bg))
                .d(12)
                .a();
        mDialogYearMonthDay.show(getSupportFragmentManager(), "endtimePicker");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the building chooser with result code 0 and a cityOffice extra are
        // used. The chosen building id becomes the adapter's keyword and its name becomes the
        // title, which the next chooser launch sends as its title extra. If there is no adapter
        // yet, one is created with the keyword but not refreshed.
        if ((requestCode == cityOfficeRequestCode) && (resultCode == 0)) {
            if (data != null && data.getSerializableExtra("cityOffice") != null) {
                ScheduledAllOffices.CityOffice cityOffice = (ScheduledAllOffices.CityOffice) data.getSerializableExtra("cityOffice");
                AppLogger.logDebug("ScheduledActivity  onActivityResult() builingId = " + cityOffice.getBuildingId());
                if (null != pagerAdapter) {
                    pagerAdapter.setKeyword(cityOffice.getBuildingId());
                    pagerAdapter.refreshAll();
                } else {
                    pagerAdapter = new MeetingRoomPagerAdapter(getSupportFragmentManager(), meetingRooms, startTimeStr, endTimeStr);
                    pagerAdapter.setKeyword(cityOffice.getBuildingId());
                }
                toolbarTitle.setText(cityOffice.getBuildingName());
                buildingName = cityOffice.getBuildingName();
            }
        }
    }

    @OnClick({R.id.toolbar_title, R.id.activity_scheduled_my_btn, R.id.scheduled_time_start_time, R.id.scheduled_time_end_time})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.toolbar_title:
                AppLogger.logDebug("locationSuccess = " + locationSuccess);
                // The chooser opens only after a location fix has loaded the first building;
                // before that, a tap does nothing.
                if (locationSuccess) {
                    Intent intent = new Intent(this, ScheduledAllOfficeActivity.class);
                    intent.putExtra("title", buildingName);
                    startActivityForResult(intent, cityOfficeRequestCode);
                }
                break;
            case R.id.activity_scheduled_my_btn:
                MyScheduledListActivity.start(this);
                break;
            case R.id.scheduled_time_start_time:
                showStartTimePicker();
                break;
            case R.id.scheduled_time_end_time:
                showEndTimePicker();
                break;
            default:
                break;
        }
    }

    /**
     * Detaching the presenter and releasing the location helper ends the work started in initViews
     * and onResume.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        LocationHelper.stop();
        LocationHelper.release();
    }


    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        StringBuffer sb = new StringBuffer(256);
        sb.append(bdLocation.getAddrStr());
        sb.append(" :");
        sb.append(bdLocation.getLatitude());
        sb.append(" :");
        sb.append(bdLocation.getLongitude());
        sb.append(" 时间：");
        sb.append(bdLocation.getTime());
        AppLogger.logDebug(sb.toString());
        // A fix without an address string is ignored and the listener stays registered, so later
        // fixes are still tried. The first fix with an address sends its coordinates as strings,
        // together with the user fields, to the presenter.
        if (bdLocation.getAddrStr() != null) {
            latitude = bdLocation.getLatitude();
            longitude = bdLocation.getLongitude();
            ObjectBaseData data = RequestFactory.buildMeetingRoomTypeData(userId, userToken, "" + longitude, "" + latitude);
            presenter.loadMeetingRoomType(data);
            locationSuccess = true;
            LocationHelper.removeListener(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers for location on resume until a usable fix has arrived. The listener removes
        // itself after the first usable fix.
        if (!locationSuccess) {
            initLocation();
        }
    }
}
