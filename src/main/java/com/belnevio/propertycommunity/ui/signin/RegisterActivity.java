/*
 * Hosts the registration flow: start opens this activity with a scene transition, and onCreate
 * places a RegisterFragment in the container. The BaseActivity hooks are given only the layout,
 * and initViews does nothing.
 */
package com.belnevio.propertycommunity.ui.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.base.BaseActivity;

public class RegisterActivity extends BaseActivity {

    public static void start(Activity activity){
        // The transition bundle is built from the calling activity, so the shared-element
        // animation starts from that screen.
        ActivityCompat.startActivity(activity, new Intent(activity,RegisterActivity.class),
                ActivityOptionsCompat.makeSceneTransitionAnimation(activity).toBundle());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_framelayout;
    }

    @Override
    public void initViews() {}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing one, so no duplicate is added.
        if(savedInstanceState == null){
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, RegisterFragment.newInstance())
                    .commit();
        }
    }
}
