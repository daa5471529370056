package com.belnevio.propertycommunity.ui.repair;

import static com.belnevio.propertycommunity.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.GrabListData;
import com.belnevio.propertycommunity.ui.base.ListAdapter;
import com.belnevio.propertycommunity.ui.gd.GdListViewActivity;
import com.belnevio.propertycommunity.ui.grabrepair.GrabDetailFragment;
import com.belnevio.propertycommunity.ui.grabrepair.GrabListFragment;
import com.belnevio.propertycommunity.ui.grabrepair.GrabRepairActivity;
import com.belnevio.propertycommunity.data.model.response.MenuSecond;
import com.belnevio.propertycommunity.ui.main.MainActivity;
import com.belnevio.propertycommunity.ui.main.MainAdapter;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Grab orders and raising a repair (issue 11), from the main screen's menus. */
@RunWith(RobolectricTestRunner.class)
public class GrabAndRepairJobsTest {

    static RecyclerView grabList(Activity screen) {
        Fragment list = ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("GrabListFragment");
        return ((PullLoadMoreRecyclerView) list.getView().findViewById(R.id.recycler_view)).getRecyclerView();
    }

    static int position(RecyclerView list, String repairId) {
        List<GrabListData> items = (List<GrabListData>) ((ListAdapter) list.getAdapter()).getItems();
        for (int i = 0; items != null && i < items.size(); i++) {
            if (items.get(i).repairid.equals(repairId)) return i;
        }
        return -1;
    }

    /** Taps the grab button of an order's row and confirms; returns what the dialog then says. */
    static String grabFromList(RecyclerView list, String repairId) {
        int at = position(list, repairId);
        assertTrue(repairId + " listed", at >= 0);
        row(list, at).findViewById(R.id.btn_grab_list).performClick();
        return confirmGrab();
    }

    /** Confirms the grab dialog on top and returns what it says once the answer is in ("" on success). */
    static String confirmGrab() {
        final android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialogText(), dialogText().contains("确定抢单："));
        dialog.findViewById(R.id.tv_grab_dialog_ok_action).performClick();
        assertTrue(waitFor(() -> dialog.findViewById(R.id.dialog_grab_view_2).getVisibility() == View.GONE));
        String said = dialogText();
        dialog.findViewById(R.id.iv_grab_dialog_success_close).performClick();
        return said;
    }

    static void pullToRefresh(Activity grab) {
        ((GrabListFragment) ((FragmentActivity) grab).getSupportFragmentManager().findFragmentByTag("GrabListFragment")).onRefresh2();
        settle();
    }

    /** The main screen, with the screens it asked for on its own (the sign page) left aside. */
    static MainActivity login(String phone, String password) throws Exception {
        MainActivity main = loginToMain(phone, password);
        while (nextIntent() != null) {
            // e.g. the sign page for a staff not signed in yet
        }
        return main;
    }

    /** Taps a grid item that opens no screen. */
    static void tapMenu(MainActivity main, String code) {
        RecyclerView grid = ((PullLoadMoreRecyclerView) view(main, R.id.activity_main_recyclerview)).getRecyclerView();
        List<MenuSecond> items = ((MainAdapter) grid.getAdapter()).getItems();
        for (int i = 0; i < items.size(); i++) {
            if (code.equals(items.get(i).getSecondMenuCode())) clickItem(grid, i);
        }
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void grabFromTheDetailAndTheListWithEachOutcome() throws Exception {
        MainActivity main = login(PHONE, PASSWORD);
        Activity grab = openMenu(main, "1001015");
        assertTrue(text(grab), text(grab).contains("待分配维修工单"));
        RecyclerView list = grabList(grab);

        clickItem(list, position(list, "1017"));
        assertTrue(text(grab), text(grab).contains("车库灯不亮 | 门窗维修 | 抢单"));
        click(grab, R.id.btn_grab_ok);
        assertEquals("", confirmGrab());
        grab.onBackPressed();
        settle();
        assertEquals("工单已被抢 | ", grabFromList(list, "1017"));

        pullToRefresh(grab);
        assertEquals(-1, position(list, "1017"));
        assertEquals("", grabFromList(list, "1015"));
        assertEquals("the grabbed order leaves the list", -1, position(list, "1015"));
        pullToRefresh(grab);
        assertEquals("该工单已超时 | ", grabFromList(list, "1016"));
        assertTrue(position(list, "1016") >= 0);

        String order = ask("getOrderDetail", "{\"repairId\":\"1015\"}");
        assertTrue(order, order.contains("\"handler\":\"S001\"") && order.contains("\"repairState\":\"2\""));
        shadowOf(grab).clickMenuItem(R.id.menu_gd_list);
        Intent handle = nextIntent();
        assertEquals(GdListViewActivity.class.getName(), handle.getComponent().getClassName());
        assertEquals("2", handle.getStringExtra("type"));

        Activity pushed = start(new Intent(main, GrabRepairActivity.class).putExtra("repairid", "1016"));
        assertTrue(text(pushed), text(pushed).contains("详情") && text(pushed).contains("单元门闭门器漏油"));
    }

    @Test
    public void grabbingNeedsTheGrabFlag() throws Exception {
        MainActivity main = login("13800000002", "654321");
        tapMenu(main, "1001015");
        assertEquals("未开启抢单！", snackbar(main));
    }

    @Test
    public void grabbingWithTheSignInFilterNeedsASignIn() throws Exception {
        MainActivity main = login("13800000003", "111111");
        tapMenu(main, "1001015");
        assertEquals("签到后才能抢单！", snackbar(main));
    }
}
