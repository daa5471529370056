/*
 * Hosts the task list for one plan in a single container, using the plan and staff code that start
 * puts into the launching intent. On first creation onCreate puts in a QualityCheckTaskFragment.
 * onPlanSelected swaps in another task fragment on the back stack, and onScoresSelected opens
 * QualityCheckTaskDetailActivity for the tapped task. onBackPressed pops fragments before leaving
 * and ignores back while anyViewBusy returns true.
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
import android.view.inputmethod.InputMethodManager;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.QualityCheckPlanData;
import com.belnevio.propertycommunity.data.model.response.QualityCheckTaskScoreData;
import com.belnevio.propertycommunity.ui.base.BaseActivity;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.util.List;

public class QualityCheckTaskActivity extends BaseActivity implements QualityCheckPlanFragment.OnPlanSelectListener,
        QualityCheckTaskDetailFragment.QualityCheckDetailListener, QualityCheckTaskFragment.OnScoresSelectedListener, PullLoadMoreRecyclerView.OnPullLoadMoreListener
{
    /**
     * Read from the "data" extra in onCreate and passed to the first task fragment.
     */
    private QualityCheckPlanData planData;
    private String staffCode;
    private String state = "1";

    /**
     * The "data" and "selectStaffCode" extras are read back in onCreate; the plan is read with
     * getSerializableExtra, so it travels as a Serializable. The activity opens with a scene
     * transition.
     */
    public static void start(Activity activity, QualityCheckPlanData planData, String staffCode) {
        Intent intent = new Intent(activity, QualityCheckTaskActivity.class);
        intent.putExtra("data", planData);
        intent.putExtra("selectStaffCode", staffCode);
        ActivityCompat.startActivity(activity, intent, ActivityOptionsCompat.makeSceneTransitionAnimation(activity).toBundle());
    }

    /**
     * Hides the keyboard only when a focused view with a window token exists.
     */
    private void hideKeyboard() {
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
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
    public void onPlanSelected(QualityCheckPlanData plan, String staffCode) {
        hideKeyboard();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        QualityCheckTaskFragment fragment = QualityCheckTaskFragment.newInstance(plan, staffCode);
        // Enter and exit animations, followed by the ones played when the entry is popped.
        transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
        transaction.replace(R.id.container, fragment, "QualityCheckTaskFragment");
        // The back-stack entry lets onBackPressed pop back to the previous fragment instead of
        // closing the activity.
        transaction.addToBackStack("QualityCheckTaskFragment");
        transaction.commit();
    }

    @Override
    public void onScoresSelected(List<QualityCheckTaskScoreData> scoreList, String planId, String taskId, String taskState, String overCount) {
        // Only the ids, task state and finished count go to the detail activity; scoreList is not
        // passed on.
        QualityCheckTaskDetailActivity.start(this, planId, taskId, taskState, overCount);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onBackPressed() {
        // While anyViewBusy returns true, back is ignored.
        if (!anyViewBusy()) {
            FragmentManager manager = getSupportFragmentManager();
            if (manager.getBackStackEntryCount() > 0) {
                manager.popBackStack();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        state = "1";
        planData = (QualityCheckPlanData) getIntent().getSerializableExtra("data");
        staffCode = getIntent().getStringExtra("selectStaffCode");
        // On recreation the fragment manager restores the container itself, so a fragment is added
        // only on first creation.
        if (savedInstanceState == null) {
            if (!getIntent().hasExtra("state")) {
                getSupportFragmentManager().beginTransaction().replace(R.id.container, QualityCheckTaskFragment.newInstance(planData, staffCode)).commit();
            } else {
                // This local int shadows the String field. State 1 adds nothing; no "state" extra,
                // 0 or any other value (3 when absent) adds the task fragment.
                int state = getIntent().getIntExtra("state", 3);
                switch (state) {
                    case 0:
                        getSupportFragmentManager().beginTransaction().replace(R.id.container, QualityCheckTaskFragment.newInstance(planData, staffCode)).commit();
                        break;
                    case 1:
                        break;
                    default:
                        getSupportFragmentManager().beginTransaction().replace(R.id.container, QualityCheckTaskFragment.newInstance(planData, staffCode)).commit();
                        break;
                }
            }
        }
    }
}
