package com.belnevio.propertycommunity.ui.devices;

import static com.belnevio.propertycommunity.AppDriver.PASSWORD;
import static com.belnevio.propertycommunity.AppDriver.PHONE;
import static com.belnevio.propertycommunity.AppDriver.clickItem;
import static com.belnevio.propertycommunity.AppDriver.dialogText;
import static com.belnevio.propertycommunity.AppDriver.loginToMain;
import static com.belnevio.propertycommunity.AppDriver.mediaStore;
import static com.belnevio.propertycommunity.AppDriver.openMenu;
import static com.belnevio.propertycommunity.AppDriver.settle;
import static com.belnevio.propertycommunity.AppDriver.start;
import static com.belnevio.propertycommunity.AppDriver.text;
import static com.belnevio.propertycommunity.AppDriver.toast;
import static com.belnevio.propertycommunity.AppDriver.view;
import static com.belnevio.propertycommunity.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.SyncIntentService;
import com.belnevio.propertycommunity.data.model.response.InspectionAdvertisementData;
import com.belnevio.propertycommunity.data.model.response.InspectionSubTaskData;
import com.belnevio.propertycommunity.data.model.response.InspectionSubTaskItemData;
import com.belnevio.propertycommunity.data.model.response.InspectionTaskData;
import com.belnevio.propertycommunity.ui.main.MainActivity;
import com.belnevio.propertycommunity.ui.patrol.ScanOrNFCActivity;
import com.belnevio.propertycommunity.ui.patrol.SupportMapFragment;
import com.belnevio.propertycommunity.ui.report.MyReportActivity;
import com.belnevio.propertycommunity.ui.setting.OffLineActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zbar.lib.CaptureActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import unnamed.PropertyApi;
import unnamed.RequestFactory;
import unnamed.ServiceGenerator;

/**
 * Device inspection and audit: from the main grid as staff 13800000001, against the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class InspectionJobsTest {
    private MainActivity main;


    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CALL_PHONE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        mediaStore();
        main = loginToMain(PHONE, PASSWORD);
    }

    private static InspectionTaskListFragment tab(InspectionActivity screen, int index) {
        ((TabLayout) view(screen, R.id.tabs)).getTabAt(index).select();
        settle();
        InspectionTaskFragment tasks = (InspectionTaskFragment) screen.getSupportFragmentManager().findFragmentByTag("InspectionTaskFragment");
        return (InspectionTaskListFragment) tasks.getChildFragmentManager().getFragments().get(index);
    }

    private static String names(InspectionTaskListFragment list) {
        StringBuilder names = new StringBuilder();
        for (InspectionTaskData task : list.adapter.getItems()) {
            names.append(task.taskName).append(' ');
        }
        return names.toString();
    }

    /** Taps the task of this name in a task list, which opens its devices. */
    private static InspectionDevicesListFragment openTask(InspectionActivity screen, InspectionTaskListFragment list, String name) {
        List<InspectionTaskData> tasks = list.adapter.getItems();
        for (int i = 0; i < tasks.size(); i++) {
            if (name.equals(tasks.get(i).taskName)) {
                clickItem(list.recyclerView.getRecyclerView(), i);
                return devices(screen);
            }
        }
        throw new AssertionError("no task " + name + " in " + names(list));
    }

    private static InspectionDevicesListFragment devices(InspectionActivity screen) {
        return (InspectionDevicesListFragment) screen.getSupportFragmentManager().findFragmentByTag("InspectionDevicesListFragment");
    }

    private static int deviceRow(InspectionDevicesListFragment devices, String name) {
        List<InspectionSubTaskData> rows = devices.adapter.getItems();
        for (int i = 0; i < rows.size(); i++) {
            if (name.equals(rows.get(i).devName)) {
                return i;
            }
        }
        throw new AssertionError("no device " + name);
    }

    /** Taps a device, which opens its inspection. */
    private static InspectionDetailFragment openDevice(InspectionActivity screen, String name) {
        InspectionDevicesListFragment devices = devices(screen);
        clickItem(devices.recyclerView.getRecyclerView(), deviceRow(devices, name));
        return (InspectionDetailFragment) screen.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The shown row of a list, laid out on a phone-sized screen. */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        android.view.View root = list.getRootView();
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static String deviceText(InspectionActivity screen, String name) {
        InspectionDevicesListFragment devices = devices(screen);
        return text(row(devices.recyclerView.getRecyclerView(), deviceRow(devices, name)).itemView);
    }

    private static void menu(Activity screen, int id) {
        shadowOf(screen).clickMenuItem(id);
        settle();
    }

    /** Takes a photo with the camera the picker opens: the camera writes a picture to its output. */
    private static void takePhoto(Activity screen) throws Exception {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_camera).performClick();
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", new File(output.getPath()));
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        settle();
    }

    /** Skips the open device with a reason. */
    private static void skip(InspectionActivity screen, String reason) {
        menu(screen, R.id.menu_jump);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_jump_devices_content)).setText(reason);
        dialog.findViewById(R.id.tv_jump_devices_ok).performClick();
        settle();
    }

    /** Pulls a task list to refresh it from the server. */
    private static void pull(InspectionTaskListFragment list) {
        list.onRefresh();
        settle();
    }

    /**
     * Opens a grid item's screen; the main screen pauses behind it, as it does on a device (which
     * stops the main screen's locating).
     */
    private InspectionActivity open(String code) {
        InspectionActivity screen = openMenu(main, code);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        return screen;
    }

    @Test
    public void taskTabsAndTypeFilter() {
        InspectionActivity screen = open("1001007");
        assertTrue(text(screen).contains("待处理 | 已完成 | 已延期"));
        String pending = names(tab(screen, 0));
        assertTrue(pending, pending.contains("消防通道巡检") && pending.contains("电梯月检") && !pending.contains("水泵房巡检"));
        assertEquals("水泵房巡检 ", names(tab(screen, 2)));
        // 2 of the 7 pumps are checked: the ring of the task's row draws 28.57% as 29%.
        InspectionTaskListFragment list = tab(screen, 0);
        int at = 0;
        while (!"消防泵巡检".equals(list.adapter.getItems().get(at).taskName)) at++;
        android.view.View ring = row(list.recyclerView.getRecyclerView(), at).itemView.findViewById(R.id.task_progress);
        Canvas canvas = new Canvas(Bitmap.createBitmap(ring.getWidth(), ring.getHeight(), Bitmap.Config.ARGB_8888));
        ring.draw(canvas);
        assertEquals("29%", shadowOf(canvas).getDrawnTextEvent(0).text);

        menu(screen, R.id.menu_list_select);
        android.support.v4.app.DialogFragment filter = (android.support.v4.app.DialogFragment)
                screen.getSupportFragmentManager().findFragmentByTag("InspectionTaskSelectFragmentDialog");
        assertTrue(text(filter.getView()).contains("消防设备 | 电梯"));
        clickItem((RecyclerView) filter.getView().findViewById(R.id.recycler_select), 1);
        ((android.support.v7.widget.Toolbar) filter.getView().findViewById(R.id.toolbar)).getMenu()
                .performIdentifierAction(R.id.menu_control_edit_text_dialog_node, 0);
        settle();
        pending = names(tab(screen, 0));
        assertTrue(pending, pending.contains("电梯月检") && !pending.contains("消防通道巡检"));
        assertEquals(0, tab(screen, 2).adapter.getItemCount());
    }

    @Test
    public void auditConfirmAndTakeOver() {
        InspectionActivity screen = open("1001010");
        assertTrue(text(screen).contains("审核任务 | 待确认 | 待接班 | 已审核"));
        InspectionTaskListFragment confirm = tab(screen, 0);
        assertEquals("电梯巡检 ", names(confirm));
        row(confirm.recyclerView.getRecyclerView(), 0).itemView.findViewById(R.id.iv_call_phone).performClick();
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL + " tel:13800000004", call.getAction() + " " + call.getData());
        row(confirm.recyclerView.getRecyclerView(), 0).itemView.findViewById(R.id.btn_ok).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialogText().contains("审核确认"));
        dialog.findViewById(R.id.tv_ok).performClick();
        EditText opinion = (EditText) dialog.findViewById(R.id.inspection_confirm_check_text_content);
        assertEquals("请填写审核意见", opinion.getError());
        opinion.setText("设备运行正常");
        dialog.findViewById(R.id.tv_ok).performClick();
        settle();
        assertEquals(0, confirm.adapter.getItemCount());

        InspectionTaskListFragment takeOver = tab(screen, 1);
        assertEquals("配电房值班巡检 ", names(takeOver));
        row(takeOver.recyclerView.getRecyclerView(), 0).itemView.findViewById(R.id.btn_ok).performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialogText().contains("接班确认"));
        ((EditText) dialog.findViewById(R.id.inspection_confirm_check_text_content)).setText("已接班");
        dialog.findViewById(R.id.tv_ok).performClick();
        settle();
        assertEquals(0, takeOver.adapter.getItemCount());

        InspectionTaskListFragment audited = tab(screen, 2);
        pull(audited);
        String done = names(audited);
        assertTrue(done, done.contains("电梯巡检") && done.contains("配电房值班巡检"));
    }

    @Test
    public void inspectDevicesThenSyncUploadsResultsAndPhotos() throws Exception {
        InspectionActivity screen = open("1001007");
        openTask(screen, tab(screen, 0), "消防栓巡检");
        assertTrue(text(devices(screen).getView()).contains("1号消防栓"));

        InspectionDetailFragment device = openDevice(screen, "1号消防栓");
        int first = 0;
        while (!(device.items.get(first) instanceof InspectionSubTaskItemData)) first++;
        assertEquals("", text(row(device.detailRecycler, first).itemView.findViewById(R.id.tv_detail_sub_standard_title_tip)));
        menu(screen, R.id.menu_all_select);
        // The row that showed no result for the unchecked item shows the one select all sets.
        assertEquals("正常 | ", text(row(device.detailRecycler, first).itemView.findViewById(R.id.tv_detail_sub_standard_title_tip)));
        menu(screen, R.id.menu_camera);
        takePhoto(screen);
        screen.onBackPressed();
        settle();
        assertTrue(dialogText().contains("检查项目已全部完成"));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_call_phone_call).performClick();
        settle();
        openDevice(screen, "2号消防栓");
        skip(screen, "消防栓更换中");
        assertTrue(deviceText(screen, "1号消防栓").contains("完成"));
        assertTrue(deviceText(screen, "2号消防栓").contains("跳检"));

        screen.onBackPressed();
        settle();
        InspectionTaskListFragment pending = tab(screen, 0);
        clickSubmit(pending, "消防栓巡检");
        syncFromPendingList(screen);
        assertTrue(waitFor(() -> {
            pull(tab(screen, 0));
            return !names(tab(screen, 0)).contains("消防栓巡检");
        }));

        InspectionActivity audit = open("1001010");
        openTask(audit, tab(audit, 0), "消防栓巡检");
        assertTrue(deviceText(audit, "2号消防栓").contains("跳检"));
        InspectionDetailFragment detail = openDevice(audit, "1号消防栓");
        InspectionAdvertisementData photos = (InspectionAdvertisementData) detail.items.get(0);
        assertEquals(1, photos.picData.size());
        assertTrue(photos.picData.get(0).picUrl, photos.picData.get(0).picUrl.startsWith("http://"));
        // The watermarked photo keeps the camera's 48 px height.
        assertEquals(48, ImageIO.read(new java.net.URL(photos.picData.get(0).picUrl)).getHeight());
    }

    private static void clickSubmit(InspectionTaskListFragment list, String name) {
        List<InspectionTaskData> tasks = list.adapter.getItems();
        for (int i = 0; i < tasks.size(); i++) {
            if (name.equals(tasks.get(i).taskName)) {
                android.view.View submit = row(list.recyclerView.getRecyclerView(), i).itemView.findViewById(R.id.btn_ok);
                assertEquals("提交 | ", text(submit));
                submit.performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("no task " + name);
    }

    /**
     * Pulls the pending list, which refuses while results wait, follows its "去同步" to the offline
     * screen, starts the sync there and runs the service the app asked for, as the system would.
     */
    private static void syncFromPendingList(InspectionActivity screen) {
        pull(tab(screen, 0));
        assertTrue(text(screen).contains("有待同步数据，请联网同步后刷新"));
        screen.findViewById(android.support.design.R.id.snackbar_action).performClick();
        OffLineActivity offLine = start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        offLine.findViewById(R.id.offline_btn).performClick();
        Intent service;
        do {
            service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!service.getComponent().getClassName().equals(SyncIntentService.class.getName()));
        Robolectric.buildIntentService(SyncIntentService.class, service).create().handleIntent().destroy();
        settle();
    }

    @Test
    public void syncNotifiesTaskSyncedOnAnotherDevice() {
        InspectionActivity screen = open("1001007");
        openTask(screen, tab(screen, 0), "电梯日检");
        openDevice(screen, "1号电梯");
        menu(screen, R.id.menu_all_select);
        screen.onBackPressed();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_call_phone_call).performClick();
        settle();
        screen.onBackPressed();
        settle();
        InspectionTaskData another = new InspectionTaskData();
        another.taskId = "IT3";
        another.timeFlag = "1";
        another.status = "1";
        assertEquals("1", ServiceGenerator.create(PropertyApi.class).uploadCheckTask(RequestFactory.buildInspectionTaskRequest(
                "C001", "S001", Collections.singletonList(another))).toBlocking().first().getBody().getList().get(0).flag);

        syncFromPendingList(screen);
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(waitFor(() -> !shadowOf(notifications).getAllNotifications().isEmpty()));
        assertEquals("您有1条巡检任务同步失败\n失败原因：已在其它设备中同步", shadowOf(notifications).getAllNotifications().get(0)
                .extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void unsyncedResultsBlockRefresh() {
        InspectionActivity screen = open("1001007");
        openTask(screen, tab(screen, 0), "消防通道巡检");
        openDevice(screen, "2号通道门");
        skip(screen, "通道施工");
        devices(screen).onRefresh();
        settle();
        assertTrue(text(screen).contains("有待同步数据，请联网同步后刷新"));
        screen.onBackPressed();
        settle();
        pull(tab(screen, 0));
        assertTrue(text(screen).contains("有待同步数据，请联网同步后刷新 | 去同步"));
    }

    @Test
    public void skipNeedsReasonAndCanBeCancelled() {
        InspectionActivity screen = open("1001007");
        openTask(screen, tab(screen, 0), "消防通道巡检");
        openDevice(screen, "2号通道门");
        menu(screen, R.id.menu_jump);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_jump_devices_ok).performClick();
        assertEquals("跳检原因不能为空！", ((EditText) dialog.findViewById(R.id.et_jump_devices_content)).getError());
        ((EditText) dialog.findViewById(R.id.et_jump_devices_content)).setText("通道施工");
        dialog.findViewById(R.id.tv_jump_devices_ok).performClick();
        settle();
        assertTrue(deviceText(screen, "2号通道门").contains("跳检"));

        InspectionDetailFragment detail = openDevice(screen, "2号通道门");
        assertTrue(text(detail.getView()).contains("通道施工"));
        menu(screen, R.id.menu_cancel_jump);
        String row = deviceText(screen, "2号通道门");
        assertTrue(row, row.contains("进行中") && !row.contains("跳检"));
    }

    @Test
    public void checkInRecordsDistanceToDevice() {
        InspectionActivity screen = open("1001007");
        openTask(screen, tab(screen, 0), "消防通道巡检");
        assertTrue(deviceText(screen, "1号通道门").contains("签到"));
        InspectionDetailFragment detail = openDevice(screen, "1号通道门");
        TextView lastCheckIn = view(screen, R.id.tv_controls_container);
        assertEquals("无签到记录!", lastCheckIn.getText().toString());
        view(screen, R.id.btn_check_in).performClick();
        settle();
        // The device stands at 30.275, 120.156; the location fix is 30.274, 120.155.
        assertTrue(text(screen).contains("离设备距离147米"));
        assertEquals("上次147米", lastCheckIn.getText().toString());
        screen.onBackPressed();
        settle();
        assertFalse(deviceText(screen, "1号通道门").contains("签到"));
    }

    @Test
    public void reportEventHandsDeviceToReportScreen() {
        InspectionActivity screen = open("1001007");
        openTask(screen, tab(screen, 0), "消防通道巡检");
        openDevice(screen, "1号通道门");
        menu(screen, R.id.menu_report);
        Intent report = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(1, report.getIntExtra("state", 0));
        assertEquals("IT6", report.getStringExtra("TaskId"));
        assertEquals("ST7", report.getStringExtra("subTaskId"));
        assertNotNull(start(report));
    }

    @Test
    public void scanDeviceQrOpensItsTask() throws Exception {
        InspectionActivity screen = open("1001007");
        tab(screen, 0);
        scan(screen, "{\"EQUIP_ID\":\"DEV7\",\"EQUIP_NAME\":\"door1\"}");
        assertTrue(waitFor(() -> devices(screen) != null));
        assertTrue(text(devices(screen).getView()).contains("消防通道巡检"));
        screen.onBackPressed();
        settle();
        scan(screen, "{\"EQUIP_ID\":\"DEV9\",\"EQUIP_NAME\":\"door9\"}");
        assertTrue(text(screen).contains("此设备没有要处理的巡检任务！"));
    }

    /** Scans a QR code of this text with the scanner the scan item opens. */
    private static void scan(InspectionActivity screen, String code) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xffffff);
            }
        }
        File picture = File.createTempFile("qrcode", ".png");
        ImageIO.write(image, "png", picture);
        System.setProperty("scanner.picture", picture.getPath());
        menu(screen, R.id.menu_scan);
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        CaptureActivity scanner = start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(waitFor(scanner::isFinishing));
        shadowOf(screen).receiveResult(request, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(scanner);
        settle();
    }

    @Test
    public void taskMapShowsDeviceAndRoute() throws Exception {
        InspectionActivity screen = open("1001007");
        openTask(screen, tab(screen, 0), "消防通道巡检");
        menu(screen, R.id.menu_map);
        InspectionBaiduFragment map = (InspectionBaiduFragment) screen.getSupportFragmentManager().findFragmentByTag("baidu");
        BaiduMap baiduMap = ((SupportMapFragment) map.getChildFragmentManager().findFragmentById(R.id.fragment_map)).getMapView().getMap();
        Field overlays = BaiduMap.class.getDeclaredField("overlays");
        overlays.setAccessible(true);
        List<?> shown = (List<?>) overlays.get(baiduMap);
        // The device's marker, then the route's line with its start and end markers.
        assertEquals(4, shown.size());
        assertEquals(30.275, ((Marker) shown.get(0)).getPosition().latitude, 1e-9);
        // The route's start and end lie, like its waypoints, at latitude 40, longitude 116.
        assertEquals(40.051244, ((Marker) shown.get(2)).getPosition().latitude, 1e-9);
        assertEquals(116.287458, ((Marker) shown.get(3)).getPosition().longitude, 1e-9);
    }

    @Test
    public void nfcTagOpensPatrolScreen() {
        // The phone is on vibrate: the scan screen then loads no beep.
        ((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        Intent tag = new Intent(NfcAdapter.ACTION_TAG_DISCOVERED);
        assertEquals(ScanOrNFCActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(tag, 0).activityInfo.name);
        tag.setClassName(RuntimeEnvironment.getApplication(), ScanOrNFCActivity.class.getName());
        tag.putExtra(NfcAdapter.EXTRA_TAG, Tag.createMockTag(new byte[] {0x0a, 0x0b, 0x0c, 0x0d}, new int[0], new Bundle[0], 0L));
        start(tag);
        assertEquals("巡更点：0A0B0C0D", toast());
    }
}
