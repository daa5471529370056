package com.belnevio.propertycommunity.ui.callcenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.base.BaseActivity;
import com.belnevio.propertycommunity.ui.callcenter.record.CallRecordRequestService;

/**
 * Call-centre host: starts on the call records; a record, the settings and the white list are
 * pushed on top, and Back pops them before closing. It starts the call watcher,
 * CallRecordRequestService.
 */
public class PhoneCallCenterActivity extends BaseActivity implements
        MyServiceControlFragment.OnFragmentInteractionListener,
        MyServiceControlSettingFragment.OnFragmentInteractionListener {

    /**
     * Scales the screen up from the menu tile.
     */
    public static void start(Activity activity, View itemView) {
        Intent intent = new Intent(activity, PhoneCallCenterActivity.class);
        ActivityCompat.startActivity(activity, intent,
                ActivityOptionsCompat.makeScaleUpAnimation(itemView, 0, 0, 0, 0).toBundle());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_framelayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startService(new Intent(this, CallRecordRequestService.class));
        if (null == savedInstanceState) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, MyServiceControlFragment.newInstance(0))
                    .commit();
        }
    }

    private void push(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                        R.anim.slide_in_left, R.anim.slide_out_right)
                .replace(R.id.container, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    @Override
    public void onContactSelected(String id, String telNo) {
        push(MyServiceControlDetailFragment.newInstance(id, telNo), "MyServiceControlDetailFragment");
    }

    @Override
    public void onSettingClicked() {
        push(MyServiceControlSettingFragment.newInstance(), "MyServiceControlSettingFragment");
    }

    @Override
    public void onWhiteNodeClick() {
        push(MyServiceControlWhiteNodeFragment.newInstance(), "MyServiceControlWhiteNodeFragment");
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else {
            super.onBackPressed();
        }
    }
}
