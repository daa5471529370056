package com.belnevio.propertycommunity.ui.complain;

import static com.belnevio.propertycommunity.AppDriver.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.ComplainDetailData;
import com.belnevio.propertycommunity.data.model.response.ComplainList;
import com.belnevio.propertycommunity.ui.base.ListAdapter;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.PropertyApi;
import unnamed.RequestFactory;
import unnamed.ServiceGenerator;

/**
 * The complaint jobs from the main grid, against the stand-in server's seed: in C001, CP1
 * (App, noise) and CP4 (web, parking, 2020, one photo) wait for handling, CP2 (call centre) is visited.
 */
@RunWith(RobolectricTestRunner.class)
public class ComplainJobsTest {

    private static RecyclerView list(Fragment fragment) {
        return ((PullLoadMoreRecyclerView) fragment.getView().findViewById(R.id.list_view)).getRecyclerView();
    }

    /** The ids of the complaints a list shows. */
    private static String ids(Fragment fragment) {
        List<String> ids = new ArrayList<>();
        List<ComplainList> items = ((ListAdapter<List<ComplainList>>) list(fragment).getAdapter()).getItems();
        for (int i = 0; items != null && i < items.size(); i++) ids.add(items.get(i).getId());
        return ids.toString();
    }

    /** The view of the complaint's row. */
    private static View row(Fragment fragment, String complaint, int id) {
        List<ComplainList> items = ((ListAdapter<List<ComplainList>>) list(fragment).getAdapter()).getItems();
        int position = 0;
        while (!complaint.equals(items.get(position).getId())) position++;
        return list(fragment).findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Shows the handling tab at the position and returns its list. */
    private static Fragment tab(ComplainDealActivity deal, int position) {
        ViewPager pager = view(deal, R.id.meterread_item_viewpager);
        pager.setCurrentItem(position);
        settle();
        return deal.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + position);
    }

    private static void handleInDialog(String description) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.gd_arrive_description)).setText(description);
        dialog.findViewById(R.id.gd_arrive_confirm_btn).performClick();
        settle();
    }

    private static ComplainDetailData onServer(String id) {
        return ServiceGenerator.createService(PropertyApi.class)
                .selectComplainDetail(RequestFactory.buildComplainDetailRequest("C001", id)).toBlocking().first().getBody().getData();
    }

    @Test
    public void handledComplaintLeavesTheToHandleTab() throws Exception {
        ComplainDealActivity deal = openMenu(loginToMain(PHONE, PASSWORD), "1001022");
        assertEquals("投诉(3)", ((TextView) view(deal, R.id.toolbar_title)).getText().toString());
        assertEquals("[CP1, CP2, CP4]", ids(tab(deal, 0)));
        Fragment toHandle = tab(deal, 1);
        assertEquals("[CP1, CP4]", ids(toHandle));

        row(toHandle, "CP1", R.id.complain_deal_item_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.gd_arrive_cancel_btn).performClick();
        settle();
        assertEquals("1", onServer("CP1").getState());
        row(toHandle, "CP1", R.id.complain_deal_item_btn).performClick();
        handleInDialog("已协调楼上住户");
        assertEquals("[CP4]", ids(toHandle));
        assertEquals("2 已协调楼上住户 张伟", onServer("CP1").getState() + " " + onServer("CP1").getDeal_res() + " " + onServer("CP1").getFzr_name());

        ComplainDealListFragment handled = (ComplainDealListFragment) tab(deal, 2);
        handled.onRefresh();
        settle();
        assertEquals("[CP1, CP2]", ids(handled));
    }

    @Test
    public void detailShowsTheComplaintAndHandlesIt() throws Exception {
        ComplainDealActivity deal = openMenu(loginToMain(PHONE, PASSWORD), "1001022");
        row(tab(deal, 2), "CP2", R.id.rLayout).performClick();
        ComplainDetailActivity visited = next();
        String shown = text(visited);
        for (String part : new String[] {"呼叫中心", "垃圾清运不及时", "林女士", "回访完成", "已安排加派清运", "4分", "处理及时"}) {
            assertTrue(part, shown.contains(part));
        }
        assertEquals(View.GONE, view(visited, R.id.toolbar_right_btn).getVisibility());
        click(visited, R.id.activity_complain_content_photo1);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.large_image));

        row(tab(deal, 1), "CP4", R.id.rLayout).performClick();
        ComplainDetailActivity pending = next();
        assertTrue(text(pending).contains("web") && text(pending).contains("地库车位划线不清"));
        click(pending, R.id.activity_complain_phone_btn);
        assertTrue(dialogText().contains("电话：13900000001"));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_call_phone_call).performClick();
        Intent call = nextIntent();
        assertEquals("tel:13900000001", call.getDataString());

        click(pending, R.id.toolbar_right_btn);
        handleInDialog("已重新划线");
        assertEquals("2", onServer("CP4").getState());
        assertTrue(text(pending).contains("受理完成") && text(pending).contains("已重新划线"));
        assertEquals(View.GONE, view(pending, R.id.toolbar_right_btn).getVisibility());
        // The reloaded detail still holds its one photo once: the second slot opens no photo.
        Dialog before = ShadowDialog.getLatestDialog();
        click(pending, R.id.activity_complain_content_photo2);
        assertSame(before, ShadowDialog.getLatestDialog());
        click(pending, R.id.activity_complain_content_photo1);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.large_image));
    }

    /** Ticks the filter item at the position of the condition group at the position. */
    private static void tick(ComplainCheckActivity check, int group, int item) {
        RecyclerView groups = check.selectFragment.getView().findViewById(R.id.recycler_view);
        clickItem((RecyclerView) groups.findViewHolderForAdapterPosition(group).itemView.findViewById(R.id.gd_collection_list_item_gv), item);
    }

    @Test
    public void filterCombinationsNarrowTheViewList() throws Exception {
        ComplainCheckActivity check = openMenu(loginToMain(PHONE, PASSWORD), "1001023");
        assertEquals("[CP1, CP2, CP4]", ids(check.listFragment));
        assertEquals("投诉(3)", ((TextView) view(check, R.id.toolbar_title)).getText().toString());

        click(check, R.id.btn_title_right);
        assertTrue(text(check).contains("状态 | 待处理 | 已处理 | 已回访 | 类型"));
        tick(check, 0, 2);
        click(check, R.id.btn_title_right);
        assertEquals("[CP2]", ids(check.listFragment));
        assertEquals("投诉(1)", ((TextView) view(check, R.id.toolbar_title)).getText().toString());

        click(check, R.id.btn_title_right);
        tick(check, 0, 2);
        tick(check, 1, 2);
        click(check, R.id.btn_title_right);
        assertEquals("[CP4]", ids(check.listFragment));

        click(check, R.id.btn_title_right);
        tick(check, 1, 2);
        tick(check, 2, 0);
        tick(check, 3, 1);
        tick(check, 3, 2);
        click(check, R.id.btn_title_right);
        assertEquals("[CP1, CP2]", ids(check.listFragment));

        click(check, R.id.btn_title_right);
        tick(check, 1, 0);
        click(check, R.id.btn_title_right);
        assertEquals("[CP1]", ids(check.listFragment));

        // Leaving the filter screen by Back instead of confirming shows the whole list again.
        click(check, R.id.btn_title_right);
        tick(check, 3, 0);
        check.handleBack();
        settle();
        assertEquals("[CP1, CP2, CP4]", ids(check.listFragment));
    }
}
