/*
 * Shows the audit screen as three tabs, each page a MyAuditListFragment for one status code.
 * initViews sets up the toolbar and back arrow and fills the parallel title and code arrays. It
 * then attaches MyAuditPagerAdapter to the ViewPager and links the TabLayout to it, so the tab
 * labels come from getPageTitle.
 */
package com.belnevio.propertycommunity.ui.meetingroom;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.base.BaseActivity;

import unnamed.SdkVersionUtils;

/**
 * 我的审核
 */
public class MyAuditActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.meterread_item_tab)
    TabLayout mTabs;

    @Bind(R.id.meterread_item_viewpager)
    ViewPager mViewPager;

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;

    private MyAuditPagerAdapter pagerAdapter;

    private static final String TAG = MyAuditActivity.class.getSimpleName();

    /**
     * These are parallel arrays: statusTitles[i] labels the page built from statusCodes[i], so
     * position 1 pairs the second title with "2". They must keep the same length, because getCount
     * reads one array and getItem indexes the other.
     */
    String[] statusTitles, statusCodes;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MyAuditActivity.class);
        ActivityCompat.startActivity(activity, intent,
                ActivityOptionsCompat.makeSceneTransitionAnimation(activity)
                        .toBundle());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_meterread_detail;
    }

    @Override
    public void initViews() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbarTitle.setText("我的审核");
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {

                // finishAfterTransition needs API 21, hence the check; it plays back the scene
                // transition that start began.
                if (SdkVersionUtils.isAtLeast(21)) {
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        });
        // The arrays are filled before the adapter is created and set, because getCount and
        // getPageTitle read them as soon as the pager queries the adapter.
        statusTitles = new String[]{"待审核", "已通过", "已驳回"};
        statusCodes = new String[]{"1", "2", "3"};
        pagerAdapter = new MyAuditPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mTabs.setupWithViewPager(mViewPager);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }



    public class MyAuditPagerAdapter extends FragmentPagerAdapter {
        private FragmentManager fragmentManager;

        public MyAuditPagerAdapter(FragmentManager fm) {
            super(fm);
            fragmentManager = fm;
        }

        @Override
        public int getCount() {
            return statusTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only for a position whose fragment it does not
            // already hold, so each status page is built once with its code.
            return MyAuditListFragment.newInstance(statusCodes[position]);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 1)
                return statusTitles[position];
            else
                return statusTitles[position];
        }
    }


}
