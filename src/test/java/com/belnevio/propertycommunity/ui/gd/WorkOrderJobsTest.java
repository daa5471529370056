package com.belnevio.propertycommunity.ui.gd;

import static com.belnevio.propertycommunity.AppDriver.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.belnevio.propertycommunity.AppDriver;
import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.OrderListresultData;
import com.belnevio.propertycommunity.ui.addressbook.AddressListFragment;
import com.belnevio.propertycommunity.ui.main.MainActivity;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Work orders from the main screen's menus, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class WorkOrderJobsTest {
    private MainActivity main;

    @Before
    public void logIn() throws Exception {
        main = loginToMain(PHONE, PASSWORD);
    }

    /** The list page of a category ("0" all, "1" pending, "2" done, "5" key, "3"/"4" to / assigned). */
    static GdListViewFragment tab(Activity screen, String category) {
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (f instanceof GdListViewFragment && category.equals(f.getArguments().getString("category"))) {
                return (GdListViewFragment) f;
            }
        }
        throw new AssertionError("no tab " + category);
    }

    /** "repairid:state" of each row, e.g. "1002:2 1003:4 ". */
    static String rows(GdListViewFragment tab) {
        StringBuilder out = new StringBuilder();
        List<OrderListresultData> items = ((GdAdapter) tab.mListView.getRecyclerView().getAdapter()).getItems();
        for (int i = 0; items != null && i < items.size(); i++) {
            out.append(items.get(i).repairid).append(':').append(items.get(i).repairState).append(' ');
        }
        return out.toString();
    }

    /** The row of an order, laid out. */
    static View row(GdListViewFragment tab, String repairId) {
        RecyclerView list = tab.mListView.getRecyclerView();
        List<OrderListresultData> items = ((GdAdapter) list.getAdapter()).getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).repairid.equals(repairId)) {
                return AppDriver.row(list, i);
            }
        }
        throw new AssertionError("no row " + repairId + " in " + rows(tab));
    }

    static void rowButton(GdListViewFragment tab, String repairId, int button) {
        View view = row(tab, repairId).findViewById(button);
        assertEquals(View.VISIBLE, view.getVisibility());
        view.performClick();
        settle();
    }

    static void pullToRefresh(GdListViewFragment tab) {
        tab.onRefresh();
        settle();
    }

    static void dialogClick(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        settle();
    }

    static void dialogType(int id, String text) {
        ((EditText) ShadowDialog.getLatestDialog().findViewById(id)).setText(text);
    }

    static View popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView();
    }

    /** The colleagues tab of the address book. */
    static RecyclerView colleagues(Activity book) {
        for (Fragment f : ((FragmentActivity) book).getSupportFragmentManager().getFragments()) {
            if (f instanceof AddressListFragment) {
                return ((PullLoadMoreRecyclerView) f.getView().findViewById(R.id.fragment_address_list_recyclerView)).getRecyclerView();
            }
        }
        throw new AssertionError("no colleagues");
    }

    /** The order as the stand-in server holds it (its detail answer). */
    static String onServer(String repairId) throws Exception {
        return ask("getOrderDetail", "{\"repairId\":\"" + repairId + "\"}");
    }

    /** The count a tab title shows, e.g. 2 for "待处理(2)". */
    static int count(Activity screen, String title) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile(title + "\\((\\d+)\\)").matcher(text(screen));
        assertTrue(text(screen), m.find());
        return Integer.parseInt(m.group(1));
    }

    @Test
    public void arriveHangUpAndUnhangFromTheHandleList() {
        GdListViewActivity list = openMenu(main, "1001001");
        assertTrue(text(list), text(list).contains("报修工单处理 | 全部 | 待处理("));
        assertTrue(rows(tab(list, "0")), rows(tab(list, "0")).contains("1006:2"));
        // The key-order count arrives for this list too, which has no key-order tab.
        assertFalse(org.robolectric.shadows.ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("ArrayIndexOutOfBounds")));

        rowButton(tab(list, "0"), "1006", R.id.arrive_btn);
        assertTrue(dialogText().contains("确定"));
        dialogType(R.id.gd_arrive_description, "已到现场");
        dialogClick(R.id.gd_arrive_confirm_btn);
        assertTrue(rows(tab(list, "0")), rows(tab(list, "0")).contains("1006:4"));
        assertEquals(View.VISIBLE, row(tab(list, "0"), "1006").findViewById(R.id.dispose_btn).getVisibility());

        rowButton(tab(list, "0"), "1006", R.id.hang_up_btn);
        Activity detail = next();
        assertTrue(text(detail), text(detail).contains("卫生间地漏堵塞"));
        click(detail, R.id.order_detail_step_3_edit_submit);
        assertEquals("请填写挂起说明。", toast());
        type(detail, R.id.order_detail_step_3_edit_description, "等配件");
        click(detail, R.id.order_detail_step_3_edit_estimeate_layout);
        dialogClick(R.id.dialog_estimate_confirm);
        click(detail, R.id.order_detail_step_3_edit_submit);
        assertTrue(detail.isFinishing());
        resume(list);
        assertTrue(rows(tab(list, "0")), rows(tab(list, "0")).contains("1006:3"));

        rowButton(tab(list, "0"), "1006", R.id.unhang_btn);
        dialogClick(R.id.gd_unhang_confirm_btn);
        pullToRefresh(tab(list, "1"));
        assertTrue(rows(tab(list, "1")), rows(tab(list, "1")).contains("1006:4"));
    }

    @Test
    public void completeWithNotePhotosServiceItemAndFees() throws Exception {
        GdListViewActivity list = openMenu(main, "1001001");
        int pending = count(list, "待处理");
        rowButton(tab(list, "0"), "1003", R.id.dispose_btn);
        Activity detail = next();
        // Late cached answers, after the server's detail: the cache's null, and its row without hasCol/hasFee.
        ((GdDetailActivity) detail).showGdItemFromDb(null);
        ((GdDetailActivity) detail).presenter.loadGdItemFromDb("1003");
        settle();
        assertEquals(View.VISIBLE, view(detail, R.id.order_detail_step_4_collection_rl).getVisibility());
        assertEquals(View.VISIBLE, view(detail, R.id.order_detail_step_4_fee_rl).getVisibility());
        click(detail, R.id.order_detail_step_4_edit_submit);
        assertEquals("请填写维修说明。", toast());
        type(detail, R.id.order_detail_step_4_edit_description, "换了灯泡");
        click(detail, R.id.order_detail_step_4_edit_picture_btn);
        takePhoto(detail);
        click(detail, R.id.order_detail_step_4_edit_picture_btn);
        takePhoto(detail);
        assertEquals(View.GONE, view(detail, R.id.order_detail_step_4_edit_picture_btn).getVisibility());

        click(detail, R.id.order_detail_step_4_collection_rl);
        Activity items = next();
        RecyclerView groups = view(items, R.id.recycler_view);
        clickItem(groups, 0);
        clickItem((RecyclerView) groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.gd_collection_list_item_gv), 1);
        deliverResult(detail, items);

        click(detail, R.id.order_detail_step_4_fee_rl);
        Activity fees = next();
        click(fees, R.id.btn_title_right);
        assertTrue(text(fees).contains("确定"));
        groups = view(fees, R.id.recycler_view);
        clickItem(groups, 0);
        RecyclerView feeItems = groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.gd_collection_list_item_gv);
        clickItem(feeItems, 0);
        clickItem(feeItems, 1);
        click(fees, R.id.btn_title_right);
        assertTrue(text(fees), text(fees).contains("维修收费 | 材料费 | 30.0"));
        click(fees, R.id.gd_fee_bottom_ll);
        deliverResult(detail, fees);
        assertTrue(text(detail), text(detail).contains("服务小结 | 需更换配件 | 换了灯泡 | 30.0"));

        click(detail, R.id.order_detail_step_4_edit_submit);
        assertEquals("恭喜您，图片上传成功！", toast());
        assertTrue(detail.isFinishing());
        String order = onServer("1003");
        assertTrue(order, order.contains("\"repairState\":\"5\"") && order.contains("\"totalFee\":\"30.0\"")
                && order.contains("\"collectionId\":\"SC12\"") && order.contains("\"repairsnote\":\"换了灯泡\""));
        assertEquals(2, order.split("repairPictureSmall").length - 1);
        assertTrue(order, order.contains("\"name\":\"灯泡\""));

        resume(list);
        assertEquals(pending - 1, count(list, "待处理"));
        pullToRefresh(tab(list, "2"));
        assertTrue(rows(tab(list, "2")), rows(tab(list, "2")).contains("1003:5"));
        row(tab(list, "2"), "1003").performClick();
        detail = next();
        assertTrue(text(detail), text(detail).contains("换了灯泡"));
        assertEquals(View.VISIBLE, view(detail, R.id.order_detail_step_3_repair_picture2).getVisibility());
        ((GdDetailActivity) detail).showGdItemFromDb(null);
        click(detail, R.id.order_detail_step_3_repair_picture1);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.large_image));
    }

    @Test
    public void dispatchAssignsThroughTheAddressBook() throws Exception {
        Activity alloc = openMenu(main, "1001016");
        int waiting = count(alloc, "待分配");
        rowButton(tab(alloc, "3"), "1001", R.id.alloc_btn);
        Activity detail = next();
        click(detail, R.id.order_detail_step_1_edit_submit);
        assertEquals("请选择派单人", toast());
        click(detail, R.id.order_detail_step_1_title_rl);
        Activity book = next();
        clickItem(colleagues(book), 0);
        assertEquals(GdDetailActivity.class.getName(), nextIntent().getComponent().getClassName());
        assertTrue(text(detail), text(detail).contains("李娜"));
        type(detail, R.id.order_detail_step_1_edit_description, "请尽快处理");
        click(detail, R.id.order_detail_step_1_edit_submit);
        assertTrue(detail.isFinishing());
        assertTrue(onServer("1001").contains("\"handlerName\":\"李娜\""));

        resume(alloc);
        assertEquals(waiting - 1, count(alloc, "待分配"));
        assertFalse(rows(tab(alloc, "3")).contains("1001:"));
        assertTrue(rows(tab(alloc, "4")), rows(tab(alloc, "4")).contains("1001:2") && !rows(tab(alloc, "4")).contains(":1 "));
    }

    @Test
    public void callTheOwnerAndTransferToAColleague() throws Exception {
        GdListViewActivity list = openMenu(main, "1001001");
        row(tab(list, "0"), "1008").performClick();
        Activity detail = next();
        click(detail, R.id.btn_title_right);
        popup().findViewById(R.id.img_phone).performClick();
        assertTrue(dialogText(), dialogText().contains("电话：13900000006"));
        dialogClick(R.id.dialog_call_phone_call);
        assertEquals("tel:13900000006", nextIntent().getDataString());

        click(detail, R.id.btn_title_right);
        popup().findViewById(R.id.img_zhuanpai).performClick();
        Activity book = next();
        ShadowDialog.reset();
        clickItem(colleagues(book), 1);
        assertNull("not to oneself", ShadowDialog.getLatestDialog());
        clickItem(colleagues(book), 0);
        assertTrue(dialogText(), dialogText().contains("转派给李娜"));
        dialogClick(R.id.gd_transfer_confirm_btn);
        assertTrue("a reason is needed", ShadowDialog.getLatestDialog().isShowing());
        dialogType(R.id.gd_transfer_reason, "不是我的片区");
        dialogClick(R.id.gd_transfer_confirm_btn);
        assertTrue(detail.isFinishing());
        assertTrue(onServer("1008").contains("\"handlerName\":\"李娜\""));
        resume(list);
        assertFalse(rows(tab(list, "0")).contains("1008:"));
    }

    @Test
    public void viewListPagesAndFiltersByCompany() {
        GdListViewActivity list = openMenu(main, "1001002");
        assertTrue(text(list), text(list).contains("全部 | 待处理(") && text(list).contains("重点工单("));
        GdListViewFragment all = tab(list, "0");
        assertEquals(10, all.mListView.getRecyclerView().getAdapter().getItemCount());
        resume(list);
        assertEquals("1001:1 ", rows(tab(list, "5")));
        all.mListView.getRecyclerView().scrollBy(0, 100000);
        settle();
        all.mListView.getRecyclerView().scrollBy(0, 100000);
        settle();
        assertEquals("C001's 16 orders, each once: " + rows(all), 16, new java.util.HashSet<>(java.util.Arrays.asList(rows(all).split(" "))).size());
        assertEquals(rows(all), 16, all.mListView.getRecyclerView().getAdapter().getItemCount());
        assertFalse(rows(all).contains("1005:"));

        click(list, R.id.btn_title_right);
        assertTrue(text(list), text(list).contains("选择公司"));
        RecyclerView companies = (RecyclerView) list.selectFragment.getView().findViewById(R.id.list_view);
        clickItem(companies, 1);
        click(list, R.id.btn_title_right);
        assertTrue(rows(all), rows(all).startsWith("1005:1"));
        assertTrue(text(all.getView()), text(all.getView()).contains("湖畔物业"));

        // Reset drops the earlier choice, and select all chooses every company.
        click(list, R.id.btn_title_right);
        click(list, R.id.btn_reset);
        clickItem(companies, 0);
        click(list, R.id.btn_title_right);
        assertEquals("C001", list.companyIds);
        click(list, R.id.btn_title_right);
        click(list, R.id.btn_select_all);
        click(list, R.id.btn_title_right);
        assertEquals("C001,C002", list.companyIds);
    }

    /** The system recreates the list screen (a turn, say): it comes back with its rows. A load that fails says so. */
    @Test
    public void aRecreatedListComesBackAndAFailedLoadIsShown() throws Exception {
        org.robolectric.android.controller.ActivityController<GdListViewActivity> screen = org.robolectric.Robolectric
                .buildActivity(GdListViewActivity.class, openMenu(main, "1001001").getIntent()).setup();
        settle();
        screen.recreate();
        settle();
        GdListViewActivity list = screen.get();
        assertTrue(rows(tab(list, "0")), rows(tab(list, "0")).contains("1006:2"));
        server().stop();
        pullToRefresh(tab(list, "2"));
        assertTrue(text(tab(list, "2").getView()), text(tab(list, "2").getView()).contains("网络错误 请检查网络是否连接"));
    }

    @Test
    public void rowActionsFollowTheStateAndTheListType() {
        GdListViewActivity list = openMenu(main, "1001001");
        RecyclerView recycler = tab(list, "0").mListView.getRecyclerView();
        String[] handle = {"", "arrive hangup", "unhang", "dispose hangup", "", ""};
        for (int state = 1; state <= 6; state++) {
            assertEquals("state " + state, handle[state - 1], actions(recycler, "2", "0", String.valueOf(state), "0"));
        }
        assertEquals("an assist order offers none", "", actions(recycler, "2", "0", "4", "1"));
        assertEquals("alloc", actions(recycler, "3", "3", "1", "0"));
        assertEquals("", actions(recycler, "3", "0", "2", "0"));
        assertEquals("", actions(recycler, "3", "4", "2", "0"));
    }

    /** The buttons a row of the given list type, tab, state and assist flag shows. */
    static String actions(RecyclerView recycler, String type, String category, String state, String assist) {
        GdAdapter adapter = (GdAdapter) recycler.getAdapter();
        adapter.setUserRole(type);
        adapter.setSubRole(category);
        OrderListresultData order = new OrderListresultData();
        order.repairid = "9";
        order.repairState = state;
        order.assistFlag = assist;
        adapter.setItems(new java.util.ArrayList<>(java.util.Collections.singletonList(order)));
        clickItem(recycler, 0);
        View row = recycler.findViewHolderForAdapterPosition(0).itemView;
        StringBuilder shown = new StringBuilder();
        int[] ids = {R.id.alloc_btn, R.id.arrive_btn, R.id.unhang_btn, R.id.dispose_btn, R.id.hang_up_btn};
        String[] names = {"alloc", "arrive", "unhang", "dispose", "hangup"};
        for (int i = 0; i < ids.length; i++) {
            if (row.findViewById(ids[i]).getVisibility() == View.VISIBLE) shown.append(shown.length() > 0 ? " " : "").append(names[i]);
        }
        return shown.toString();
    }
}
