package com.belnevio.propertycommunity.ui.message;

import static com.belnevio.propertycommunity.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.main.MainActivity;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;
import com.belnevio.propertycommunity.ui.web.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * Messages and pushes: the message centre, the notice and rule lists, pushes arriving,
 * listed and opened, and where each push code leads.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {
    private MainActivity main;
    private NotificationManager notifications;

    @Before
    public void logIn() throws Exception {
        main = loginToMain(PHONE, PASSWORD);
        notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        while (nextIntent() != null) ; // the daily sign-in the main screen opens
    }

    private MessageCenterActivity openCentre() {
        click(main, R.id.activity_main_message_btn);
        return next();
    }

    private static RecyclerView rows(Activity activity) {
        return ((PullLoadMoreRecyclerView) view(activity, R.id.list_message)).getRecyclerView();
    }

    /** A push from the push server, with its custom fields as JSON; returns its notification. */
    private Notification push(String alert, String extras, int builderId) {
        notifications.cancelAll();
        main.sendBroadcast(new Intent("cn.jpush.android.intent.PUSH").putExtra("alert", alert)
                .putExtra("extras", extras).putExtra("builderId", builderId));
        settle();
        return shadowOf(notifications).getAllNotifications().get(0);
    }

    /** Taps the notification; returns the screen asked for last, as "Name key=value ...". */
    private static String open(Notification notification) throws PendingIntent.CanceledException {
        notification.contentIntent.send();
        settle();
        return lastScreen();
    }

    private static String lastScreen() {
        List<Intent> started = new ArrayList<>();
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            started.add(i);
        }
        Intent screen = started.get(0);
        for (Intent i : started) {
            if (!i.getComponent().getClassName().equals(MainActivity.class.getName())) screen = i;
        }
        StringBuilder out = new StringBuilder(screen.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        Bundle extras = screen.getExtras();
        for (String key : extras == null ? new TreeSet<String>() : new TreeSet<>(extras.keySet())) {
            out.append(' ').append(key).append('=').append(extras.get(key));
        }
        return out.toString();
    }

    @Test
    public void noticeListsCountUnreadOpenOneAndMarkAllRead() {
        PropertyNoticeActivity notices = openMenu(main, "1001003");
        assertTrue(text(notices), text(notices).contains("停水通知 | 07:00 | 消防演练安排"));
        assertTrue(text(notices), text(notices).contains("您有2条未读通知"));
        clickItem(rows(notices), 0);
        Intent web = nextIntent();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getExtras().getString("adUrl"), web.getExtras().getString("adUrl").endsWith("notice?companyCode=C001&announcementId=N1"));
        notices.onRefresh();
        settle();
        assertTrue(text(notices), text(notices).contains("您有1条未读通知"));

        MessageCenterActivity centre = openCentre();
        assertTrue(text(centre), text(centre).contains("1 | 停水通知 | 内部公告 | 11 | 员工考勤制度 | 规章制度"));
        clickItem(rows(centre), 1);
        PropertyNoticeActivity rules = next();
        assertTrue(text(rules), text(rules).startsWith("规章制度 | 全部已读"));
        click(rules, R.id.tv_onclick_bj);
        assertFalse(text(rules), text(rules).contains("全部已读"));

        centre = openCentre();
        assertTrue(text(centre), text(centre).contains("1 | 停水通知 | 内部公告 | 员工考勤制度 | 规章制度"));
        clickItem(rows(centre), 3);
        assertTrue(text(next()).contains("没有提醒信息!"));
    }

    @Test
    public void pushesAreNotifiedListedAndOpenTheirScreen() throws Exception {
        Notification order = push("工单1001已派给您", "{\"data\":\"4\",\"repairId\":\"1001\",\"repairState\":\"1\",\"nextstate\":\"2\",\"flag\":\"0\"}", 0);
        assertTrue((order.defaults & Notification.DEFAULT_VIBRATE) != 0);
        Notification audit = push("会议室预约待审核", "{\"data\":\"9\"}", 2);
        assertEquals(R.layout.notification_custom_builder, audit.contentView.getLayoutId());

        MessageCenterActivity centre = openCentre();
        assertTrue(text(centre), text(centre).contains("2 | 会议室预约待审核 | 推送通知"));
        clickItem(rows(centre), 2);
        JMessageActivity list = next();
        assertTrue(text(list), text(list).contains("会议室预约待审核") && text(list).contains("工单1001已派给您"));
        clickItem(rows(list), 0);
        assertEquals("MyAuditActivity", lastScreen());
        // The list marks the tapped message read at once.
        assertEquals(android.view.View.INVISIBLE, rows(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.jmessage_item_left_point).getVisibility());
        assertTrue(open(order).startsWith("GdDetailActivity"));

        centre = openCentre();
        // both read: no count left on the push row
        assertTrue(text(centre), text(centre).contains("规章制度 | 会议室预约待审核 | 推送通知"));
    }

    @Test
    public void eachPushCodeOpensItsScreenWithItsExtras() throws Exception {
        String[][] routes = {
                {"{\"data\":\"1\"}", "ReportWaitingActivity roleOperate=1"},
                {"{\"data\":\"2\"}", "MyReportActivity roleOperate=1"},
                {"{\"data\":\"4\",\"flag\":\"1\",\"repairId\":\"1002\",\"repairState\":\"3\",\"nextstate\":\"4\"}",
                        "GdDetailActivity assistflag=1 nextstate=4 repairid=1002 repairstate=3 type=2"},
                {"{\"data\":\"6\"}", "InspectionActivity state=1"},
                {"{\"data\":\"7\",\"repairId\":\"1003\"}", "GrabRepairActivity repairid=1003"},
                {"{\"data\":\"9\"}", "MyAuditActivity"},
                {"{\"data\":\"10\",\"orderId\":\"B1\"}", "ScheduledDetailActivity flag=1 isCancle=0 orderId=B1 orderState=2"},
                {"{\"data\":\"17\"}", "PropertyNoticeActivity noticeType=0"},
                {"{\"data\":\"31\"}", "PropertyNoticeActivity noticeType=1"},
                {"{\"data\":\"99\"}", "MainActivity"},
        };
        for (String[] route : routes) {
            assertEquals(route[0], route[1], open(push("新消息", route[0], 0)));
        }
    }
}
