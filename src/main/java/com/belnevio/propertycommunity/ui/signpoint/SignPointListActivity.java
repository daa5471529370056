package com.belnevio.propertycommunity.ui.signpoint;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.SignPointListData;
import com.belnevio.propertycommunity.ui.base.BaseActivity;

/**
 * Hosts the sign-point list, and the add fragment for a new point or for resetting a listed one.
 */
public class SignPointListActivity extends BaseActivity implements SignPointListFragment.OnSignPointActionListener {

    /**
     * Scales up from the menu tile that was tapped.
     */
    public static void start(Activity activity, int state, String role, View fromView) {
        Intent intent = new Intent(activity, SignPointListActivity.class);
        intent.putExtra("state", state);
        intent.putExtra("role_operate", role);
        ActivityCompat.startActivity(activity, intent, ActivityOptionsCompat.makeScaleUpAnimation(fromView,
                0, 0, 0, 0).toBundle());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_framelayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container,
                    SignPointListFragment.newInstance(getIntent().getStringExtra("role_operate"))).commit();
        }
    }

    @Override
    public void onItemAction(SignPointListData item) {
        showAddFragment(SignPointAddFragment.newInstance(item));
    }

    @Override
    public void onAddClicked() {
        showAddFragment(SignPointAddFragment.newInstance(null));
    }

    /**
     * Replaces the list, so going back builds the list again and reloads it.
     */
    private void showAddFragment(SignPointAddFragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                .replace(R.id.container, fragment, "SignPointAddFragment")
                .addToBackStack("SignPointAddFragment")
                .commit();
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
