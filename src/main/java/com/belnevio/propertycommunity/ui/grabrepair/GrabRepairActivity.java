/*
 * Hosts the repair-order grab screens in a single container. It shows the order list, or the
 * detail of one order when started with a repairid extra. Choosing an item in the list pushes a
 * detail fragment onto the back stack while the list stays hidden underneath.
 */
package com.belnevio.propertycommunity.ui.grabrepair;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.GrabListData;
import com.belnevio.propertycommunity.ui.base.BaseActivity;

public class GrabRepairActivity extends BaseActivity implements GrabListFragment.OnItemClickListener {

    /**
     * Scales the new screen up from the given view's position. The start point is relative to that
     * view itself, and the start size is 0 by 0.
     */
    public static void startWithTransition(Activity activity, View foldingCell) {
        ActivityCompat.startActivity(activity,
                new Intent(activity, GrabRepairActivity.class),
                ActivityOptionsCompat.makeScaleUpAnimation(foldingCell, 0, 0, 0, 0).toBundle()
        );
    }

    @Override
    public void initViews() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_framelayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fragments are added only on first creation; after recreation the fragment manager
        // restores the ones already there, and adding again would stack duplicates.
        if (savedInstanceState == null) {
            String repairid = getIntent().getStringExtra("repairid");
            // A missing or empty repairid opens the list; any other value opens that order's
            // detail directly.
            if ("".equals(repairid) || repairid == null) {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.container, GrabListFragment.newInstance(), "GrabListFragment").commit();
            } else {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.container, GrabDetailFragment.newInstance(repairid), "GrabDetailFragment").commit();
            }
        }
    }


    /**
     * 增加到fragment栈里
     *
     * @param data
     */
    @Override
    public void onGrabSelected(GrabListData data) {
        //数据传递
        Fragment currentFragment = getSupportFragmentManager().findFragmentByTag("GrabListFragment");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                R.anim.slide_in_left, R.anim.slide_out_right);
        // The list is hidden rather than replaced so its loaded pages and scroll position survive,
        // and popping the back stack shows it again. If the list is not added, replace is used
        // instead.
        if (currentFragment.isAdded()) {
            transaction.hide(currentFragment)
                    .add(R.id.container, GrabDetailFragment.newInstance(data), "GrabDetailFragment");
        } else {
            transaction.replace(R.id.container, GrabDetailFragment.newInstance(data), "GrabDetailFragment");
        }
        transaction.addToBackStack("GrabDetailFragment");
        transaction.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
