package com.belnevio.propertycommunity.ui.complain;

import static com.belnevio.propertycommunity.AppDriver.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.main.MainActivity;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ComplainJobsTest {

    @Test
    public void handleList() throws Exception {
        MainActivity main = loginToMain(PHONE, PASSWORD);
        ComplainDealActivity deal = start(new Intent(main, ComplainDealActivity.class));
        System.out.println("TEXT " + text(deal));
        ViewPager pager = view(deal, R.id.meterread_item_viewpager);
        pager.setCurrentItem(1);
        settle();
        Fragment f = deal.getSupportFragmentManager().getFragments().get(1);
        System.out.println("FRAG " + f + " " + text(f.getView()));
        PullLoadMoreRecyclerView list = f.getView().findViewById(R.id.list_view);
        RecyclerView rv = list.getRecyclerView();
        View row = rv.getChildAt(0);
        row.findViewById(R.id.complain_deal_item_btn).performClick();
        settle();
        System.out.println("DIALOG " + dialogText());
        ((android.widget.EditText) ShadowDialog.getLatestDialog().findViewById(R.id.gd_arrive_description)).setText("已协调");
        ShadowDialog.getLatestDialog().findViewById(R.id.gd_arrive_confirm_btn).performClick();
        settle();
        System.out.println("FRAG2 " + text(f.getView()));
        pager.setCurrentItem(2);
        settle();
        for (Fragment g : deal.getSupportFragmentManager().getFragments()) System.out.println("FRAGS " + text(g.getView()));
        clickItem(rv, 0);
        ComplainDetailActivity d = next();
        System.out.println("DETAIL " + text(d));
        ComplainCheckActivity check = start(new Intent(main, ComplainCheckActivity.class));
        System.out.println("TEXTC " + text(check));
        click(check, R.id.btn_title_right);
        System.out.println("TEXTC2 " + text(check));
        RecyclerView groups = check.selectFragment.getView().findViewById(R.id.recycler_view);
        clickItem((RecyclerView) groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.gd_collection_list_item_gv), 0);
        click(check, R.id.btn_title_right);
        System.out.println("TEXTC3 " + text(check));
    }
}
