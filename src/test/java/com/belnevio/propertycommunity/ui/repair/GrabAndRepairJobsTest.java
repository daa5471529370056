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

/** Grab orders and raising a repair, from the main screen's menus. */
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
        ((GrabListFragment) ((FragmentActivity) grab).getSupportFragmentManager().findFragmentByTag("GrabListFragment")).onRefresh();
        settle();
    }

    /** Taps a grid item that opens no screen. */
    static void tapMenu(MainActivity main, String code) {
        RecyclerView grid = ((PullLoadMoreRecyclerView) view(main, R.id.activity_main_recyclerview)).getRecyclerView();
        List<MenuSecond> items = ((MainAdapter) grid.getAdapter()).getItems();
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the sign page the main screen opened by itself
        }
        for (int i = 0; i < items.size(); i++) {
            if (code.equals(items.get(i).getSecondMenuCode())) clickItem(grid, i);
        }
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void grabFromTheDetailAndTheListWithEachOutcome() throws Exception {
        MainActivity main = loginToMain(PHONE, PASSWORD);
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
        MainActivity main = loginToMain("13800000002", "654321");
        tapMenu(main, "1001015");
        assertEquals("未开启抢单！", snackbar(main));
    }

    @Test
    public void grabbingWithTheSignInFilterNeedsASignIn() throws Exception {
        MainActivity main = loginToMain("13800000003", "111111");
        tapMenu(main, "1001015");
        assertEquals("签到后才能抢单！", snackbar(main));
    }

    /** Types into the phone or house entry screen and taps its done button. */
    static void enter(Activity repair, String text) {
        type(repair, R.id.et_repair_input_tel, text);
        shadowOf(repair).clickMenuItem(R.id.menu_input_done);
        settle();
    }

    /** A picture of the QR code on a piece of equipment, for the scanner's camera. */
    static String equipmentCode(String json) throws Exception {
        java.util.Map<com.google.zxing.EncodeHintType, Object> hints = new java.util.HashMap<>();
        hints.put(com.google.zxing.EncodeHintType.CHARACTER_SET, "UTF-8");
        com.google.zxing.common.BitMatrix code = new com.google.zxing.qrcode.QRCodeWriter()
                .encode(json, com.google.zxing.BarcodeFormat.QR_CODE, 300, 300, hints);
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(300, 300, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) image.setRGB(x, y, code.get(x, y) ? 0 : 0xFFFFFF);
        }
        java.io.File file = java.io.File.createTempFile("equipment", ".png");
        javax.imageio.ImageIO.write(image, "png", file);
        return file.getPath();
    }

    @Test
    public void raiseARepairForACallersHouse() throws Exception {
        MainActivity main = loginToMain(PHONE, PASSWORD);
        Activity repair = openMenu(main, "1001013");
        click(repair, R.id.btn_next_hose_info_repair);
        assertEquals("请输入电话号码", snackbar(repair));
        click(repair, R.id.rl_onclick_repair_main);
        enter(repair, "123");
        assertTrue(text(repair), text(repair).contains("请输入正确的电话号码"));
        enter(repair, "13900000009");
        assertEquals("没有找到房产", snackbar(repair));
        click(repair, R.id.rl_onclick_repair_hose);
        assertTrue(text(repair), text(repair).contains("输入房产"));
        enter(repair, "9幢1单元&101");
        assertTrue(text(repair), text(repair).contains("9幢1单元&101 | 13900000009"));

        click(repair, R.id.rl_onclick_repair_main);
        enter(repair, "13900000002");
        assertTrue(text(repair), text(repair).contains("翠园2幢3单元502 | 13900000002"));
        click(repair, R.id.btn_next_hose_info_repair);
        Activity types = next();
        assertTrue(text(types), text(types).contains("水电维修") && text(types).contains("门窗维修"));
        clickItem(((PullLoadMoreRecyclerView) view(types, R.id.repair_type_listview)).getRecyclerView(), 1);
        Activity form = next();
        assertTrue(text(form), text(form).contains("翠园2幢3单元502 | 报修内容 | 林女士 | 13900000002 | 门窗维修"));

        click(form, R.id.initiate_repair_commit_btn);
        assertEquals("请输入报修内容", snackbar(form));
        StringBuilder tooLong = new StringBuilder();
        for (int i = 0; i < 151; i++) tooLong.append('漏');
        type(form, R.id.initiate_repair_edit, tooLong.toString());
        assertEquals("最多可以输入150个字符", toast());
        assertEquals(150, ((android.widget.TextView) view(form, R.id.initiate_repair_edit)).getText().length());
        type(form, R.id.initiate_repair_edit, "阳台门");
        System.setProperty("speech.text", "关不上");
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(100, 0));
        click(form, R.id.initiate_repair_voice_btn);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_voice_recognition_cancle).performClick();
        settle();
        assertTrue(text(form), text(form).contains("报修内容 | 阳台门关不上"));

        type(form, R.id.initiate_repair_address, "");
        click(form, R.id.initiate_repair_commit_btn);
        assertEquals("请选择或填写房产地址", snackbar(form));
        click(form, R.id.initiate_repair_change_room);
        clickItem((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recycler_popup_window), 0);
        type(form, R.id.initiate_repair_phone_number, "");
        click(form, R.id.initiate_repair_commit_btn);
        assertEquals("请输入报修电话", snackbar(form));
        type(form, R.id.initiate_repair_phone_number, "13900000002");

        click(form, R.id.initiate_repair_camera_btn);
        takePhoto(form);
        System.setProperty("scanner.picture", equipmentCode("{\"id\":\"E01\",\"name\":\"2号电梯\",\"address\":\"2幢大堂\"}"));
        click(form, R.id.initiate_repair_scanning_btn);
        Activity scanner = next();
        assertTrue(waitFor(scanner::isFinishing));
        deliverResult(form, scanner);
        // Gone, as the system destroys a finished screen: its camera closes.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(scanner);
        assertTrue(text(form), text(form).contains("2号电梯 | 2幢大堂"));

        click(form, R.id.initiate_repair_commit_btn);
        assertEquals("报修成功！", snackbar(form));
        assertTrue(form.isFinishing() && repair.isFinishing());
        String toGrab = ask("getRepairOrdersToGrab", "{\"companyCode\":\"C001\"}");
        String toAssign = ask("obtainRepairOrders", "{\"staffId\":\"S001\",\"companyCode\":\"C001\",\"type\":\"3\",\"category\":\"3\"}");
        for (String list : new String[] {toGrab, toAssign}) {
            String order = list.substring(list.lastIndexOf("{\"repairperson\":\"林女士\""));
            assertTrue(order, order.contains("\"repairreason\":\"阳台门关不上\"") && order.contains("\"equipmentId\":\"E01\"")
                    && order.contains("\"houseCode\":\"H502\"") && order.contains("/files/"));
        }
    }

    @Test
    public void raiseARepairForTheCallersSecondHouse() throws Exception {
        MainActivity main = loginToMain(PHONE, PASSWORD);
        Activity repair = openMenu(main, "1001013");
        click(repair, R.id.rl_onclick_repair_main);
        enter(repair, "13900000007");
        assertTrue(text(repair), text(repair).contains("翠园3幢1单元201 | 13900000007"));
        click(repair, R.id.rl_onclick_repair_hose);
        clickItem((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recycler_popup_window), 1);
        assertTrue(text(repair), text(repair).contains("翠园7幢2单元702 | 13900000007"));
        click(repair, R.id.btn_next_hose_info_repair);
        Activity types = next();
        clickItem(((PullLoadMoreRecyclerView) view(types, R.id.repair_type_listview)).getRecyclerView(), 1);
        Activity form = next();
        assertTrue(text(form), text(form).contains("翠园7幢2单元702 | 报修内容 | 周先生 | 13900000007"));
        type(form, R.id.initiate_repair_edit, "厨房水管漏水");
        click(form, R.id.initiate_repair_commit_btn);
        assertEquals("报修成功！", snackbar(form));
        String toGrab = ask("getRepairOrdersToGrab", "{\"companyCode\":\"C001\"}");
        String order = toGrab.substring(toGrab.lastIndexOf("{\"repairperson\":\"周先生\""));
        assertTrue(order, order.contains("\"repairreason\":\"厨房水管漏水\"") && order.contains("\"houseCode\":\"H702\""));
    }
}
