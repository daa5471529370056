package com.belnevio.propertycommunity.ui.report;

import static com.belnevio.propertycommunity.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.base.ListAdapter;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * Report events, with two staff of company C001: 李娜 (13800000002) reports, 张伟
 * (13800000001) handles. Seed reports: 李娜's 地下车库积水, 电梯按钮失灵 and 楼道灯不亮, with 张伟 to
 * finish; 张伟's 消防通道堆放杂物, handled by 李娜, to rate. Each test acts on reports of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportJobsTest {
    static final String REPORTER = "13800000002", REPORTER_PASSWORD = "654321";

    /** Whether the screen shows the words, now or once a message queued before them has gone. */
    static boolean says(Activity screen, String words) {
        return waitFor(() -> text(screen).contains(words));
    }

    static RecyclerView list(View root, int id) {
        return ((PullLoadMoreRecyclerView) root.findViewById(id)).getRecyclerView();
    }

    /** The page of the to-handle screen's tab (0 to finish, 1 to rate, 2 handled), shown. */
    static View tab(Activity waiting, int position) {
        ((ViewPager) view(waiting, R.id.fragment_report_waiting_viewpager)).setCurrentItem(position);
        settle();
        Fragment tabs = ((FragmentActivity) waiting).getSupportFragmentManager().findFragmentById(R.id.container);
        return tabs.getChildFragmentManager().findFragmentByTag(
                "android:switcher:" + R.id.fragment_report_waiting_viewpager + ":" + position).getView();
    }

    /** Taps the row of the report with this reason. */
    static void tap(RecyclerView list, String reason) {
        int row = reasons(list).indexOf(reason);
        if (row < 0) throw new AssertionError("no report " + reason);
        clickItem(list, row);
    }

    static List<Object> reasons(RecyclerView list) {
        List<Object> reasons = new ArrayList<>();
        for (Object item : ((ListAdapter<?>) list.getAdapter()).getItems()) {
            reasons.add(ReflectionHelpers.callInstanceMethod(item, "getReason"));
        }
        return reasons;
    }

    static boolean canTurn(Activity detail) {
        return ((Toolbar) view(detail, R.id.toolbar)).getMenu().findItem(R.id.menu_turntosend) != null;
    }

    static boolean shows(Activity screen, int id) {
        return screen.findViewById(id) != null;
    }

    @Test
    public void aNewReportShowsInMyListAndInTheHandlersList() throws Exception {
        Activity mine = openMenu(loginToMain(REPORTER, REPORTER_PASSWORD), "1001008");
        assertTrue(says(mine, "地下车库积水"));
        shadowOf(mine).clickMenuItem(R.id.add);
        settle();
        click(mine, R.id.fragment_my_report_submit);
        assertTrue(says(mine, "请选择类型"));

        click(mine, R.id.fragment_my_report_type_layout);
        clickItem(list(mine.getWindow().getDecorView(), R.id.fragment_my_report_department_recyclerView), 1);
        click(mine, R.id.fragment_my_report_submit);
        assertTrue(says(mine, "请选择部门"));
        click(mine, R.id.fragment_my_report_department_layout);
        Activity book = screen();
        clickItem(list(book.getWindow().getDecorView(), R.id.fragment_address_list_recyclerView), 1);
        returnTo(mine, asked());
        System.setProperty("speech.text", "电梯异响");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        click(mine, R.id.fragment_my_report_voicebtn);
        view(mine, R.id.fragment_my_report_switch).performClick();
        addPhoto(mine, R.id.fragment_my_report_camerabtn);
        addPhoto(mine, R.id.fragment_my_report_camerabtn);
        assertTrue(says(mine, "安全隐患 | 选择部门 | 张伟 | 电梯异响"));
        click(mine, R.id.fragment_my_report_submit);
        waitFor(() -> mine.findViewById(R.id.fragment_my_report_list_recyclerView) != null);

        RecyclerView reports = list(mine.getWindow().getDecorView(), R.id.fragment_my_report_list_recyclerView);
        tap(reports, "电梯异响");
        assertTrue(says(mine, "安全隐患 | 电梯异响 | 李娜 | 13800000002 | 处理: 张伟"));
        assertEquals(2, ((RecyclerView) view(mine, R.id.fragment_report_detail_recyclerview)).getAdapter().getItemCount());

        Activity waiting = openMenu(loginToMain(PHONE, PASSWORD), "1001009");
        assertTrue(reasons(list(tab(waiting, 0), R.id.fragment_report_waiting_list_recyclerView)).contains("电梯异响"));
    }

    @Test
    public void theHandlerHandlesAReportAndItsReporterRatesIt() throws Exception {
        Activity waiting = openMenu(loginToMain(PHONE, PASSWORD), "1001009");
        tap(list(tab(waiting, 0), R.id.fragment_report_waiting_list_recyclerView), "电梯按钮失灵");
        assertTrue(says(waiting, "电梯按钮失灵 | 李娜 | 13800000002 | 处理: 张伟"));
        type(waiting, R.id.report_detail_step_2_edit_description, "已更换按钮");
        addPhoto(waiting, R.id.report_detail_step_2_edit_camerabtn);
        click(waiting, R.id.report_detail_step_2_edit_submit);
        assertFalse(reasons(list(tab(waiting, 0), R.id.fragment_report_waiting_list_recyclerView)).contains("电梯按钮失灵"));
        assertTrue(reasons(list(tab(waiting, 2), R.id.fragment_report_waiting_list_recyclerView)).contains("电梯按钮失灵"));

        Activity rating = openMenu(loginToMain(REPORTER, REPORTER_PASSWORD), "1001009");
        tap(list(tab(rating, 1), R.id.fragment_my_report_list_recyclerView), "电梯按钮失灵");
        assertTrue(says(rating, "已更换按钮"));
        assertEquals(1, ((RecyclerView) view(rating, R.id.report_detail_step_2_recyclerview)).getAdapter().getItemCount());
        ((RatingBar) view(rating, R.id.report_detail_step_3_edit_ratingBar1)).setRating(4);
        type(rating, R.id.report_detail_step_3_edit_remark, "处理及时");
        click(rating, R.id.report_detail_step_3_edit_submit);
        assertFalse(reasons(list(tab(rating, 1), R.id.fragment_my_report_list_recyclerView)).contains("电梯按钮失灵"));

        Activity mine = openMenu(loginToMain(REPORTER, REPORTER_PASSWORD), "1001008");
        tap(list(mine.getWindow().getDecorView(), R.id.fragment_my_report_list_recyclerView), "电梯按钮失灵");
        assertTrue(says(mine, "处理及时"));
    }

    @Test
    public void theHandlerTurnsAReportToAColleague() throws Exception {
        Activity waiting = openMenu(loginToMain(PHONE, PASSWORD), "1001009");
        tap(list(tab(waiting, 0), R.id.fragment_report_waiting_list_recyclerView), "楼道灯不亮");
        shadowOf(waiting).clickMenuItem(R.id.menu_turntosend);
        Activity book = screen();
        clickItem(list(book.getWindow().getDecorView(), R.id.fragment_address_list_recyclerView), 0);
        assertTrue(dialogText().contains("报事类型：环境卫生 | 转派李娜"));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_turntosend_people).performClick();
        settle();
        assertTrue(says(book, "请输入原因"));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_turntosend_edittext)).setText("客服跟进");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_turntosend_people).performClick();
        assertFalse(reasons(list(tab(screen(), 0), R.id.fragment_report_waiting_list_recyclerView)).contains("楼道灯不亮"));

        Activity theirs = openMenu(loginToMain(REPORTER, REPORTER_PASSWORD), "1001009");
        tap(list(tab(theirs, 0), R.id.fragment_report_waiting_list_recyclerView), "楼道灯不亮");
        assertTrue(says(theirs, "说明: 客服跟进 | 处理: 李娜"));
        assertTrue(shows(theirs, R.id.report_detail_step_2_edit_submit));
    }

    /** Handling needs status 1, me as dealer and the to-finish tab; rating status 2, me as reporter and the to-rate tab. */
    @Test
    public void whoMayHandleRateOrTurnAReport() throws Exception {
        Activity waiting = openMenu(loginToMain(PHONE, PASSWORD), "1001009");
        tap(list(tab(waiting, 0), R.id.fragment_report_waiting_list_recyclerView), "地下车库积水");
        assertTrue(shows(waiting, R.id.report_detail_step_2_edit_submit) && canTurn(waiting));
        waiting.onBackPressed();
        settle();
        tap(list(tab(waiting, 1), R.id.fragment_my_report_list_recyclerView), "消防通道堆放杂物");
        assertTrue(shows(waiting, R.id.report_detail_step_3_edit_submit) && !canTurn(waiting));

        Activity mine = openMenu(loginToMain(PHONE, PASSWORD), "1001008");
        tap(list(mine.getWindow().getDecorView(), R.id.fragment_my_report_list_recyclerView), "消防通道堆放杂物");
        assertFalse(shows(mine, R.id.report_detail_step_3_edit_submit) || canTurn(mine));

        Activity theirs = openMenu(loginToMain(REPORTER, REPORTER_PASSWORD), "1001009");
        tap(list(tab(theirs, 2), R.id.fragment_report_waiting_list_recyclerView), "消防通道堆放杂物");
        assertTrue(says(theirs, "消防通道堆放杂物 | 张伟"));
        assertFalse(shows(theirs, R.id.report_detail_step_2_edit_submit) || shows(theirs, R.id.report_detail_step_3_edit_submit) || canTurn(theirs));
    }
}
