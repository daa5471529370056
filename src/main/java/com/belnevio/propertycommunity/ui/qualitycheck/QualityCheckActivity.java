/*
 * Hosts the quality-check screens in one container and acts as the callback target for its
 * fragments. On a fresh start it shows a plan list fragment. Picking a plan hides the soft
 * keyboard and opens a separate task activity. Picking scores swaps in a detail fragment on the
 * back stack, carrying the role_operate value read from the launching intent. Back presses are
 * ignored while a view is busy; otherwise they pop that detail fragment before leaving the
 * activity, and the refresh and load-more callbacks do nothing.
 */
package com.belnevio.propertycommunity.ui.qualitycheck;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.QualityCheckPlanData;
import com.belnevio.propertycommunity.data.model.response.QualityCheckTaskScoreData;
import com.belnevio.propertycommunity.ui.base.BaseActivity;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.util.List;

public class QualityCheckActivity extends BaseActivity implements
        QualityCheckPlanFragment.OnPlanSelectListener, QualityCheckTaskDetailFragment.QualityCheckDetailListener,
        QualityCheckTaskFragment.OnScoresSelectedListener,
        PullLoadMoreRecyclerView.OnPullLoadMoreListener {
    /**
     * Read from the role_operate extra in onCreate and handed to each detail fragment; it is null
     * if the launcher did not supply it.
     */
    private String roleOperate;

    /**
     * Passes "state" and "role_operate" as extras. The scale-up animation grows from a 0x0
     * rectangle at the item view's own top-left corner.
     */
    public static void startQualityCheck(Activity activity,
                                         int state, String roleOperate, View itemView) {
        Intent intent = new Intent(activity, QualityCheckActivity.class);
        intent.putExtra("state", state);
        intent.putExtra("role_operate", roleOperate);
        ActivityCompat.startActivity(activity, intent,
                ActivityOptionsCompat.makeScaleUpAnimation(itemView, 0, 0, 0, 0).toBundle());
    }

    private void hideKeyboard() {
        // Only when some view holds focus and is attached to a window
        View view = this.getCurrentFocus();
        if (view != null && view.getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_framelayout;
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
        if (anyViewBusy()) {
            // some view is busy, block any action
            return;
        }

        FragmentManager fm = getSupportFragmentManager();
        // Entries come from onScoresSelected, so a back press first returns from a score detail to
        // the fragment it replaced.
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        roleOperate = getIntent().getStringExtra("role_operate");
        // After recreation the fragment manager restores existing fragments itself, so adding one
        // only on a fresh start avoids placing a second copy in the container.
        if (null == savedInstanceState) {
            // With no state extra, or with any state except 1, the plan list created with argument
            // 1 fills the container.
            if (!getIntent().hasExtra("state")) {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, QualityCheckPlanFragment.newInstance(1))
                        .commit();
            } else {
                // The default of 3 never applies here because the extra is known to exist. A value
                // of 1 takes the empty case and leaves the container empty.
                switch (getIntent().getIntExtra("state", 3)) {
                    case 0:
                        getSupportFragmentManager().beginTransaction()
                                .replace(R.id.container, QualityCheckPlanFragment.newInstance(1))
                                .commit();
                        break;
                    case 1:
                        break;
                    default:
                        getSupportFragmentManager().beginTransaction()
                                .replace(R.id.container, QualityCheckPlanFragment.newInstance(1))
                                .commit();
                        break;
                }
            }
        }
    }

    @Override
    public void onPlanSelected(QualityCheckPlanData data, String roleOperate) {
        hideKeyboard();
        // Plan work continues in its own activity rather than in this container, so no back-stack
        // entry is added here.
        QualityCheckTaskActivity.start(this, data, roleOperate);
    }

    @Override
    public void onScoresSelected(List<QualityCheckTaskScoreData> scores, String itemTitle, String achieve, String dept, String cwclPk) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        QualityCheckTaskDetailFragment fragment = QualityCheckTaskDetailFragment.newInstance(scores, itemTitle, achieve, dept, cwclPk,roleOperate);
        // Enter and exit slides for the forward replace, then the reverse pair used when the back
        // stack pops it.
        ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                R.anim.slide_in_left, R.anim.slide_out_right);
        ft.replace(R.id.container, fragment, "QualityCheckTaskDetailFragment");
        // The back-stack entry uses the same name as the tag, and onBackPressed pops it to restore
        // the previous fragment.
        ft.addToBackStack("QualityCheckTaskDetailFragment");
        ft.commit();
    }
}
