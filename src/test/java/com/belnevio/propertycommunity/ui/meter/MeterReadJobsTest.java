package com.belnevio.propertycommunity.ui.meter;

import static com.belnevio.propertycommunity.AppDriver.*;
import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.TCApplication;
import com.belnevio.propertycommunity.ui.setting.OffLineActivity;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.RequestFactory;

/**
 * Meter reading: tasks and buildings, units, readings entered offline and uploaded by
 * the sync; the rules on unsynced readings and meters read by another staff.
 */
@RunWith(RobolectricTestRunner.class)
public class MeterReadJobsTest {

    private Activity openTasks() throws Exception {
        return openMenu(loginToMain(PHONE, PASSWORD), "1001004");
    }

    private static PullLoadMoreRecyclerView list(Activity screen) {
        return view(screen, screen instanceof MeterReadTaskActivity ? R.id.recyclerView : R.id.list_view);
    }

    /** The screen's text once laid out as a phone would show it. */
    private static String shown(Activity screen) {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return text(screen);
    }

    /** Waits until the screen shows the text, then checks it. */
    private static void assertShows(final Activity screen, final String part) {
        waitFor(() -> shown(screen).contains(part));
        assertThat(shown(screen), containsString(part));
    }

    private static void switchTask(Activity tasks, int position) {
        click(tasks, R.id.btn_title_right);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView choices = (ListView) dialog.findViewById(R.id.dialog_meterreadtask_listview);
        choices.performItemClick(null, position, position);
        dialog.findViewById(R.id.dialog_meterreadtask_confirm).performClick();
        settle();
    }

    /** Taps the meter row and enters the reading in the commit dialog. */
    private static void read(PullLoadMoreRecyclerView meters, int row, String reading) {
        clickItem(meters.getRecyclerView(), row);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_meterread_commit_edittext)).setText(reading);
        dialog.findViewById(R.id.dialog_meterread_commit_confirm).performClick();
        settle();
    }

    /** The user's sync: Settings' offline sync button. */
    private static void sync() throws Exception {
        click(start(OffLineActivity.class), R.id.offline_btn);
        runServices();
    }

    @Test
    public void tasksShowTheirBuildingsWithFinishPercentAndRecentBuildings() throws Exception {
        Activity tasks = openTasks();
        assertShows(tasks, "本月水表抄表 | MT1 | 1幢 | 水表 | 50% | 2幢 | 水表 | 50%");

        switchTask(tasks, 2); // a task never fetched shows the server's buildings without a pull
        assertShows(tasks, "上月燃气抄表 | MT3");
        assertEquals(View.VISIBLE, view(tasks, R.id.meterread_task_nodata_layout).getVisibility());

        switchTask(tasks, 1);
        assertShows(tasks, "本月电表抄表 | MT2 | 1幢 | 电表 | 33%");
        assertEquals(View.GONE, view(tasks, R.id.meterread_task_nodata_layout).getVisibility());
        clickItem(list(tasks).getRecyclerView(), 1);
        assertEquals(MeterReadItemActivity.class.getName(), nextIntent().getComponent().getClassName());
        back(tasks);
        assertShows(tasks, "最近使用 | 1幢 | 电表 | 33% | 1幢 | 电表 | 33%");

        // A staff of C002 alone has no meter tasks of C001.
        Activity other = openMenu(loginToMain("13800000003", "111111"), "1001004");
        waitFor(() -> view(other, R.id.btn_title_right).getVisibility() == View.GONE);
        assertEquals(View.GONE, view(other, R.id.btn_title_right).getVisibility());
        assertThat(shown(other), not(containsString("MT1")));
    }

    @Test
    public void readingsAreSavedOfflineAndUploadedBySync() throws Exception {
        Activity tasks = openTasks();
        clickItem(list(tasks).getRecyclerView(), 1);
        Activity units = next();
        pull(list(units)); // the cached and the server's meters race on opening: the user pulls
        assertShows(units, "水表 | 筛选 | 1单元 | 2单元 | 未抄 | 上期读数:  120 | 本期读数:  未录入 | SN101 | 101室 | 已抄 |");
        MeterReadItemListFragment second = (MeterReadItemListFragment) ((MeterReadItemActivity) units)
                .getSupportFragmentManager().getFragments().get(1);
        PullLoadMoreRecyclerView secondUnit = (PullLoadMoreRecyclerView) second.getView().findViewById(R.id.list_view);
        pull(secondUnit); // so do the second unit's; once a reading waits for a sync, a pull fetches nothing

        read(list(units), 1, "");
        assertEquals("输入读数为空", toast());
        read(list(units), 1, "130");
        // A reading not below the previous one shows the check mark.
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.dialog_meterread_commit_error).getVisibility());
        assertShows(units, "已抄 | 上期读数:  88 | 本期读数:  95 | SN102 | 102室 | 上期读数:  120 | 本期读数:  130 | SN101");
        ((TabLayout) view(units, R.id.meterread_item_tab)).getTabAt(1).select();
        settle();
        waitFor(() -> secondUnit.getRecyclerView().getAdapter().getItemCount() > 1);
        read(secondUnit, 1, "70");

        sync();
        pull(list(units));
        assertShows(units, "1单元 | 2单元 | 已抄 | 上期读数:  120 | 本期读数:  130 | SN101 | 101室 | 上期读数:  88");
        back(tasks);
        pull(list(tasks)); // on return the cached and the server's buildings race: the user pulls
        assertShows(tasks, "1幢 | 水表 | 100%");
    }

    @Test
    public void aNewMetersFirstReadingIsSaved() throws Exception {
        Activity tasks = openTasks();
        clickItem(list(tasks).getRecyclerView(), 3);
        Activity units = next();
        pull(list(units));
        // A new meter's previous reading is 0: shown as not entered while it is unread.
        assertShows(units, "未抄 | 上期读数:  未录入 | 本期读数:  未录入 | SN401");
        // A pull that fails says so, and the list stops loading.
        server().stop();
        pull(list(units));
        assertThat(snackbar(units), containsString("网络错误"));
        assertFalse(list(units).isRefreshing());
        read(list(units), 1, "6");
        assertShows(units, "已抄 | 上期读数:  0 | 本期读数:  6 | SN401");
    }

    @Test
    public void unsyncedReadingsBlockRefreshAndAMeterReadByAnotherIsRefused() throws Exception {
        Activity tasks = openTasks();
        clickItem(list(tasks).getRecyclerView(), 2);
        Activity units = next();
        pull(list(units)); // the cached and the server's meters race on opening: the user pulls
        read(list(units), 1, "310");
        // Another staff's device reads the same meter and uploads first.
        TCApplication.getInstance(RuntimeEnvironment.getApplication()).getAppComponent().getAppService()
                .commitMeterRecord(RequestFactory.buildMeterReadCommitRequest("MT1", "W301", "305", "0")).toBlocking().first();

        pull(list(units));
        assertShows(units, "有待同步数据，请联网同步后刷新");
        assertThat(shown(units), containsString("本期读数:  310"));

        sync();
        units = start(units.getIntent());
        assertShows(units, "本期读数:  305");
        assertThat(shown(units), not(containsString("310")));
    }
}
