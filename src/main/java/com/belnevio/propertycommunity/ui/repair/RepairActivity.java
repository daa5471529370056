/*
 * Hosts the repair input flow in one container. On first creation it adds InputRepairListFragment
 * with the phone number from the "telNo" extra. When that fragment asks for input, it shows
 * InputRepairContentFragment above it on the back stack, and back presses pop that stack before
 * leaving the activity. start passes a number and uses a scene transition, while
 * startWithScaleAnimation passes none, so the list fragment starts with an empty number.
 */
package com.belnevio.propertycommunity.ui.repair;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.base.BaseActivity;

import unnamed.ActivityHelper;

public class RepairActivity extends BaseActivity implements InputRepairListFragment.OnRepairInteractionListener {

    /**
     * Null when the activity is started without the extra.
     */
    private String telNo;

    public static void startWithScaleAnimation(Activity activity, View view) {
        Intent intent = new Intent(activity, RepairActivity.class);
        // Scales up from the view's top-left corner, starting at zero width and height.
        ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0, 0, 0);
        ActivityCompat.startActivity(activity, intent, activityOptionsCompat.toBundle());
    }

    public static void start(Activity activity, String tel) {
        Intent intent = new Intent(activity, RepairActivity.class);
        intent.putExtra("telNo", tel);
        ActivityCompat.startActivity(activity, intent, ActivityOptionsCompat.makeSceneTransitionAnimation(activity).toBundle());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_framelayout;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void showInputFragment(String tel) {

        // Hiding and adding, instead of replacing, keeps the list fragment and its shown values
        // alive while the input screen is on top.
        Fragment listFragment = getSupportFragmentManager().findFragmentByTag("InputRepairListFragment");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The last two animations run when this back stack entry is popped.
        transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                R.anim.slide_in_left, R.anim.slide_out_right);
        if (listFragment != null) {
            transaction.hide(listFragment).add(R.id.container, InputRepairContentFragment.newInstance(tel), "InputRepairContentFragment");
        } else {
            transaction.replace(R.id.container, InputRepairContentFragment.newInstance(tel), "InputRepairContentFragment");
        }
        // Popping this entry removes the input fragment and shows the list again.
        transaction.addToBackStack("InputRepairContentFragment");
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        // Back presses are ignored while anyViewBusy reports true.
        if (!anyViewBusy()) {
            FragmentManager fm = getSupportFragmentManager();
            if (fm.getBackStackEntryCount() > 0) {
                fm.popBackStack();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent().hasExtra("telNo")) {
            telNo = getIntent().getStringExtra("telNo");
        }

        // On recreation the FragmentManager restores the fragments itself, so adding here again
        // would stack a second list fragment.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            // Passes "" rather than null, which the list fragment treats as having no number.
            fm.beginTransaction()
                    .add(R.id.container, InputRepairListFragment.newInstance(TextUtils.isEmpty(telNo) ? "" : telNo), "InputRepairListFragment")
                    .commit();
        }

        ActivityHelper.setup(RepairActivity.this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
