/*
 * Hosts the inspection-task screen: a toolbar, a title and three tabbed InspectionTaskListFragment
 * pages whose statuses depend on the taskType argument, with "2" selecting the review pages 3 to 5
 * and anything else selecting pages 0 to 2 plus a scan menu. Scanning starts CaptureActivity once
 * camera permission, and coarse location when needLocation is set, is in place. The scan result is
 * parsed as JSON and either sent to the presenter's fetchTask, whose answer comes back through
 * showTask or showError, or handed straight to the host activity. onCreate reads the argument and
 * injects dependencies before initView attaches the presenter and builds the tabs.
 */
package com.belnevio.propertycommunity.ui.devices;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.InspectionTaskData;
import com.belnevio.propertycommunity.ui.base.BaseFragment;
import com.zbar.lib.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiService;
import unnamed.InspectionTaskPresenter2;
import unnamed.InspectionTaskView2;
import unnamed.AppLogger;
import unnamed.RequestPermissionDialog;
import unnamed.PropertyPreferences;

public class InspectionTaskFragment extends BaseFragment implements InspectionTaskSelectFragmentDialog.OnSelectListener, InspectionTaskView2 {
    /**
     * Bundle key for the taskType string; newInstance writes it and onCreate reads it.
     */
    private static final String ARG_PARAM1 = "param1";
    /**
     * Static, so the value set in initView is shared by every instance until the next initView
     * runs; ensurePermissions adds coarse location to the request only while it is true.
     */
    public static boolean needLocation = false;
    @Inject
    public PropertyPreferences userManager;
    @Inject
    public ApiService deviceManager;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tabs)
    TabLayout mTabLayout;
    @Bind(R.id.viewpager)
    ViewPager mViewPager;
    @Inject
    public InspectionTaskPresenter2 presenter;
    /**
     * Null when no arguments were given, which selects the non-"2" inspection layout at every
     * comparison.
     */
    private String taskType;
    /**
     * Set in onAttach and cleared in onDetach; showTask and onActivityResult call it, so they must
     * only run while attached.
     */
    private InspectionTaskListFragment.OnListFragmentInteractionListener listener;
    /**
     * Filled in initView from userManager's staff ID and company code, and passed as they are to
     * isValidPair and fetchTask.
     */
    private String areaId, planId;

    public InspectionTaskFragment() {
    }

    public static InspectionTaskFragment newInstance(String param1) {
        InspectionTaskFragment fragment = new InspectionTaskFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns true when scanning may start: always below Android M, otherwise only when nothing is
     * missing. When a permission is missing, it shows the rationale dialog or asks directly with
     * request code 126 and returns false, leaving onRequestPermissionsResult to call startScan
     * again.
     */
    private boolean ensurePermissions() {
        boolean result = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionsNeeded = new ArrayList<>();
            if (needLocation) {
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    permissionsNeeded.add(Manifest.permission.ACCESS_COARSE_LOCATION);
                }
            }

            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissionsNeeded.add(Manifest.permission.CAMERA);
            }

            // Example: with needLocation false and camera denied, the list holds only CAMERA, so
            // only that permission is requested.
            if (!permissionsNeeded.isEmpty()) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION) || shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    // The rationale text mentions location only when needLocation is set.
                    String permissionText = needLocation ? "需要您提供定位权限和相机权限以便您签到及快速扫描二维码" : "需要您提供相机权限以便您快速扫描二维码";
                    //此处应该显示一些对话框告知用户我们为什么需要这些权限
                    RequestPermissionDialog dialog = new RequestPermissionDialog(getContext(), permissionText);
                    dialog.setListener(new RequestPermissionDialog.OnPermissionListener() {
                        @Override
                        public void onOk(View v) {
                            // With the dialog, the request is made only from its OK callback.
                            requestPermissions(permissionsNeeded.toArray(new String[permissionsNeeded.size()]), 126);
                        }
                    });
                    dialog.show();
                } else {
                    requestPermissions(permissionsNeeded.toArray(new String[permissionsNeeded.size()]), 126);
                }
                result = false;
            }
        }
        return result;
    }

    /**
     * Does nothing when ensurePermissions returns false; the permission callback retries this
     * method once every requested permission is granted.
     */
    private void startScan() {
        if (ensurePermissions()) {
            Intent intent = new Intent(getContext(), CaptureActivity.class);
            intent.putExtra("type", "inspection");
            startActivityForResult(intent, 200);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_inspection_task;
    }

    @Override
    protected void initView(View view) {
        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called for this fragment.
        setHasOptionsMenu(true);
        // The toolbar title is left blank because tv_title shows the heading instead.
        toolbar.setTitle("");
        planId = userManager.getStaffId();
        areaId = userManager.getCompanyCode();
        // Must run before any scan so ensurePermissions knows whether to include location.
        needLocation = deviceManager.isValidPair(planId, areaId);
        // Attached before anything can trigger fetchTask, whose results come back through showTask
        // and showError.
        presenter.attachView(this);

        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        // The heading is set only when the support action bar exists.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            if ("2".equals(taskType)) {
                tv_title.setText("审核任务");
            } else {
                tv_title.setText("巡检任务");
            }
        }

        if (mViewPager != null) {
            setupViewPager();
        }
        // Runs after setupViewPager so the tabs take their labels from the adapter's getPageTitle.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * Turns a fetched task into the listener's onTaskConfirm call. The description has three parts
     * joined by "&": the check time, a person label chosen by planType, and the check text, each
     * falling back to "未知" or "无" when null. Example: planType "1", checkTime "09:00", checkName
     * null and checkText "ok" give "09:00&确认人：未知&ok"; a planType other than "1" or "2" leaves the
     * middle empty, as in "09:00&&ok".
     */
    @Override
    public void showTask(InspectionTaskData task) {
        AppLogger.logDebug(task.toString());
        String type = task.planType != null ? task.planType : "0";
        StringBuilder sb = new StringBuilder();
        sb.append(task.checkTime != null ? task.checkTime : "未知").append("&");
        if ("1".equals(type)) {
            sb.append("确认人：").append(task.checkName != null ? task.checkName : "未知");
        } else if ("2".equals(type)) {
            sb.append("值班人：").append(task.nextName != null ? task.nextName : "未知");
        }
        sb.append("&").append(task.checkText != null ? task.checkText : "无");
        // flag is fixed at 0 and planStatus at "0" for tasks reached by scanning.
        listener.onTaskConfirm(task.taskId, task.typeFlag, 0, "0", task.taskName, task.jumpReason, task.taskType, task.postStatus, sb.toString());
    }

    /**
     * Shows presenter errors in a long Snackbar tinted with colorPrimary, so the fragment's view
     * must exist.
     */
    @Override
    public void showError(String message) {
        Snackbar snackbar = Snackbar.make(getView(), message, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        snackbar.show();
    }

    /**
     * Builds three tabs whose status numbers depend on taskType; each InspectionTaskListFragment
     * loads by its status. The child fragment manager makes the pages children of this fragment,
     * which onConfirm relies on.
     */
    public void setupViewPager() {
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
        if ("2".equals(taskType)) {
            adapter.addFragment(InspectionTaskListFragment.newInstance(3), "待确认");
            adapter.addFragment(InspectionTaskListFragment.newInstance(4), "待接班");
            adapter.addFragment(InspectionTaskListFragment.newInstance(5), "已审核");
        } else {
            adapter.addFragment(InspectionTaskListFragment.newInstance(0), "待处理");
            adapter.addFragment(InspectionTaskListFragment.newInstance(1), "已完成");
            adapter.addFragment(InspectionTaskListFragment.newInstance(2), "已延期");
        }
        mViewPager.setAdapter(adapter);
    }

    /**
     * Reloads every page after the selection dialog confirms. Each child of the child fragment
     * manager is cast to InspectionTaskListFragment, so no other kind of child fragment may be
     * added there.
     */
    @Override
    public void onConfirm() {
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (int i = 0; i < fragments.size(); i++) {
            ((InspectionTaskListFragment) fragments.get(i)).loadData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 200 is handled, and the returned Intent is expected to be non-null
        // with that code.
        if (200 == resultCode) {
            // Both extras are optional: a missing "result" leaves an empty string, which fails
            // JSON parsing and yields an empty id, and a missing "index" means 0.
            String result = "";
            if (data.hasExtra("result")) {
                result = data.getStringExtra("result");
            }
            int flag = 0;
            if (data.hasExtra("index")) {
                flag = data.getIntExtra("index", 0);
            }
            String id = "";
            String name = "";
            // Any parse failure or missing key leaves id empty, and name stays empty unless both
            // EQUIP_ID and EQUIP_NAME were read.
            try {
                JSONObject jsonObject = new JSONObject(result);
                id = jsonObject.getString("EQUIP_ID");
                name = jsonObject.getString("EQUIP_NAME");
            } catch (JSONException e) {
                id = "";
            }
            // Index 0 looks up the task for the scanned equipment and is skipped when no id was
            // read; any other index hands id and name to the host even when they are empty.
            if (flag == 0) {
                if (!id.isEmpty()) {
                    presenter.fetchTask(id, areaId, planId);
                }
            } else {
                this.listener.onEquipmentSelected(id, name);
            }
        }
    }

    /**
     * The host activity must implement the list listener, otherwise attaching throws
     * RuntimeException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AppLogger.logDebug("onAttach");
        if (context instanceof InspectionTaskListFragment.OnListFragmentInteractionListener) {
            listener = (InspectionTaskListFragment.OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            taskType = getArguments().getString(ARG_PARAM1);
        }
        // Injects userManager, deviceManager and presenter; initView uses all three, so this must
        // happen first.
        getFragmentComponent().inject(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Review mode ("2") gets no scan menu.
        if (!"2".equals(taskType)) {
            inflater.inflate(R.menu.menu_inspection_scan, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
        // The presenter field is null from here on, and only the injection in onCreate sets it
        // again.
        presenter.detachView();
        presenter = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_list_select:
                // Any earlier selection dialog under the same tag is removed first, so repeated
                // taps replace it rather than stacking; the back-stack entry lets Back close the
                // dialog.
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                Fragment prev = getFragmentManager().findFragmentByTag("InspectionTaskSelectFragmentDialog");
                if (prev != null) {
                    transaction.remove(prev);
                }
                transaction.addToBackStack(null);
                transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                // This fragment is passed to the dialog as its listener.
                InspectionTaskSelectFragmentDialog dialog = InspectionTaskSelectFragmentDialog.newInstance(this);
                dialog.show(transaction, "InspectionTaskSelectFragmentDialog");
                break;
            case R.id.menu_scan:
                startScan();
                break;
            // The home arrow acts as Back.
            case android.R.id.home:
                getActivity().onBackPressed();
                break;
            default:
                break;
        }
        // Every branch returns the superclass result instead of returning true.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 126: {
                // only retry the scan once every requested permission was granted
                boolean granted = grantResults.length > 0;
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                    }
                }
                if (granted) {
                    startScan();
                }
            }
            break;
        }
    }

    /**
     * Pager adapter over two index-aligned lists of pages and titles. Every addFragment call must
     * come before the adapter is set on the ViewPager, since getCount reads the list size.
     */
    static class TabPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();
        /**
         * Kept so the show and hide transactions below can be run.
         */
        private FragmentManager fragmentManager;

        public TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            this.fragmentManager = fragmentManager;
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        /**
         * Hides the page instead of calling the superclass, so off-screen pages stay added to the
         * fragment manager with their state; instantiateItem shows them again.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            fragmentManager.beginTransaction().hide((Fragment) object).commit();
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass finds or adds the fragment, which is then shown in its own committed
            // transaction to undo an earlier hide.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragmentManager.beginTransaction().show(fragment).commit();
            return fragment;
        }
    }
}
