/*
 * Hosts a rectification list fragment in a single container and opens the detail screen for the
 * row that fragment reports. start launches it with a state and a role string. On a fresh start,
 * onCreate keeps the role for later detail launches and installs
 * QualityRectifyFragment.newInstance(1) for every state except 1. Row taps arrive through
 * onRectifyItemClick, which hides the soft keyboard and hands the role and tapped item to
 * QualityRectifyDetailActivity.start. Back pops a fragment back-stack entry before closing the
 * screen, and does nothing while anyViewBusy() returns true.
 */
package com.belnevio.propertycommunity.ui.qualityrectify;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.QualityRectifyData;
import com.belnevio.propertycommunity.ui.base.BaseActivity;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

public class QualityRectifyActivity extends BaseActivity
        implements QualityRectifyFragment.OnItemSelectedListener, PullLoadMoreRecyclerView.OnPullLoadMoreListener {
    /**
     * Role string read from the launching intent. It is null when the extra is absent and is
     * passed on unchanged to every detail launch.
     */
    private String roleOperate;

    @Override
    public int getLayoutId() {
        return R.layout.activity_framelayout;
    }

    /**
     * The scale-up animation starts at fromView's own top-left corner. The state and role_operate
     * extras put here are read back in onCreate.
     */
    public static void start(Activity activity, int state, String role_operate, View fromView) {
        Intent intent = new Intent(activity, QualityRectifyActivity.class);
        intent.putExtra("state", state);
        intent.putExtra("role_operate", role_operate);
        ActivityCompat.startActivity(activity, intent, ActivityOptionsCompat.makeScaleUpAnimation(fromView,
                0, 0, 0, 0).toBundle());
    }

    private void hideKeyboard(){
        // With no focused view, or one that has no window token yet, there is no keyboard to
        // dismiss, so the call is skipped.
        if(getCurrentFocus()!=null && getCurrentFocus().getWindowToken()!=null){
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onRectifyItemClick(QualityRectifyData qualityRectifyData) {
        // Hiding the keyboard before the launch keeps an open keyboard from staying up over the
        // detail screen's transition.
        hideKeyboard();
        QualityRectifyDetailActivity.start(QualityRectifyActivity.this, roleOperate, qualityRectifyData);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }
    @Override
    public void onBackPressed() {
        // While any view reports busy, the back press is consumed and ignored.
        if (!anyViewBusy()) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStack();
            } else {
                super.onBackPressed();
            }
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        roleOperate = getIntent().getStringExtra("role_operate");
        // On a restore this is skipped, because the fragment manager re-creates the saved fragment
        // itself and a replace would swap in a second, fresh list.
        if (savedInstanceState == null) {
            if(!getIntent().hasExtra("state")){
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, QualityRectifyFragment.newInstance(1))
                        .commit();
            } else {
                int state = getIntent().getIntExtra("state", 3);
                // State 0 and every value other than 1 install the same list; state 1 leaves the
                // container untouched.
                switch (state) {
                    case 0:
                        getSupportFragmentManager().beginTransaction()
                                .replace(R.id.container, QualityRectifyFragment.newInstance(1))
                                .commit();
                        break;
                    case 1:
                        break;
                    default:
                        getSupportFragmentManager().beginTransaction()
                                .replace(R.id.container, QualityRectifyFragment.newInstance(1))
                                .commit();
                        break;
                }
            }
        }
    }
}
