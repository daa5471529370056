package com.belnevio.propertycommunity.ui.callcenter;

import static com.belnevio.propertycommunity.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.SyncIntentService;
import com.belnevio.propertycommunity.data.helper.DbOpenHelper;
import com.belnevio.propertycommunity.data.model.response.ServiceControlContactsListData;
import com.belnevio.propertycommunity.data.model.response.ServiceControlWhiteNodeData;
import com.belnevio.propertycommunity.ui.callcenter.media.MediaPlayerService;
import com.belnevio.propertycommunity.ui.callcenter.record.CallRecordRequestService;
import com.belnevio.propertycommunity.ui.main.MainActivity;
import com.belnevio.propertycommunity.ui.repair.RepairActivity;
import com.belnevio.propertycommunity.ui.report.MyReportActivity;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.MediaPlayerManager;
import unnamed.PropertyApi;
import unnamed.RequestFactory;
import unnamed.ServiceGenerator;

/**
 * The call centre's jobs from the main grid, against the stand-in server. Robolectric's
 * phone, microphone, network and media player stand in for the device.
 */
@RunWith(RobolectricTestRunner.class)
public class CallCentreJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private PhoneCallCenterActivity centre;

    /**
     * Logs in, lets the player service bind as the system would, and opens the call centre. The
     * player's process-wide manager starts empty, as in a new process.
     */
    private MainActivity openCallCentre() throws Exception {
        Field manager = MediaPlayerManager.class.getDeclaredField("instance");
        manager.setAccessible(true);
        manager.set(null, null);
        MainActivity main = loginToMain(PHONE, PASSWORD);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MediaPlayerService.class),
                Robolectric.buildService(MediaPlayerService.class).create().get().onBind(null));
        centre = openMenu(main, "1001012");
        return main;
    }

    private Fragment screen() {
        return centre.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private RecyclerView list() {
        return ((PullLoadMoreRecyclerView) screen().getView().findViewById(R.id.recycler_view)).getRecyclerView();
    }

    private <T> List<T> rows() {
        return (List<T>) ((com.belnevio.propertycommunity.ui.base.ListAdapter) list().getAdapter()).getItems();
    }

    /** The ids of the list's rows. */
    private List<String> ids() throws Exception {
        List<String> ids = new ArrayList<>();
        for (Object row : rows()) ids.add((String) row.getClass().getField("id").get(row));
        return ids;
    }

    /** Taps the view of the list row of the record or white-list entry. */
    private void tapRow(String rowId, int id) throws Exception {
        list().scrollToPosition(ids().indexOf(rowId));
        settle();
        tap(list().findViewHolderForAdapterPosition(ids().indexOf(rowId)).itemView.findViewById(id));
    }

    private void tap(View view) {
        view.performClick();
        settle();
    }

    private void menu(int id) {
        shadowOf(centre).clickMenuItem(id);
        settle();
    }

    private static List<ServiceControlWhiteNodeData> serverWhiteList() {
        return ServiceGenerator.createService(PropertyApi.class)
                .getWhiteList(RequestFactory.buildWhiteNodeQueryRequest("S001", "")).toBlocking().first().getBody().getList();
    }

    private static List<String> numbers(List<ServiceControlWhiteNodeData> nodes) {
        List<String> numbers = new ArrayList<>();
        for (ServiceControlWhiteNodeData node : nodes) numbers.add(node.telNo);
        return numbers;
    }

    @Test
    public void callRecordsCallBackAndWhiteList() throws Exception {
        openCallCentre();
        assertTrue(ids().containsAll(Arrays.asList("PR1", "PR2")));
        ServiceControlContactsListData record = this.<ServiceControlContactsListData>rows().get(ids().indexOf("PR2"));
        assertEquals("林女士 女 13900000002 翠园2幢3单元502", record.username + " " + record.gender + " " + record.telNo + " " + record.address);

        int listed = serverWhiteList().size();
        tapRow("PR2", R.id.tv_white_node);
        assertTrue(numbers(serverWhiteList()).contains("13900000002"));
        tapRow("PR2", R.id.tv_white_node);
        assertTrue(text(centre).contains("已经在了哦"));
        assertEquals(listed + 1, serverWhiteList().size());

        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        tapRow("PR1", R.id.tv_call);
        Intent call = nextIntent();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000001", call.getDataString());

        ((MyServiceControlFragment) screen()).onRefresh();
        settle();
        assertTrue(ids().containsAll(Arrays.asList("PR1", "PR2")));
    }

    @Test
    public void recordDetailTabsNoteAndMenus() throws Exception {
        openCallCentre();
        tapRow("PR2", R.id.top_view);
        assertTrue(text(centre).contains("林女士") && text(centre).contains("咨询物业费"));

        tap(centre.findViewById(R.id.iv_call_person_play));
        assertTrue(text(centre).contains("没有录音文件"));

        Fragment base = screen().getChildFragmentManager().getFragments().get(0);
        tap(centre.findViewById(R.id.tv_call_person_edit));
        DialogFragment edit = (DialogFragment) base.getFragmentManager().findFragmentByTag("MyServiceControlEditTextFragmentDialog");
        Toolbar bar = edit.getView().findViewById(R.id.toolbar);
        bar.getMenu().performIdentifierAction(R.id.menu_control_edit_text_dialog_node, 0);
        settle();
        assertTrue(text(edit.getDialog().getWindow().getDecorView()).contains("在写点什么吧"));
        ((EditText) edit.getView().findViewById(R.id.et_dialog_content)).setText("已转工程部");
        bar.getMenu().performIdentifierAction(R.id.menu_control_edit_text_dialog_node, 0);
        settle();
        assertFalse(edit.isAdded());
        assertTrue(text(centre).contains("已转工程部"));

        ViewPager tabs = centre.findViewById(R.id.viewpager);
        tabs.setCurrentItem(2);
        settle();
        assertTrue(text(centre).contains("欠费总额：300元"));
        tabs.setCurrentItem(3);
        settle();
        assertTrue(text(centre).contains("门窗维修"));

        menu(R.id.menu_repair);
        Intent repair = nextIntent();
        assertEquals(RepairActivity.class.getName(), repair.getComponent().getClassName());
        assertEquals("13900000002", repair.getStringExtra("telNo"));
        menu(R.id.menu_complaint);
        Intent report = nextIntent();
        assertEquals(MyReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(2, report.getIntExtra("state", 0));
        assertEquals("13900000002", report.getStringExtra("telNo"));

        // 陈先生 has no bills: his fees are his own, not another owner's.
        centre.onBackPressed();
        back(centre);
        tapRow("PR1", R.id.top_view);
        ((ViewPager) centre.findViewById(R.id.viewpager)).setCurrentItem(2);
        settle();
        assertTrue(text(centre).contains("欠费总额：0元"));
    }

    /** Types into the white list's add dialog and confirms it. */
    private void addWhiteNode(String number, String name) {
        menu(R.id.menu_control_white_node);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_service_control_white_node_phone)).setText(number);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_service_control_white_node_text)).setText(name);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
    }

    @Test
    public void whiteListRefusesDuplicates() throws Exception {
        openCallCentre();
        menu(R.id.menu_control_setting);
        tap(centre.findViewById(R.id.service_control_setting_white_node));
        assertTrue(numbers(this.<ServiceControlWhiteNodeData>rows()).contains("13900000009"));
        int listed = serverWhiteList().size();

        addWhiteNode("", "物业前台");
        assertEquals("电话号码不能为空！", String.valueOf(((EditText) ShadowDialog.getLatestDialog()
                .findViewById(R.id.et_service_control_white_node_phone)).getError()));
        ShadowDialog.getLatestDialog().dismiss();
        addWhiteNode("13900000008", "物业前台");
        assertTrue(numbers(serverWhiteList()).contains("13900000008"));
        assertEquals(listed + 1, rows().size());

        addWhiteNode("13900000008", "前台");
        assertTrue(text(centre).contains("该号码已在白名单中"));
        assertEquals(listed + 1, serverWhiteList().size());

        tapRow("W1", R.id.tv_delete);
        assertFalse(numbers(serverWhiteList()).contains("13900000009"));
        assertEquals(listed, rows().size());
        assertFalse(numbers(this.<ServiceControlWhiteNodeData>rows()).contains("13900000009"));
    }

    /** The started service of the class, created and started as the system would. */
    private <T extends Service> T runService(Class<T> cls) {
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            if (intent.getComponent().getClassName().equals(cls.getName())) {
                return Robolectric.buildService(cls, intent).create().startCommand(0, 1).get();
            }
        }
        throw new AssertionError("not started: " + cls.getSimpleName());
    }

    private static List<String[]> phoneRecords() {
        List<String[]> rows = new ArrayList<>();
        DbOpenHelper db = new DbOpenHelper(RuntimeEnvironment.getApplication());
        Cursor cursor = db.getReadableDatabase().rawQuery("SELECT telNo, recordType, file FROM phoneRecord ORDER BY id", null);
        while (cursor.moveToNext()) rows.add(new String[] {cursor.getString(0), cursor.getString(1), cursor.getString(2)});
        cursor.close();
        db.close();
        return rows;
    }

    private void network(int type) {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    private static List<ServiceControlContactsListData> serverRecords() {
        return ServiceGenerator.createService(PropertyApi.class)
                .getPhoneRecordList(RequestFactory.buildContactsRequest("C001", "S001", "")).toBlocking().first().getBody().getList();
    }

    @Test
    public void recordedCallsUploadOnWifiOnlyWhenAsked() throws Exception {
        MainActivity main = openCallCentre();
        int before = serverRecords().size();
        menu(R.id.menu_control_setting);
        MyServiceControlSettingFragment settings = (MyServiceControlSettingFragment) screen();
        tap(settings.record);
        String[] asked = shadowOf(centre).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.RECORD_AUDIO, asked[0]);
        assertFalse(settings.record.isChecked());
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.PROCESS_OUTGOING_CALLS, Manifest.permission.MODIFY_AUDIO_SETTINGS);
        settings.onRequestPermissionsResult(0x7D, asked, new int[asked.length]);
        tap(settings.audio);
        tap(settings.wifi);
        assertTrue(settings.record.isChecked() && settings.audio.isChecked() && settings.wifi.isChecked());

        // The call watcher that the call centre started; Robolectric's phone stands in for the device.
        CallRecordRequestService watcher = runService(CallRecordRequestService.class);
        TelephonyManager phone = (TelephonyManager) watcher.getSystemService(Context.TELEPHONY_SERVICE);
        AudioManager audio = (AudioManager) watcher.getSystemService(Context.AUDIO_SERVICE);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, "13900000002");
        settle();
        assertEquals("林女士 | 翠园2幢3单元502 | 关闭 | ", dialogText());
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_OFFHOOK, null);
        assertTrue(audio.isSpeakerphoneOn());
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE, null);
        assertFalse(audio.isSpeakerphoneOn());
        assertEquals("", dialogText());
        app.sendBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, "13900000001"));
        settle();
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_OFFHOOK, null);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE, null);
        List<String[]> recorded = phoneRecords();
        assertEquals("13900000002 来电", recorded.get(0)[0] + " " + recorded.get(0)[1]);
        assertEquals("13900000001 去电", recorded.get(1)[0] + " " + recorded.get(1)[1]);
        for (String[] row : recorded) {
            try (FileOutputStream out = new FileOutputStream(row[2])) {
                out.write(new byte[] {1, 2, 3}); // what the microphone would have written
            }
        }

        // Leaving the main screen starts the sync: nothing goes up over mobile data, all on Wi-Fi.
        network(ConnectivityManager.TYPE_MOBILE);
        main.onBackPressed();
        runService(SyncIntentService.class);
        settle();
        assertEquals(2, phoneRecords().size());
        assertEquals(before, serverRecords().size());
        network(ConnectivityManager.TYPE_WIFI);
        main.onBackPressed();
        runService(SyncIntentService.class);
        assertTrue(waitFor(() -> phoneRecords().isEmpty()));
        List<ServiceControlContactsListData> onServer = serverRecords();
        assertEquals(before + 2, onServer.size());
        ServiceControlContactsListData uploaded = onServer.get(before).telNo.equals("13900000002") ? onServer.get(before) : onServer.get(before + 1);
        assertEquals("林女士 翠园2幢3单元502 来电", uploaded.username + " " + uploaded.address + " " + uploaded.recordtype);

        // The uploaded recording plays in the record's detail.
        centre.onBackPressed();
        settle();
        ((MyServiceControlFragment) screen()).onRefresh();
        settle();
        assertEquals(before + 2, rows().size());
        tapRow(uploaded.id, R.id.top_view);
        String url = ServiceGenerator.createService(PropertyApi.class).getPhoneRecordDetail(
                RequestFactory.createServiceDetailRequest("C001", uploaded.id)).toBlocking().first().getBody().getData().url;
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(3000, 0));
        tap(centre.findViewById(R.id.iv_call_person_play));
        assertTrue(MediaPlayerManager.getService().isPlaying());
        assertTrue(text(centre).contains("正在播放"));
    }
}
