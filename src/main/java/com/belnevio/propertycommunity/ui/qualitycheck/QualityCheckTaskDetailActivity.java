/*
 * Opens on a QualityCheckTaskDetailFragment made from four string extras and a null score list,
 * with "1" as the fragment's state argument. After that, onScoresSelected swaps in a detail
 * fragment that carries the given score list, and onPlanSelected swaps in a task fragment; each
 * replacement goes onto the back stack. onBackPressed pops those entries before finishing and
 * ignores back while anyViewBusy returns true. onCreate adds the first fragment only when there is
 * no saved state, because on recreation the fragment manager restores it.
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

/**
 * Hosts QualityCheckTaskDetailFragment for one task. Its ids come from the extras written by
 * start, and the pull-to-load callbacks are empty.
 */
public class QualityCheckTaskDetailActivity extends BaseActivity implements QualityCheckPlanFragment.OnPlanSelectListener,
        QualityCheckTaskDetailFragment.QualityCheckDetailListener, QualityCheckTaskFragment.OnScoresSelectedListener,
        PullLoadMoreRecyclerView.OnPullLoadMoreListener {
    /**
     * Read in onCreate from the "planId", "taskId", "taskState" and "overcount" extras.
     */
    private String taskId, taskState, planId, overCount;

    /**
     * Passed as the last argument to detail fragments. It is set only to "1", here and in
     * onCreate.
     */
    private String state = "1";

    /**
     * These extra keys must match the ones read in onCreate, including the lower-case "overcount".
     */
    public static void start(Activity activity, String planId, String taskId, String taskState, String overCount) {
        Intent intent = new Intent(activity, QualityCheckTaskDetailActivity.class);
        intent.putExtra("planId", planId);
        intent.putExtra("taskId", taskId);
        intent.putExtra("taskState", taskState);
        intent.putExtra("overcount", overCount);
        ActivityCompat.startActivity(activity, intent, ActivityOptionsCompat.makeSceneTransitionAnimation(activity).toBundle());
    }

    /**
     * Called before the task fragment is swapped in; onScoresSelected does not call it.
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
        transaction.addToBackStack("QualityCheckTaskFragment");
        transaction.commit();
    }

    @Override
    public void onScoresSelected(List<QualityCheckTaskScoreData> scoreList, String planId, String taskId, String taskState, String overCount) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Unlike the first fragment from onCreate, this one gets the score list passed in.
        QualityCheckTaskDetailFragment fragment = QualityCheckTaskDetailFragment.newInstance(scoreList, planId, taskId, taskState, overCount, state);
        transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
        transaction.replace(R.id.container, fragment, "QualityCheckTaskDetailFragment");
        // The back-stack entry lets onBackPressed return to the previous fragment.
        transaction.addToBackStack("QualityCheckTaskDetailFragment");
        transaction.commit();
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
        planId = getIntent().getStringExtra("planId");
        taskId = getIntent().getStringExtra("taskId");
        taskState = getIntent().getStringExtra("taskState");
        overCount = getIntent().getStringExtra("overcount");
        // Skipped on recreation, when the fragment manager restores the container itself.
        if (savedInstanceState == null) {
            if (!getIntent().hasExtra("state")) {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, QualityCheckTaskDetailFragment.newInstance(null, planId, taskId, taskState, overCount, "1")).commit();
            } else {
                // This local int shadows the String field. State 1 adds nothing; no "state" extra,
                // 0 or any other value (3 when absent) adds the detail fragment.
                int state = getIntent().getIntExtra("state", 3);
                switch (state) {
                    case 0:
                        getSupportFragmentManager().beginTransaction()
                                .replace(R.id.container, QualityCheckTaskDetailFragment.newInstance(null, planId, taskId, taskState, overCount, "1"))
                                .commit();
                        break;
                    case 1:
                        break;
                    default:
                        getSupportFragmentManager().beginTransaction()
                                .replace(R.id.container, QualityCheckTaskDetailFragment.newInstance(null, planId, taskId, taskState, overCount, "1"))
                                .commit();
                        break;
                }
            }
        }
    }

}
