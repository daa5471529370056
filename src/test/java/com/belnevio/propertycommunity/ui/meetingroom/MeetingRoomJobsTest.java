package com.belnevio.propertycommunity.ui.meetingroom;

import static com.belnevio.propertycommunity.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.meeting.MyScheduledListSubData;
import com.belnevio.propertycommunity.ui.main.MainActivity;
import com.belnevio.propertycommunity.ui.setting.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/**
 * Meeting rooms: the booker (13800000001) browses and books, the auditor
 * (13800000004, same company) passes and rejects, and the outcome comes back to the booker. A tall
 * screen lays out every day of the lists.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class MeetingRoomJobsTest {

    /** Browse by time, room type and building; book with an empty theme once; a taken type's usage. */
    @Test
    public void browseBookAndSeeUsage() throws Exception {
        ScheduledActivity rooms = openMenu(login(PHONE, PASSWORD), "1001017");
        waitFor(() -> rooms.pagerAdapter != null);
        assertTrue(text(rooms), text(rooms).contains("物业中心大楼 | ") && text(rooms).contains("小会议室 | 大会议室"));
        pick(rooms, R.id.scheduled_time_start_time, at(2, 14, 0));
        pick(rooms, R.id.scheduled_time_end_time, at(2, 15, 0));
        assertEquals(2, rooms(rooms, "RT1").adapter.getItems().size());

        SchedulesMRoomDetailActivity book = book(rooms, "RT2", "", at(2, 14, 0), at(2, 15, 0));
        assertTrue(text(book).contains("会议主题不能为空"));
        type(book, R.id.scheduled_meetingroom_detail_name_theme, "新员工培训");
        click(book, R.id.scheduled_meetingroom_detail_btn);
        assertTrue(text(book).contains("预订成功") && book.isFinishing());

        // The hall is taken from 14:00 now, so its type has no free room from 14:30; the empty list leads to that day's usage.
        pick(rooms, R.id.scheduled_time_start_time, at(2, 14, 30));
        pick(rooms, R.id.scheduled_time_end_time, at(2, 15, 30));
        ScheduledMRoomListFragment hall = rooms(rooms, "RT2");
        assertTrue(hall.adapter.getItems() == null || hall.adapter.getItems().isEmpty());
        hall.getView().findViewById(R.id.btn_empty).performClick();
        MeetingRoomUseListActivity usage = next();
        assertTrue(text(usage).contains("多功能厅"));
        assertEquals("00000000000011000000", usage.adapter.getItems().get(0).getUsingState());

        click(rooms, R.id.toolbar_title);
        ScheduledAllOfficeActivity offices = next();
        assertTrue(text(offices).contains("当前位置: 杭州"));
        row(offices.getWindow().getDecorView(), R.id.llayout, "湖畔服务中心").performClick();
        shadowOf(rooms).receiveResult(new Intent(rooms, ScheduledAllOfficeActivity.class),
                shadowOf(offices).getResultCode(), shadowOf(offices).getResultIntent());
        settle();
        assertTrue(text(rooms).contains("湖畔服务中心"));
        // Coming back to the screen keeps the chosen office.
        resume(rooms);
        assertTrue(text(rooms), text(rooms).contains("湖畔服务中心") && !text(rooms).contains("物业中心大楼"));
        assertTrue(rooms(rooms, "RT1").adapter.getItems() == null || rooms(rooms, "RT1").adapter.getItems().isEmpty());
    }

    /**
     * Bookings of the booker show to the auditor; a pass in the list, a reject (a reason asked
     * for) that the detail shows, and a second audit refused on a detail opened before it; the
     * outcome and a cancel with a reason in the booker's list; the detail as push 10 opens it,
     * and a cancel there.
     */
    @Test
    public void auditOutcomeAndCancel() throws Exception {
        ScheduledActivity rooms = openMenu(login(PHONE, PASSWORD), "1001017");
        waitFor(() -> rooms.pagerAdapter != null);
        pick(rooms, R.id.scheduled_time_start_time, at(3, 10, 0));
        pick(rooms, R.id.scheduled_time_end_time, at(3, 11, 0));
        book(rooms, "RT1", "安全例会", at(3, 10, 0), at(3, 11, 0));
        rooms(rooms, "RT1").onRefresh();
        settle();
        book(rooms, "RT1", "季度总结", at(3, 10, 0), at(3, 11, 0));
        click(rooms, R.id.activity_scheduled_my_btn);
        MyScheduledListActivity mine = next();
        assertTrue(text(row(mine, "安全例会")).contains("待审核") && text(row(mine, "季度总结")).contains("待审核"));

        MyAuditActivity audit = openMenu(switchTo("13800000004", "222222"), "1001018");
        assertTrue(text(row(audit, "安全例会")).contains("张伟"));
        row(audit, "安全例会").findViewById(R.id.my_audit_pass_btn).performClick();
        settle();
        assertTrue(text(audit).contains("操作成功") && row(audit, "安全例会") == null);
        row(audit, "季度总结").performClick();
        ScheduledDetailActivity detail = next();
        row(audit, "季度总结").performClick();
        ScheduledDetailActivity stale = next();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.activity_schedules_detail_bottom_rl).getVisibility());
        click(detail, R.id.activity_schedules_detail_rejust_btn);
        confirmReason("");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        confirmReason("时间冲突");
        assertTrue(text(detail).contains("时间冲突") && text(detail).contains("赵敏") && text(detail).contains("已驳回"));
        assertEquals(View.GONE, detail.findViewById(R.id.activity_schedules_detail_bottom_rl).getVisibility());
        click(stale, R.id.activity_schedules_detail_pass_btn);
        assertTrue(text(stale).contains("预订已审核"));

        mine = openMyBookings(switchTo(PHONE, PASSWORD));
        assertTrue(text(row(mine, "安全例会")).contains("已通过") && text(row(mine, "季度总结")).contains("已驳回"));
        row(mine, "安全例会").findViewById(R.id.my_scheduled_btn).performClick();
        confirmReason("改期");
        assertTrue(text(mine).contains("操作成功") && text(row(mine, "安全例会")).contains("已取消"));
        assertFalse(row(mine, "安全例会").findViewById(R.id.my_scheduled_btn).isEnabled());

        // Push 10 opens the detail with these extras.
        MyScheduledListSubData order = (MyScheduledListSubData) rowData(mine, "安全例会");
        ScheduledDetailActivity pushed = start(new Intent(mine, ScheduledDetailActivity.class).putExtra("orderId", order.getOrderId())
                .putExtra("orderState", "2").putExtra("flag", "1").putExtra("isCancle", "0"));
        assertTrue(text(pushed), text(pushed).contains("预定详情 | ") && text(pushed).contains("赵敏") && text(pushed).contains("改期"));
        assertEquals(View.GONE, pushed.findViewById(R.id.toolbar_right_btn).getVisibility());
        // The booker cancels the rejected one from its detail.
        order = (MyScheduledListSubData) rowData(mine, "季度总结");
        pushed = start(new Intent(mine, ScheduledDetailActivity.class).putExtra("orderId", order.getOrderId())
                .putExtra("orderState", "3").putExtra("flag", "1").putExtra("isCancle", "0"));
        click(pushed, R.id.toolbar_right_btn);
        confirmReason("不开了");
        assertTrue(text(pushed), text(pushed).contains("不开了") && text(pushed).contains("已取消"));
        assertEquals(View.GONE, pushed.findViewById(R.id.toolbar_right_btn).getVisibility());
    }

    /** The browse screen's time checks, and bookings the server refuses leave the form open. */
    @Test
    public void timeChecks() throws Exception {
        ScheduledActivity rooms = openMenu(login(PHONE, PASSWORD), "1001017");
        waitFor(() -> rooms.pagerAdapter != null);
        pick(rooms, R.id.scheduled_time_start_time, at(-1, 10, 0));
        assertTrue(text(rooms).contains("该时间段的会议室不可预订！"));
        pick(rooms, R.id.scheduled_time_start_time, at(4, 10, 0));
        pick(rooms, R.id.scheduled_time_end_time, at(4, 10, 0));
        assertTrue(text(rooms).contains("开始时间和结束时间相同了！"));
        pick(rooms, R.id.scheduled_time_end_time, at(4, 9, 0));
        assertTrue(text(rooms).contains("结束时间早于开始时间了!"));
        pick(rooms, R.id.scheduled_time_start_time, at(9, 10, 0));
        assertTrue(text(rooms).contains("只能预订7天内的会议室"));
        pick(rooms, R.id.scheduled_time_start_time, at(4, 10, 15));
        assertTrue(text(rooms).contains("请选择整点或半点"));
        // An end on the same day of next month moves the start with it, out of the 7 days.
        Calendar nextMonth = at(4, 11, 0);
        nextMonth.add(Calendar.MONTH, 1);
        pick(rooms, R.id.scheduled_time_end_time, nextMonth);
        assertEquals("只能预订7天内的会议室", snackbar(rooms));

        SchedulesMRoomDetailActivity book = book(rooms, "RT1", "晨会", at(4, 11, 0), at(4, 10, 30));
        assertTrue(text(book).contains("结束时间须晚于开始时间") && !book.isFinishing());
        // The form, too, moves the start with an end on the same day of next month.
        pick(book, R.id.scheduled_meetingroom_detail_end_time_rl, nextMonth);
        assertTrue(text(book).contains("只能预订7天内的会议室"));
        book(rooms, "RT1", "晨会", at(4, 9, 0), at(4, 10, 0));
        book = book(rooms, "RT1", "晨会", at(4, 9, 30), at(4, 10, 30));
        assertTrue(text(book).contains("该时段已被预订") && !book.isFinishing());
    }

    /**
     * With the server out of reach, a booking, the room types, a detail and the offices say so. The
     * offices come last: they ask again on every fix, and one snackbar shows at a time.
     */
    @Test
    public void requestsThatFailAreShown() throws Exception {
        MainActivity main = login(PHONE, PASSWORD);
        ScheduledActivity rooms = openMenu(main, "1001017");
        waitFor(() -> rooms.pagerAdapter != null);
        server().stop();
        SchedulesMRoomDetailActivity book = book(rooms, "RT1", "晨会", at(5, 9, 0), at(5, 10, 0));
        assertTrue(snackbar(book).contains("网络错误") && !book.isFinishing());
        assertTrue(snackbar(openMenu(main, "1001017")).contains("网络错误"));
        ScheduledDetailActivity detail = start(new Intent(main, ScheduledDetailActivity.class).putExtra("orderId", "O1")
                .putExtra("orderState", "1").putExtra("flag", "1").putExtra("isCancle", "0"));
        assertTrue(snackbar(detail).contains("网络错误"));
        assertEquals(View.GONE, detail.findViewById(R.id.loadingView).getVisibility());
        click(rooms, R.id.toolbar_title);
        assertTrue(snackbar(next()).contains("网络错误"));
    }

    /** Days from today at the hour and minute. */
    private static Calendar at(int days, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        return c;
    }

    /** Opens the picker of a time row and confirms the time. */
    private static void pick(Activity screen, int row, Calendar when) {
        click(screen, row);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), DatePicker.class)
                .updateDate(when.get(Calendar.YEAR), when.get(Calendar.MONTH), when.get(Calendar.DAY_OF_MONTH));
        TimePicker time = find(dialog.getWindow().getDecorView(), TimePicker.class);
        time.setHour(when.get(Calendar.HOUR_OF_DAY));
        time.setMinute(when.get(Calendar.MINUTE));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** Taps the first room of a type's page (laid out anew: the screen is behind), fills the booking form and submits it. */
    private static SchedulesMRoomDetailActivity book(ScheduledActivity rooms, String type, String theme, Calendar start, Calendar end) {
        android.support.v7.widget.RecyclerView list = rooms(rooms, type).pullLoadMoreRecyclerView.getRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fragment_scheduled_meetingroom_list_item_btn).performClick();
        SchedulesMRoomDetailActivity book = next();
        type(book, R.id.scheduled_meetingroom_detail_name_theme, theme);
        pick(book, R.id.scheduled_meetingroom_detail_start_time_rl, start);
        pick(book, R.id.scheduled_meetingroom_detail_end_time_rl, end);
        click(book, R.id.scheduled_meetingroom_detail_btn);
        return book;
    }

    private static ScheduledMRoomListFragment rooms(ScheduledActivity rooms, String type) {
        for (Fragment f : rooms.getSupportFragmentManager().getFragments()) {
            if (f instanceof ScheduledMRoomListFragment && type.equals(((ScheduledMRoomListFragment) f).meetingRoomId)) {
                return (ScheduledMRoomListFragment) f;
            }
        }
        throw new AssertionError("no page " + type);
    }

    /** Types a reason into the reason dialog on top and confirms it. */
    private static void confirmReason(String reason) {
        ShadowDialog.getLatestDialog().<android.widget.EditText>findViewById(R.id.cancel_scheduled_reason).setText(reason);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confrim).performClick();
        settle();
    }

    /** Logs out from the settings and logs in as another staff. */
    private static MainActivity switchTo(String phone, String password) throws Exception {
        click(start(SettingsActivity.class), R.id.setting_logout_btn);
        return login(phone, password);
    }

    /** Logs in and passes over screens the main screen opens by itself (the sign-in page). */
    private static MainActivity login(String phone, String password) throws Exception {
        while (nextIntent() != null) {
        }
        MainActivity main = loginToMain(phone, password);
        while (nextIntent() != null) {
        }
        return main;
    }

    private static MyScheduledListActivity openMyBookings(MainActivity main) {
        ScheduledActivity rooms = openMenu(main, "1001017");
        click(rooms, R.id.activity_scheduled_my_btn);
        return next();
    }

    /** The booking row (a list's llayout) that shows the theme, or null. */
    private static View row(Activity screen, String theme) {
        return row(screen.getWindow().getDecorView(), R.id.llayout, theme);
    }

    /** The innermost view with the id whose text holds the words, or null. */
    private static View row(View root, int id, String words) {
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = row(((ViewGroup) root).getChildAt(i), id, words);
            if (found != null) return found;
        }
        return root.getId() == id && text(root).contains(words) ? root : null;
    }

    /** The item behind the nested list row that shows the theme. */
    private static Object rowData(Activity screen, String theme) {
        View row = row(screen, theme);
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) row.getParent();
        return ((com.belnevio.propertycommunity.ui.base.ListAdapter<java.util.List<?>>) list.getAdapter())
                .getItems().get(list.getChildAdapterPosition(row));
    }

    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }
}
