/*
 * Lets a user book a meeting room. launch() passes the room id, the room name and initial start
 * and end strings in "yyyy-MM-dd HH:mm" form. initViews() parses those strings, fills the form,
 * and injects and attaches the presenter. Tapping the start or end row opens a time picker, and
 * the picker's tag routes its result into onTimeSelected(). That method keeps the two times on the
 * same day, refreshes the labels and warns about bad choices. The submit button sends the theme,
 * the times, the staff id and the company code to the presenter, which answers through
 * showMeetingRoomResult().
 */
package com.belnevio.propertycommunity.ui.meetingroom;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.meeting.ScheduledMRoomResultData;
import com.belnevio.propertycommunity.ui.base.BaseActivity;
import com.belnevio.propertycommunity.utils.views.EditTextWithDelete;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

import unnamed.AppLogger;
import unnamed.PropertyPreferences;
import unnamed.RequestFactory;
import unnamed.ScheduledMRoomPresenter;
import unnamed.ScheduledMRoomView;
import unnamed.SdkVersionUtils;
import unnamed.TimeSelectListener;

/**
 * Acts as the presenter's view (ScheduledMRoomView) and as the time picker's callback
 * (TimeSelectListener).
 */
public class SchedulesMRoomDetailActivity extends BaseActivity implements ScheduledMRoomView, TimeSelectListener {


    @Inject
    public ScheduledMRoomPresenter meetingRoomPresenter;

    @Bind(R.id.rlayout)
    RelativeLayout rLayout;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;

    @Bind(R.id.scheduled_meetingroom_detail_name_theme)
    EditTextWithDelete meetingTheme;

    @Bind(R.id.scheduled_meetingroom_detail_name_tv)//会议室名称,固定位置的,不需要点击
            TextView meetingRoomName;

    @Bind(R.id.scheduled_meetingroom_detail_start_time_tv)
    TextView mStartTimeTv;

    @Bind(R.id.scheduled_meetingroom_detail_end_time_tv)
    TextView mEndTimeTv;

    @Bind(R.id.scheduled_meetingroom_detail_btn)
    Button scheduledBt;

    /**
     * The strings hold what is shown and sent, in "yyyy-MM-dd HH:mm" form. The longs hold epoch
     * milliseconds. startTime and endTime stay 0 until a picker reports a value, and the submit
     * check relies on that.
     */
    public String startTimeStr;
    public String endTimeStr;
    public long startTime;
    public long endTime;
    /**
     * Parsed once from the launch extras and never changed. They are -1 if the extra could not be
     * parsed. They set the pickers' starting positions and serve as the base for the 7-day check.
     */
    public long initialStartTime;
    public long initialEndTime;

    public String resourceId;
    public String resourceName;
    @Inject
    public PropertyPreferences userManager;
    /**
     * Both are read from PropertyPreferences in initViews(): the staff id into accountId and the
     * company code into accessToken. They go unchanged into the booking request.
     */
    public String accountId;
    public String accessToken;

    /**
     * The start and end strings must match "yyyy-MM-dd HH:mm" for parseTime() to turn them into
     * initial times. The extra keys here must match the ones initViews() reads.
     */
    public static void launch(Activity activity, String startime, String endtime, String resourceId, String resourcename) {
        Intent intent = new Intent(activity, SchedulesMRoomDetailActivity.class);
        intent.putExtra("startime", startime);
        intent.putExtra("endtime", endtime);
        intent.putExtra("resourceid", resourceId);
        intent.putExtra("resourcename", resourcename);
        ActivityOptionsCompat options = ActivityOptionsCompat
                .makeSceneTransitionAnimation(activity);
        ActivityCompat.startActivity(activity, intent, options.toBundle());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_schedules_meetingroom_detail;
    }

    /**
     * Returns epoch milliseconds, or -1 when the text does not match the pattern. A null argument
     * is not caught by the ParseException handler.
     */
    public long parseTime(String time) {
        long t = -1;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = null;
        try {
            date = format.parse(time);
            t = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return t;
        }
        return t;
    }


    @Override
    public void showMeetingRoomResult(ScheduledMRoomResultData res) {
        showSnackbar(res.getMsg());


        // A result of "0" re-enables the button and closes the screen. Any other result only shows
        // its message.
        if ("0".equals(res.getResult())) {
            scheduledBt.setEnabled(true);
            finish();
        }
    }

    //滑动时间选择框的监听
    @Override
    public void onTimeSelected(TimePickerDialog timePickerView, long millis) {
        //更改时,针对更改开始时间来调整,更改结束时间,又来更改开始时间的
        String tag = timePickerView.getTag();
        // Picking a start on a different day from the current end moves the end to one hour later.
        // On the first pick endTime is 0, so start 09:30 gives end 10:30. Picks on the same day
        // leave the other time alone.
        if (tag.equals("starttimePicker")) {
            startTime = millis;
            if (!isSameDay(startTime, endTime)) {
                endTime = startTime + 60 * 60 * 1000;
            }
        } else if (tag.equals("endtimePicker")) {
            // Picking an end on a different day from the start moves the start to one hour
            // earlier, for example end 18:00 gives start 17:00.
            endTime = millis;
            if (!isSameDay(startTime, endTime))
                //若与startTime非同天,则默认起始时间为-1小时
                startTime = endTime - 60 * 60 * 1000;
        }

        // Both labels and strings are rebuilt whichever picker fired, since either time may have
        // been adjusted above.
        startTimeStr = formatTime(startTime);
        mStartTimeTv.setText(startTimeStr);

        endTimeStr = formatTime(endTime);
        mEndTimeTv.setText(endTimeStr);
        scheduledBt.setEnabled(true);

        AppLogger.logDebug("startTimeStr= " + startTimeStr + " endTimeStr= " + endTimeStr);

        // These checks only warn. The adjusted times stay stored and the button stays enabled. The
        // equal-times warning can be followed by another one, because it is not part of the
        // else-if chain.
        if (startTime == endTime) {
            showSnackbar("开始时间和结束时间相同了！");
        }
        if (startTime > endTime) {
            showSnackbar("结束时间早于开始时间了!");
        } else if (daysBetween(initialStartTime, startTime) > 7) {
            showSnackbar("只能预订7天内的会议室");
        } else if (!isHalfHourAligned(startTime) || !isHalfHourAligned(endTime)) {
            showSnackbar("请选择整点或半点");
        }
    }

    /**
     * Only the minute field is checked, so 10:30:45 still counts as aligned.
     */
    public boolean isHalfHourAligned(long time) {
        Calendar calendar = Calendar.getInstance();

        calendar.setTimeInMillis(time);
        int minutes = calendar.get(Calendar.MINUTE);
        return minutes == 30 || minutes == 0;
    }


    /**
     * Returns whole days from before to after, truncated toward zero. It returns 0 when either
     * input is negative, such as a -1 from a failed parseTime(). For example, 36 hours gives
     * 129,600,000 / 86,400,000 = 1.
     */
    public static long daysBetween(long before, long after) {
        long day = 0;
        if (before < 0 || after < 0) return day;
        day = -1;
        try {
            Date fromDate = new Date(before);
            Date toDate = new Date(after);
            day = (toDate.getTime() - fromDate.getTime());
            day = day / (24 * 60 * 60 * 1000);
        } catch (Exception e) {
            return day;
        }
        AppLogger.logDebug("day = " + day);
        return day;
    }

    public String formatTime(long aTime) {
        Date date = new Date(aTime);
        String style = "yyyy-MM-dd HH:mm";
        final SimpleDateFormat format = new SimpleDateFormat(style);
        return format.format(date);
    }

    @Override
    public void initViews() {
        startTimeStr = getIntent().getStringExtra("startime");
        endTimeStr = getIntent().getStringExtra("endtime");
        resourceId = getIntent().getStringExtra("resourceid");
        resourceName = getIntent().getStringExtra("resourcename");


        // These are parsed before the pickers can open, because both pickers start at these
        // values.
        initialStartTime = parseTime(startTimeStr);
        initialEndTime = parseTime(endTimeStr);

        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbarTitle.setText("新会议");
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @TargetApi(21)
            @Override
            public void onClick(View view) {
                if (SdkVersionUtils.isAtLeast(21)) {
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        });

        // Injection must happen before attachView and the preference reads below, since it fills
        // meetingRoomPresenter and userManager.
        getComponent().inject(this);
        meetingRoomPresenter.attachView(this);

        accountId = userManager.getStaffId();
        accessToken = userManager.getCompanyCode();

        meetingTheme.setContsSize(30);//可以编辑30个字左右
        meetingRoomName.setText(resourceName);
        mStartTimeTv.setText(startTimeStr);
        mEndTimeTv.setText(endTimeStr);

    }

    /**
     * Anchored on rLayout, so it needs views bound first.
     */
    public void showSnackbar(String text) {
        Snackbar snack = Snackbar.make(rLayout, text, Snackbar.LENGTH_LONG);
        View snackView = snack.getView();
        snackView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        snack.show();
    }

    /**
     * Compares the calendar date (year, month and day), in the default time zone.
     */
    public boolean isSameDay(long before, long after) {
        // Formatting both times to year, month and day and comparing the strings counts 23:59 and
        // 00:01 as different days.
        final SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");

        Date bf = new Date(before);
        Date af = new Date(after);
        return format.format(bf).equals(format.format(af));
    }

    /**
     * The tag passed to show() must match the string onTimeSelected() compares against.
     */
    public void showStartTimePicker() {
        TimePickerDialog.a mDialogAll = new TimePickerDialog.a()
                .a(this)
                .a("取消")
                .b("确定")
                .a(true)
                .b(true)
                .c(true)
                .a(initialStartTime)
                .b(System.currentTimeMillis())
                .a(getResources().getColor(R.color.colorPrimary))
                .a(Type.ALL)
                .b(getResources().getColor(R.color.timetimepicker_default_text_color))
                .c(getResources().getColor(R.color.timepicker_toolbar_bg))
                .d(12);
        // The tag is how onTimeSelected() tells start from end.
        mDialogAll.a().show(getSupportFragmentManager(), "starttimePicker");
    }

    /**
     * Starts at initialEndTime and uses the "endtimePicker" tag that onTimeSelected() checks.
     */
    public void showEndTimePicker() {
        TimePickerDialog.a mDialogAll = new TimePickerDialog.a()
                .a(this)
                .a("取消")
                .b("确定")
                .a(false)
                .b(true)
                .c(true)
                .a(initialEndTime)
                .a(getResources().getColor(R.color.colorPrimary))
                .a(Type.ALL)
                .b(getResources().getColor(R.color.timetimepicker_default_text_color))
                .c(getResources().getColor(R.color.timepicker_toolbar_bg))
                .d(12);
        mDialogAll.a().show(getSupportFragmentManager(), "endtimePicker");
    }

    @OnClick({R.id.scheduled_meetingroom_detail_btn, R.id.scheduled_meetingroom_detail_start_time_rl,
            R.id.scheduled_meetingroom_detail_end_time_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.scheduled_meetingroom_detail_start_time_rl:
                showStartTimePicker();
                break;
            case R.id.scheduled_meetingroom_detail_end_time_rl:
                showEndTimePicker();
                break;
            case R.id.scheduled_meetingroom_detail_btn:

                AppLogger.logDebug("meetingTheme.getText().toString() = " + meetingTheme.getText().toString());
                // The theme is checked first, then the times. A time counts as missing while it is
                // still the initial 0, so at least one picker must have been used before anything
                // is sent.
                if (null == meetingTheme.getText().toString() || "".equals(meetingTheme.getText().toString())) {
                    showSnackbar("会议主题不能为空");
                } else if (startTime <= 0 || endTime <= 0) {
                    showSnackbar("请选择开始和结束时间");
                } else {
                    String theme = meetingTheme.getText().toString();
                    // Sends the formatted strings, not the millisecond values, so the request
                    // carries minute precision.
                    ObjectBaseData userMap = RequestFactory.scheduleMeetingRoom(accountId, accessToken, theme, resourceId, startTimeStr, endTimeStr);
                    meetingRoomPresenter.loadMeetingRoomResult(userMap);
                }
                break;

            default:
                break;
        }
    }


}
