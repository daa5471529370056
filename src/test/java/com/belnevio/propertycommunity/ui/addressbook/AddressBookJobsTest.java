package com.belnevio.propertycommunity.ui.addressbook;

import static com.belnevio.propertycommunity.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.TCApplication;
import com.belnevio.propertycommunity.data.model.response.AddressBook;
import com.belnevio.propertycommunity.data.model.response.AddressDepartment;
import com.belnevio.propertycommunity.ui.base.ListAdapter;
import com.belnevio.propertycommunity.ui.gd.GdDetailActivity;
import com.belnevio.propertycommunity.ui.main.MainActivity;
import com.belnevio.propertycommunity.ui.qualityrectify.QualityRectifyDetailActivity;
import com.belnevio.propertycommunity.ui.qualityrectify.QualityRectifyDetailFragment;
import com.belnevio.propertycommunity.ui.report.MyReportActivity;
import com.belnevio.propertycommunity.ui.report.MyReportFragment;
import com.belnevio.propertycommunity.ui.report.ReportWaitingActivity;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.EventSubscribe;

/**
 * The address book as 张伟 (13800000001) of company C001 sees it: colleagues 李娜
 * (客服部), 张伟 and 赵敏 (工程部, with the sub-department 工程一组).
 */
@RunWith(RobolectricTestRunner.class)
public class AddressBookJobsTest {

    /** Whether the screen shows the words, now or once a message queued before them has gone. */
    static boolean says(Activity screen, String words) {
        return waitFor(() -> text(screen).contains(words));
    }

    /** What the app's event bus carries while a test runs. */
    public static class Bus {
        public final List<Object> events = new ArrayList<>();

        @EventSubscribe
        public void on(Object event) {
            events.add(event);
        }
    }

    /** The address book as another screen opens it in a mode, with the mode's extras. */
    static Activity open(AddressTypeEnum mode, String... extras) throws Exception {
        MainActivity main = loginToMain(PHONE, PASSWORD);
        Bundle bundle = new Bundle();
        bundle.putSerializable("addresstype_enum", mode);
        for (int i = 0; i < extras.length; i += 2) {
            bundle.putString(extras[i], extras[i + 1]);
        }
        return start(new Intent(main, AddressActivity.class).putExtra("extra_bundle", bundle));
    }

    /** The list of the colleagues (0) or departments (1) tab. */
    static RecyclerView tab(Activity book, int position) {
        ((ViewPager) view(book, R.id.activity_address_viewpager)).setCurrentItem(position);
        settle();
        View page = ((FragmentActivity) book).getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + R.id.activity_address_viewpager + ":" + position).getView();
        return ((PullLoadMoreRecyclerView) page.findViewById(R.id.fragment_address_list_recyclerView)).getRecyclerView();
    }

    static RecyclerView list(Activity screen, int id) {
        return ((PullLoadMoreRecyclerView) view(screen, id)).getRecyclerView();
    }

    /** The names a list of contacts or departments holds, in its order. */
    static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (Object item : ((ListAdapter<List<?>>) list.getAdapter()).getItems()) {
            names.add(item instanceof AddressBook ? ((AddressBook) item).getStaffName() : ((AddressDepartment) item).name);
        }
        return names;
    }

    /** Types the keyword into the screen's search box and presses the keyboard's search key. */
    static void search(Activity screen, int box, String keyword) {
        EditText edit = view(screen, box);
        edit.setText(keyword);
        edit.requestFocus();
        shadowOf(screen).setCurrentFocus(edit);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void colleaguesAreGroupedAToZByThePinyinOfTheirNames() throws Exception {
        Activity book = openMenu(loginToMain(PHONE, PASSWORD), "1001005");
        assertTrue(text(book).startsWith("通讯录(3人)"));
        RecyclerView colleagues = tab(book, 0);
        assertEquals(List.of("李娜", "张伟", "赵敏"), names(colleagues));
        AddressBookAdapter adapter = (AddressBookAdapter) colleagues.getAdapter();
        assertEquals('L', adapter.getHeaderId(0));
        assertEquals('Z', adapter.getHeaderId(1));
        assertEquals('Z', adapter.getHeaderId(2));
        assertEquals(1, adapter.getPositionForSection('Z'));
        assertEquals(-1, adapter.getPositionForSection('W'));
    }

    @Test
    public void departmentsOpenOntoSubDepartmentsAndMembers() throws Exception {
        Activity book = openMenu(loginToMain(PHONE, PASSWORD), "1001005");
        clickItem(tab(book, 1), 0);
        Activity department = screen();
        assertTrue(says(department, "全公司 〉工程部 | 工程一组 | 0人 | 张伟 | 经理-张伟"));
        assertEquals(List.of("工程一组", "张伟", "赵敏"), names(page(department)));
        clickItem(page(department), 0);
        assertTrue(says(department, "全公司 〉工程部 〉工程一组 | 没有找到联系人"));
        department.onBackPressed();
        settle();
        clickItem(page(department), 2);
        assertEquals(List.of("赵敏"), names(page(department)));
        assertNotEquals(View.VISIBLE, ((ViewGroup) view(department, R.id.container)).getChildAt(0).getVisibility()); // 工程部 under 赵敏
        clickItem(page(department), 0);
        assertTrue(text(screen()).contains("维修工-工程部 | 发邮件 | 赵敏"));
    }

    /** The list on the department screen's top page. */
    static RecyclerView page(Activity department) {
        FragmentManager pages = ((FragmentActivity) department).getSupportFragmentManager();
        return ((PullLoadMoreRecyclerView) pages.findFragmentById(R.id.container).getView()
                .findViewById(R.id.fragment_address_department_recyclerView)).getRecyclerView();
    }

    @Test
    public void searchFindsColleaguesAndKeepsItsHistory() throws Exception {
        Activity book = openMenu(loginToMain(PHONE, PASSWORD), "1001005");
        click(book, R.id.activity_address_layout);
        Activity search = screen();
        assertEquals(0, list(search, R.id.activity_address_recyclerview).getAdapter().getItemCount());
        search(search, R.id.activity_address_edittext, "李");
        Activity results = screen();
        assertEquals(List.of("李娜"), names(list(results, R.id.fragment_address_search_result_recyclerView)));
        search(results, R.id.activity_address_search_result_edittext, "王");
        assertTrue(says(results, "没有找到联系人"));
        search(results, R.id.activity_address_search_result_edittext, "1380000000");
        assertEquals(List.of("张伟", "李娜", "赵敏"), names(list(results, R.id.fragment_address_search_result_recyclerView)));

        click(book, R.id.activity_address_layout);
        Activity again = screen();
        assertTrue(says(again, "清除历史记录 | 李 | 取消"));
        click(again, R.id.activity_address_clear_history);
        assertEquals(0, list(again, R.id.activity_address_recyclerview).getAdapter().getItemCount());
    }

    @Test
    public void theContactCardCallsAndMails() throws Exception {
        Activity book = openMenu(loginToMain(PHONE, PASSWORD), "1001005");
        clickItem(tab(book, 0), 0);
        Activity card = screen();
        assertTrue(says(card, "客服-客服部 | 发邮件 | 李娜 | 打电话"));
        assertEquals(R.drawable.woman_icon, shadowOf(((TextView) view(card, R.id.contacts_detail_name)).getCompoundDrawables()[2]).getCreatedFromResId());
        click(card, R.id.contacts_detail_phone_icon);
        dialog().findViewById(R.id.dialog_call_phone_call).performClick();
        assertEquals("tel:13800000002", asked().getDataString());
        click(card, R.id.contacts_detail_email_icon);
        assertTrue(dialogText().contains("确认给李娜发送电子邮件吗?"));
        dialog().findViewById(R.id.dialog_call_phone_call).performClick();
        settle();
        assertTrue(says(card, "你的手机没有安装邮件类应用！！"));

        for (String type : new String[]{"1", "0"}) {
            Activity byCode = start(new Intent(card, AddressBookDetailActivity.class).putExtra("code", "zhaomin").putExtra("type", type));
            assertTrue(says(byCode, "维修工-工程部 | 发邮件 | 赵敏"));
        }
    }

    /** The hand-backs stay in static fields, which the screens that asked would clear. */
    @After
    public void clearHandBacks() {
        MyReportFragment.selectedAddressBook = null;
        GdDetailActivity.selectedAddressBook = null;
        QualityRectifyDetailFragment.turnToSendData = null;
    }

    /** Each mode's hand-back, at the address book's edge: what the screen that asked gets. */
    @Test
    public void eachModeHandsThePickedColleagueBack() throws Exception {
        Bus bus = new Bus();
        TCApplication.getInstance(RuntimeEnvironment.getApplication()).getAppComponent().getCache().register(bus);

        clickItem(tab(open(AddressTypeEnum.REPORT), 0), 0);
        assertEquals("lina", MyReportFragment.selectedAddressBook.getCode());
        assertEquals(MyReportActivity.class.getName(), asked().getComponent().getClassName());

        clickItem(tab(open(AddressTypeEnum.GD_ASSIGN), 0), 2);
        assertEquals("zhaomin", GdDetailActivity.selectedAddressBook.getCode());
        assertEquals(GdDetailActivity.class.getName(), asked().getComponent().getClassName());
        assertEquals(List.of("lina", "zhaomin"), List.of(((AddressBook) bus.events.get(0)).getCode(), ((AddressBook) bus.events.get(1)).getCode()));

        clickItem(tab(open(AddressTypeEnum.GD_TRANSFER, "repairreason", "水管漏水"), 0), 0);
        assertTrue(dialogText().contains("水管漏水 | 转派给李娜"));
        dialog().findViewById(R.id.gd_transfer_confirm_btn).performClick();
        assertTrue(dialog().isShowing());
        ((EditText) dialog().findViewById(R.id.gd_transfer_reason)).setText("需客服跟进");
        dialog().findViewById(R.id.gd_transfer_confirm_btn).performClick();
        Bundle transfer = (Bundle) bus.events.get(2);
        assertEquals("需客服跟进", transfer.getString("transferReason"));
        assertEquals("lina", ((AddressBook) transfer.getSerializable("AddressBook")).getCode());
        assertEquals(GdDetailActivity.class.getName(), asked().getComponent().getClassName());

        clickItem(tab(open(AddressTypeEnum.QUALITY_RECTIFY, "changeCount", "2"), 0), 2);
        assertTrue(dialogText().contains("确认提交2项整改内容，并将工单转派给赵敏?"));
        dialog().findViewById(R.id.dialog_quality_rectify_turntosend_confrim).performClick();
        assertEquals("转派原因不能为空！", toast());
        ((EditText) dialog().findViewById(R.id.dialog_quality_rectify_turntosend_edittext)).setText("整改完成");
        dialog().findViewById(R.id.dialog_quality_rectify_turntosend_confrim).performClick();
        assertEquals("zhaomin", QualityRectifyDetailFragment.turnToSendData.getStaffCode());
        assertEquals("整改完成", QualityRectifyDetailFragment.turnToSendData.getReason());
        assertEquals(QualityRectifyDetailActivity.class.getName(), asked().getComponent().getClassName());

        Activity turn = open(AddressTypeEnum.REPORT_TURN, "postId", "R2", "reportType", "安全隐患");
        clickItem(tab(turn, 0), 0);
        ((EditText) dialog().findViewById(R.id.dialog_turntosend_edittext)).setText("仍由客服处理");
        dialog().findViewById(R.id.dialog_turntosend_people).performClick();
        settle();
        assertEquals(ReportWaitingActivity.class.getName(), asked().getComponent().getClassName());
    }

    @Test
    public void turningToOneselfIsRefused() throws Exception {
        Activity transfer = open(AddressTypeEnum.GD_TRANSFER);
        clickItem(tab(transfer, 0), 1);
        assertTrue(says(transfer, "不能转派给自己"));
        assertFalse(dialog() != null && dialog().isShowing());

        Activity turn = open(AddressTypeEnum.REPORT_TURN, "postId", "R2", "reportType", "安全隐患");
        clickItem(tab(turn, 1), 0);
        Activity department = screen();
        clickItem(page(department), 1);
        dialog().dismiss();
        clickItem(page(department), 0);
        ((EditText) dialog().findViewById(R.id.dialog_turntosend_edittext)).setText("自己处理");
        dialog().findViewById(R.id.dialog_turntosend_people).performClick();
        settle();
        assertTrue(says(department, "不能转派给自己！"));
        for (Intent intent = asked(); intent != null; intent = asked()) {
            assertNotEquals(ReportWaitingActivity.class.getName(), intent.getComponent().getClassName());
        }
    }
}
