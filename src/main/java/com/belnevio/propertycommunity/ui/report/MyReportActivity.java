/*
 * Hosts the report screens in one container and picks the first fragment from the launch extras,
 * then swaps fragments when its fragments call back. The two static starters put the extras that
 * onCreate reads, and the "roleOperate" value read there is passed into fragments created later in
 * onReportAction. Forward navigation goes onto the fragment back stack, so onBackPressed unwinds
 * fragments before the activity itself closes.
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
import com.belnevio.propertycommunity.data.model.response.MyReportCompanyData;
import com.belnevio.propertycommunity.data.model.response.MyReportListData;
import com.belnevio.propertycommunity.data.model.response.MyReportTypeData;
import com.belnevio.propertycommunity.ui.addressbook.AddressActivity;
import com.belnevio.propertycommunity.ui.addressbook.AddressTypeEnum;
import com.belnevio.propertycommunity.ui.base.BaseActivity;
import com.belnevio.propertycommunity.ui.repair.RepairTypeActivity;

import java.util.List;

public class MyReportActivity extends BaseActivity implements MyReportFragment.ChooseListener,MyReportListFragment.OnReportActionListener ,ReportWaitingDetailFragment.OnFragmentInteractionListener{

    /**
     * Replaced in onCreate by the "roleOperate" extra, which is null when that extra is absent (as
     * with startWithUser), and then passed to every fragment built in onReportAction.
     */
    private String roleOperate = "";

    /**
     * Puts "state" and "roleOperate" for onCreate, and scales the new screen up from a zero-size
     * rectangle at the originator view's top-left corner.
     */
    public static void startWithScaleUp(Activity activity, int state, String roleOperate, View originator) {
        Intent i = new Intent(activity, MyReportActivity.class);
        i.putExtra("state", state);
        i.putExtra("roleOperate", roleOperate);
        ActivityCompat.startActivity(activity, i, ActivityOptionsCompat.makeScaleUpAnimation(originator,
                0, 0, 0, 0).toBundle());
    }

    /**
     * Puts "userName" and "telNo", which onCreate reads only when state is 2; no role is passed.
     */
    public static void startWithUser(Activity activity, int state, String name, String tel) {
        Intent i = new Intent(activity, MyReportActivity.class);
        i.putExtra("state", state);
        i.putExtra("userName",name);
        i.putExtra("telNo",tel);
        ActivityCompat.startActivity(activity, i, ActivityOptionsCompat.makeSceneTransitionAnimation(activity).toBundle());
    }

    @Override
    public int getLayoutId() {
        // Every transaction here targets R.id.container, so this layout must provide it.
        return R.layout.activity_framelayout;
    }

    @Override
    public void initViews() {

    }


    @Override
    public void onReportAction(MyReportListData reportListData, String type) {
        // Type "0" opens the detail screen for the post and "1" opens a fresh MyReportFragment of
        // NORMAL type; any other string commits an empty transaction, so the screen stays as it
        // is.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Enter and exit animations for going forward, then the pop pair used when the back stack
        // is unwound.
        ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
        switch (type) {
            case "0":
                ft.replace(R.id.container, ReportWaitingDetailFragment.newInstance(reportListData.getPostId(),roleOperate, 1,"-1", reportListData.getStatus()), "ReportWaitingDetailFragment");
                // Replace plus a back-stack entry means Back brings back the fragment that was
                // replaced.
                ft.addToBackStack("ReportWaitingDetailFragment");
                break;
            case "1":
                ft.replace(R.id.container, MyReportFragment.newInstance(roleOperate, RepairTypeActivity.RepairType.NORMAL), "MyReportFragment");
                ft.addToBackStack("MyReportFragment");
                break;
            default:
                break;
        }
        ft.commit();
    }


    @Override
    public void onCompanySelected(List<MyReportCompanyData> types, String type) {
        // Both arguments are ignored; the address book is only told, through the
        // "addresstype_enum" key, that it was opened for a report.
        Bundle data = new Bundle();;
        data.putSerializable("addresstype_enum", AddressTypeEnum.REPORT);
        AddressActivity.startActivity(this, data);

    }


    @Override
    public void onTypeSelected(List<MyReportTypeData> types, String type) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
        MyReportTypeListFragment newFragment = MyReportTypeListFragment.newInstance(types);
        // Hiding instead of replacing keeps MyReportFragment's view and input alive under the type
        // list; this relies on a fragment tagged "MyReportFragment" being present, as added by
        // onCreate states 1 and 2 or onReportAction type "1".
        ft.hide(getSupportFragmentManager().findFragmentByTag("MyReportFragment"));
        ft.add(R.id.container, newFragment, "MyReportTypeListFragment");
        ft.addToBackStack("MyReportTypeListFragment");
        ft.commit();
    }


    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        // One fragment entry is popped per press, and only an empty back stack lets the activity
        // finish.
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        }else{
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        roleOperate = getIntent().getStringExtra("roleOperate");
        // On recreation the FragmentManager restores its fragments itself, so adding them again
        // here would stack duplicates.
        if (savedInstanceState == null) {
            // the "state" extra selects which fragment is shown first
            if (!getIntent().hasExtra("state")) {
                // With no extra the list is shown, the same as state 0 and any unknown state.
                getSupportFragmentManager().beginTransaction().replace(R.id.container, MyReportListFragment.newInstance(0), "MyReportListFragment").commit();
            } else {
                switch (getIntent().getIntExtra("state", 0)) {
                    case 0:
                        getSupportFragmentManager().beginTransaction().replace(R.id.container, MyReportListFragment.newInstance(0), "MyReportListFragment").commit();
                        break;
                    case 1:
                        // These keys differ from the launcher's: "TaskId" and "State" are
                        // capitalized unlike "state". Absent extras leave "" or 0, and the
                        // fallback 3 is returned only when "State" exists but does not hold an
                        // int.
                        String taskId = "";
                        if (getIntent().hasExtra("TaskId")) {
                            taskId = getIntent().getStringExtra("TaskId");
                        }
                        String subTaskId = "";
                        if (getIntent().hasExtra("subTaskId")) {
                            subTaskId = getIntent().getStringExtra("subTaskId");
                        }

                        int state = 0;
                        if (getIntent().hasExtra("State")) {
                            state = getIntent().getIntExtra("State",3);
                        }
                        // Opens a DEVICE-type report tied to the task, with an empty role string.
                        getSupportFragmentManager().beginTransaction().replace(R.id.container,
                                MyReportFragment.newInstanceWithTask( "", RepairTypeActivity.RepairType.DEVICE, taskId, state,subTaskId)
                                , "MyReportFragment").commit();
                        break;
                    case 2:
                        // Reads the contact passed by startWithUser, defaulting each field to ""
                        // when missing.
                        String tel = "";
                        if (getIntent().hasExtra("telNo")) {
                            tel = getIntent().getStringExtra("telNo");
                        }
                        String name = "";
                        if (getIntent().hasExtra("userName")) {
                            name = getIntent().getStringExtra("userName");
                        }
                        getSupportFragmentManager().beginTransaction().replace(R.id.container, MyReportFragment.newInstanceWithContact( "", RepairTypeActivity.RepairType.INPUT, tel,name), "MyReportFragment").commit();
                        break;
                    default:
                        getSupportFragmentManager().beginTransaction().replace(R.id.container, MyReportListFragment.newInstance(0), "MyReportListFragment").commit();
                        break;
                }
            }
        }

    }
}
