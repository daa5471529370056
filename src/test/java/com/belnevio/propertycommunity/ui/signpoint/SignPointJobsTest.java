package com.belnevio.propertycommunity.ui.signpoint;

import static com.belnevio.propertycommunity.AppDriver.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.SignPointListData;
import com.belnevio.propertycommunity.ui.main.MainActivity;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import unnamed.PropertyPreferences;
import unnamed.SignPointListAdapter;

/**
 * Sign points: the list with its row actions, adding and recording a point again, and
 * the daily sign-in that the main screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class SignPointJobsTest {

    private static SignPointListActivity openList() throws Exception {
        MainActivity main = loginToMain(PHONE, PASSWORD);
        nextIntent(); // the daily sign-in the main screen opens
        return openMenu(main, "1001020");
    }

    /** The row that shows the name, bound as the list binds it; null when none does. */
    private static View row(SignPointListActivity list, String name) {
        RecyclerView rows = ((PullLoadMoreRecyclerView) view(list, R.id.fragment_signpoint_list_recyclerView)).getRecyclerView();
        SignPointListAdapter adapter = (SignPointListAdapter) rows.getAdapter();
        List<SignPointListData> items = adapter.getItems();
        for (int i = 0; i < items.size(); i++) {
            if (name.equals(items.get(i).getName())) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder(rows, 0);
                adapter.bindViewHolder(holder, i);
                return holder.itemView;
            }
        }
        return null;
    }

    /** Taps a row's button, which must show. */
    private static void tap(SignPointListActivity list, String name, int button) {
        View view = row(list, name).findViewById(button);
        assertEquals(View.VISIBLE, view.getVisibility());
        view.performClick();
        settle();
    }

    @Test
    public void listStopsStartsAndDeletesPoints() throws Exception {
        SignPointListActivity list = openList();
        assertNotNull(row(list, "东门岗亭"));
        tap(list, "物业中心", R.id.fragment_signpoint_list_item_start);
        tap(list, "物业中心", R.id.fragment_signpoint_list_item_stop);
        tap(list, "物业中心", R.id.fragment_signpoint_list_item_start);
        SignPointListActivity again = start(new Intent(list.getIntent()));
        assertEquals(View.VISIBLE, row(again, "物业中心").findViewById(R.id.fragment_signpoint_list_item_stop).getVisibility());
        tap(again, "物业中心", R.id.fragment_signpoint_list_item_delete);
        assertNull(row(again, "物业中心"));
        // the first screen still shows the point deleted on the other
        tap(list, "物业中心", R.id.fragment_signpoint_list_item_stop);
        assertTrue(text(list), text(list).contains("操作失败！"));
    }

    @Test
    public void addedPointsAreListedAndOneIsRecordedAgain() throws Exception {
        SignPointListActivity list = openList();
        for (String name : new String[] {"北门", "西门"}) {
            click(list, R.id.fragment_signpoint_list_setting);
            type(list, R.id.fragment_signpoint_add_name, name);
            click(list, R.id.fragment_signpoint_add_submit);
            assertEquals(View.VISIBLE, row(list, name).findViewById(R.id.fragment_signpoint_list_item_stop).getVisibility());
        }
        tap(list, "北门", R.id.fragment_signpoint_list_item_reset);
        assertEquals("北门", ((EditText) view(list, R.id.fragment_signpoint_add_name)).getText().toString());
        type(list, R.id.fragment_signpoint_add_name, "北门岗亭");
        click(list, R.id.fragment_signpoint_add_submit);
        assertNull(row(list, "北门"));
        assertNotNull(row(list, "北门岗亭"));
        assertNotNull(row(list, "西门"));
    }

    @Test
    public void theMainScreenOpensTheDailySignInAndItSucceedsAtAPoint() throws Exception {
        MainActivity main = loginToMain("13800000002", "654321");
        SignPointActivity sign = next();
        click(sign, R.id.activity_signpoint_sign);
        assertTrue(dialogText(), dialogText().contains("签到成功"));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_signpoint_success_confirm).performClick();
        assertTrue(sign.isFinishing());
        assertEquals("1", new PropertyPreferences(main).getCheckStatus(main, "C001", "S002"));
    }

    @Test
    public void aSignInAwayFromEveryPointFails() throws Exception {
        loginToMain(PHONE, PASSWORD);
        System.setProperty("location.latitude", "30.300");
        try {
            SignPointActivity sign = start(SignPointActivity.class);
            click(sign, R.id.activity_signpoint_sign);
            assertTrue(dialogText(), dialogText().contains("签到失败"));
        } finally {
            System.clearProperty("location.latitude");
        }
    }
}
