/*
 * Hosts a single-container screen that swaps inspection fragments as the user moves from a task
 * type, to a task's device list, to one device's detail or a map. The launch intent's optional
 * state extra decides which fragment is placed first. Later steps arrive as listener callbacks
 * from the fragments. Each callback replaces the container's fragment with a slide animation and
 * pushes the change on the back stack, and back presses unwind that stack one step at a time
 * before the activity closes.
 */
package com.belnevio.propertycommunity.ui.devices;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.base.BaseActivity;

import unnamed.InspectionTypes;
import unnamed.AppLogger;

public class InspectionActivity extends BaseActivity implements
        InspectionBaiduFragment.OnBaiduInteractionListener,
        InspectionDevicesListFragment.OnDevicesListInteractionListener,
        InspectionFragment.OnInspectionInteractionListener,
        InspectionTaskListFragment.OnListFragmentInteractionListener{

    /**
     * Intent extra key shared by start() and onCreate(); its int value selects the first fragment.
     */
    private static final String STATE_KEY = "state";

    @Override
    public int getLayoutId() {
        // Every transaction in this class targets R.id.container, so this layout has to supply a
        // view with that id.
        return R.layout.activity_framelayout;
    }


    /**
     * Pass state 0 or 1 to open straight onto the matching task fragment; any other value falls
     * back to the inspection fragment.
     */
    public static void start(Activity context, int state, View sharedView) {
        Intent starter = new Intent(context, InspectionActivity.class);
        starter.putExtra(STATE_KEY, state);
        int x = 0;
        int y = 0;
        // The new activity scales up from a zero-size rectangle at the view's own top-left
        // corner.
        ActivityOptionsCompat options =
                ActivityOptionsCompat.makeScaleUpAnimation(sharedView,
                                                            x,
                                                            y,
                                                            0,
                                                            0);
        ActivityCompat.startActivity(context, starter, options.toBundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start: after recreation the fragment manager restores the fragments it
        // had, so adding one here again would put a second copy in the container.
        if(null == savedInstanceState){
            // Launches without the extra show the same InspectionFragment as the default case.
            if(!getIntent().hasExtra(STATE_KEY)){
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.container, InspectionFragment.newInstance(1))
                        .commit();
            }else{
                // The default of 3 applies only if the extra is present but not an int, which also
                // lands in the default branch.
                int state = getIntent().getIntExtra(STATE_KEY, 3);
                // State 0 opens task fragment "1" and state 1 opens "2", the same mapping
                // onTaskSelected uses. These initial adds are not put on the back stack, so
                // pressing back from here closes the activity.
                switch (state){
                    case 0:
                        getSupportFragmentManager().beginTransaction()
                        .add(R.id.container,
                                InspectionTaskFragment.newInstance("1"),
                                "InspectionTaskFragment")
                        .commit();
                        break;
                    case 1:
                        getSupportFragmentManager().beginTransaction()
                                .add(R.id.container,
                                        InspectionTaskFragment.newInstance("2"),
                                        "InspectionTaskFragment")
                                .commit();
                        break;
                    default:
                        getSupportFragmentManager().beginTransaction()
                                .add(R.id.container,
                                        InspectionFragment.newInstance(1))
                                .commit();
                        break;
                }

            }
        }
    }


    @Override
    public void initViews() {

    }

    @Override
    public void onTaskSelected(InspectionTypes.InspectionType task) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        InspectionTaskFragment fragment = null;
        // The task id is parsed as an integer, so a non-numeric id throws NumberFormatException
        // here; id 0 maps to "1" and id 1 to "2".
        switch (Integer.valueOf(task.id)){
            case 0:
                fragment = InspectionTaskFragment.newInstance("1");
                break;
            case 1:
                fragment = InspectionTaskFragment.newInstance("2");
                break;
        }
        // The four animations are enter, exit, pop-enter and pop-exit, and they must be set before
        // replace() to apply to it. The pop pair plays when onBackPressed pops this entry.
        ft.setCustomAnimations(R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right);
        // replace removes the fragment currently in the container, and addToBackStack lets a back
        // press restore it.
        ft.replace(R.id.container, fragment, "InspectionTaskFragment");
        ft.addToBackStack(task.name);
        ft.commit();
    }

    @Override
    public void showBaiduMap(String lat, String lon) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right);
        // Same replace-and-push pattern, using "baidu" as both the tag and the back-stack name.
        transaction.replace(R.id.container, InspectionBaiduFragment.newInstance(lat, lon), "baidu");
        transaction.addToBackStack("baidu");
        transaction.commit();
    }

    @Override
    public void onTaskConfirm(String taskId, String address, int insType, String area, String taskTime, String addr, String dept, String startDate, String endDate) {
        AppLogger.logDebug("Activity is position %d", insType);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        //切换到InspectionDevicesListFragment
        InspectionDevicesListFragment fragment = InspectionDevicesListFragment.newInstance(taskId, address, insType, area, taskTime, addr, dept, startDate, endDate);
        ft.setCustomAnimations(R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right);
        ft.replace(R.id.container, fragment,"InspectionDevicesListFragment");
        ft.addToBackStack("InspectionDevicesListFragment");
        ft.commit();
    }

    /**
     * A scanned device comes with no task of its own, so nothing is opened for it here.
     */
    @Override
    public void onEquipmentSelected(String k, String name) {
    }

    @Override
    public void showDeviceDetail(String taskId, String deviceId, String startTime, String taskTime, int insType, String code, String deviceStatus, String scanCount, boolean result, String degrade, String isHidden, String reason) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        InspectionDetailFragment fragment = InspectionDetailFragment.newInstance(taskId, deviceId, startTime, taskTime, insType, code, deviceStatus, scanCount, result, degrade, isHidden, reason);
        //切换到InspectionDetailFragment
        ft.setCustomAnimations(R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right);
        // The task id serves as both fragment tag and back-stack name, so finding the detail
        // fragment by tag needs that same task id.
        ft.replace(R.id.container, fragment, taskId);
        ft.addToBackStack(taskId);
        ft.commit();
    }


    @Override
    public void onBackPressed() {
        // When anyViewBusy() returns true the press is ignored entirely, with neither a pop nor a
        // finish.
        if(!anyViewBusy()){
            FragmentManager manager = getSupportFragmentManager();
            int backStackEntryCount = manager.getBackStackEntryCount();
            // Suppose detail sits on top of the device list, which sits on top of the task. One
            // press pops only the detail and returns to the device list. With zero entries the
            // default behaviour finishes the activity.
            if(backStackEntryCount > 0){
                manager.popBackStack();
            }else{
                super.onBackPressed();
            }
        }
    }
}
