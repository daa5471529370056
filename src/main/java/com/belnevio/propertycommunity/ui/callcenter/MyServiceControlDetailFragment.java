/*
 * Hosts the detail screen for one phone record: a toolbar with an up arrow and menu, and a tab
 * strip over four child pages. The id and number arrive as fragment arguments and are read in
 * onCreate before the views are built. From there they flow to the child pages and to the menu
 * actions. The call menu item checks the call permission first and dials only when that permission
 * is already held; a permission result is logged but does not start a call.
 */
package com.belnevio.propertycommunity.ui.callcenter;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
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
import com.belnevio.propertycommunity.ui.base.BaseFragment;
import com.belnevio.propertycommunity.ui.repair.RepairActivity;
import com.belnevio.propertycommunity.ui.report.MyReportActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppLogger;
import unnamed.RequestPermissionDialog;

public class MyServiceControlDetailFragment extends BaseFragment {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tabs)
    TabLayout mTabLayout;
    @Bind(R.id.viewpager)
    ViewPager mViewPager;
    @Bind(R.id.tv_title)
    TextView tv_title;


    /**
     * Set in onCreate from the "phoneId" argument and passed only to the basic-info tab.
     */
    private String phoneId;

    /**
     * Set from the "phoneNO" argument; used by the other three tabs, the repair and complaint
     * actions and the tel: URI.
     */
    private String phoneNo;


    public static Fragment newInstance(String id, String no) {
        MyServiceControlDetailFragment fragment = new MyServiceControlDetailFragment();

        Bundle args = new Bundle();
        // These keys must match the ones read back in onCreate; the number key is spelled
        // "phoneNO".
        args.putString("phoneId", id);
        args.putString("phoneNO", no);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_inspection_task;
    }

    @Override
    protected void initView(View rootView) {
        // Needed so onCreateOptionsMenu and onOptionsItemSelected are called for this fragment.
        setHasOptionsMenu(true);

        toolbar.setTitle("");
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        tv_title.setText("详情");

        if (mViewPager != null) {
            setupViewPager();
        }

        mTabLayout.setupWithViewPager(mViewPager);


    }

    /**
     * Returns true only when the device is below Android M or the permission is already held.
     * Otherwise it starts a permission request, first showing an explanation dialog when the
     * system says one should be shown. It then returns false at once, so the caller does not dial
     * on this tap.
     */
    public boolean checkCallPermission() {
        boolean permissionsOk = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                permissionsOk = false;
                // Should we show an explanation?
                if (shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE)) {
                    // Show an explanation to the user *asynchronously* -- don't block
                    // this thread waiting for the user's response! After the user
                    // sees the explanation, try again to request the permission.
                    RequestPermissionDialog dialog = new RequestPermissionDialog(getContext(), "需要您提供拨打电话权限");
                    dialog.setListener(new RequestPermissionDialog.OnPermissionListener() {
                        @Override
                        public void onOk(View view) {
                            // Request code 97 is the value onRequestPermissionsResult matches.
                            requestPermissions(new String[]{android.Manifest.permission.CALL_PHONE},
                                    97);
                        }
                    });
                    dialog.show();
                } else {
                    // No explanation needed, we can request the permission.
                    requestPermissions(new String[]{android.Manifest.permission.CALL_PHONE},
                            97);
                }
            }
        }
        return permissionsOk;
    }

    /**
     * Tabs appear in insertion order: basic info, call history, costs, then repair and complaints;
     * only the first page gets phoneId, and the other three get phoneNo.
     */
    public void setupViewPager() {
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
        adapter.addFragment(MyServiceControlBaseDetailFragment.newInstance(phoneId), "基本信息");
        adapter.addFragment(MyServiceControlHistoricalCallFragment.newInstance(phoneNo), "历史通话");
        adapter.addFragment(MyServiceControlCostInfoFragment.newInstance(phoneNo), "费用信息");
        adapter.addFragment(MyServiceControlRepairAndComplaintFragment.newInstance(phoneNo), "报修投诉");
        mViewPager.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            phoneId = getArguments().getString("phoneId");
            phoneNo = getArguments().getString("phoneNO");
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_my_service_control_detail, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_repair:
                RepairActivity.start(getActivity(), phoneNo);
                break;
            case R.id.menu_complaint:
                MyReportActivity.startWithUser(getActivity(), 2, "", phoneNo);
                break;
            case android.R.id.home:
                getActivity().onBackPressed();
                break;
            case R.id.menu_call_phone:
                // For example a number 12345 gives the URI tel:12345, which ACTION_CALL dials
                // directly instead of opening a dialer.
                String num = "tel:" + phoneNo;
                // Both checks must pass; when checkCallPermission returns false a request or
                // explanation dialog is already under way and nothing is dialed now.
                if (checkCallPermission()
                        && ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.CALL_PHONE)
                        == PackageManager.PERMISSION_GRANTED) {

                    AppLogger.logDebug("Intent CallPhone %s", num);
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse(num));
                    startActivity(intent);
                }
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 97:
                AppLogger.logDebug("onRequestPermissionsResult");
                // The result arrays can be empty when the request is interrupted, hence the length
                // check; a grant only logs, so the user places the call with a later tap.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    AppLogger.logDebug("onRequestPermissionsResult--ok");
                }
                break;
            default:
                break;

        }
    }


    /**
     * Keeps parallel lists of fragments and titles indexed by page position; the page count is the
     * fragment list's size, so pages are added before the adapter is set on the pager.
     */
    static class TabPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        /**
         * A second reference to the manager given to the base class, used for the show and hide
         * transactions below.
         */
        private FragmentManager fragmentManager;

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
            fragmentManager = fm;
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Hides the page's fragment instead of running the base class's removal, so the
            // fragment stays added to the manager and keeps its view; instantiateItem reverses
            // this with show.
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
            // The base class either finds the already-added fragment for this position or adds the
            // one from getItem; the show is needed because destroyItem may have hidden it.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragmentManager.beginTransaction().show(fragment).commit();
            return fragment;
        }
    }
}
