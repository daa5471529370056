/*
 * Hosts the report screens in one container and switches between them with fragment transactions.
 * onCreate picks the first fragment from the "state" extra. The list fragments then call back
 * through three listener interfaces to open a detail screen or a new report form, and each of
 * these is pushed on the back stack with slide animations. Back presses pop that stack before
 * closing the activity. roleOperate from the launching intent is passed to every detail or form
 * fragment the activity opens.
 */
package com.belnevio.propertycommunity.ui.report;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.MyReportListData;
import com.belnevio.propertycommunity.data.model.response.ReportWaitingListData;
import com.belnevio.propertycommunity.ui.base.BaseActivity;
import com.belnevio.propertycommunity.ui.repair.RepairTypeActivity;

public class ReportWaitingActivity extends BaseActivity implements MyReportListFragment.OnReportActionListener,
        ReportWaitingDetailFragment.OnFragmentInteractionListener, ReportWaitingListFragment.ReportItemClickListener {

    private String roleOperate;

    private Bundle extraBundle;

    /**
     * Maps a list tab type to the state string handed to the detail screen: 0 gives "0", 2 gives
     * "-1", and -1, 1 or any other value gives an empty string.
     */
    private String convertState(int state){
        String stateId = "";
        switch (state){
            case -1:
            case 1:
                break;
            case 0:
                stateId = "0";
                break;
            case 2:
                stateId = "-1";
                break;
        }
        return stateId;
    }

    /**
     * The scale-up animation grows the new activity from fromView, starting with a zero-size
     * rectangle at the view's top-left corner.
     */
    public static void start(Activity fromContext, int type, String roleOperate, View fromView) {
        Intent intent = new Intent(fromContext, ReportWaitingActivity.class);
        intent.putExtra("state", type);
        intent.putExtra("roleOperate", roleOperate);
        ActivityCompat.startActivity(fromContext, intent,
                ActivityOptionsCompat.makeScaleUpAnimation(fromView, 0, 0, 0, 0).toBundle()
        );
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_framelayout;
    }

    @Override
    public void onReportAction(MyReportListData item, String actionType) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The animations must be set before replace so that they apply to it. The last two run
        // when the back stack is popped.
        ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
        switch (actionType) {
            case "0":
                // Opens the tapped report's detail with the fixed arguments 0 and "1". item must
                // be non-null here.
                ft.replace(R.id.container, ReportWaitingDetailFragment.newInstance(item.getPostId(), roleOperate,0,"1",item.getStatus()),
                        ReportWaitingDetailFragment.class.getSimpleName());
                ft.addToBackStack(ReportWaitingDetailFragment.class.getSimpleName());
                break;
            case "1":
                // Opens a new report form. item is not used here, so it may be null.
                ft.replace(R.id.container, MyReportFragment.newInstance(
                        roleOperate, RepairTypeActivity.RepairType.NORMAL),
                        MyReportFragment.class.getSimpleName());
                ft.addToBackStack(MyReportFragment.class.getSimpleName());
                break;
        }
        // An unknown actionType still commits an empty transaction.
        ft.commit();
    }

    public void onDetailDismissed() {

    }

    @Override
    public void onItemClick(ReportWaitingListData data,int type) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // convertState translates the list type before it reaches the detail fragment.
        ReportWaitingDetailFragment frag = ReportWaitingDetailFragment.newInstance(data.getPostId(), roleOperate, 0, convertState(type),data.getStatus());
        ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
        ft.replace(R.id.container, frag,ReportWaitingDetailFragment.class.getSimpleName());
        ft.addToBackStack(ReportWaitingDetailFragment.class.getSimpleName());
        ft.commit();
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        // Back first unwinds the detail or form screens; the activity closes only when the stack
        // is empty.
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        roleOperate = getIntent().getStringExtra("roleOperate");
        // The optional bundle is forwarded only to ReportWaitingFragment.
        if (getIntent().hasExtra("extraBundle")) {
            extraBundle = getIntent().getBundleExtra("extraBundle");
        }
        // On recreation the fragment manager restores the previous fragments, so the initial
        // fragment is added only on a fresh start.
        if (savedInstanceState == null) {
            if (!getIntent().hasExtra("state")) {
                getSupportFragmentManager().beginTransaction().
                        replace(R.id.container, ReportWaitingFragment.newInstance(extraBundle)).
                        commit();
            } else {
                // State 1 shows MyReportListFragment on its second tab. State 0, any other value,
                // or no extra at all shows ReportWaitingFragment.
                switch (getIntent().getIntExtra("state", 3)) {
                    case 0:
                        getSupportFragmentManager().beginTransaction().
                                replace(R.id.container, ReportWaitingFragment.newInstance(extraBundle)).
                                commit();
                        break;
                    case 1:
                        getSupportFragmentManager().beginTransaction().
                                replace(R.id.container, MyReportListFragment.newInstance(1)).
                                commit();
                        break;
                    default:
                        getSupportFragmentManager().beginTransaction().
                                replace(R.id.container, ReportWaitingFragment.newInstance(extraBundle)).
                                commit();
                        break;
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
