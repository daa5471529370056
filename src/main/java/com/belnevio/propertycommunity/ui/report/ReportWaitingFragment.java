/*
 * Hosts a three-tab pager of report lists under a toolbar whose back arrow forwards to the
 * activity's back handling. initView reads an optional "fromType" argument, builds the page
 * fragments, then attaches a pager adapter and links the tabs to it. The adapter serves pages from
 * the prebuilt fragments list and titles array. It hides pages when they leave the pager and shows
 * them again when they return, instead of removing them.
 */
package com.belnevio.propertycommunity.ui.report;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ReportWaitingFragment extends BaseFragment {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;

    @Bind(R.id.fragment_report_waiting_tabs)
    TabLayout mTabs;
    @Bind(R.id.fragment_report_waiting_viewpager)
    ViewPager mViewPager;

    private Bundle arguments;
    /**
     * The tab labels; their count sets the page count, and the first and third labels are also
     * passed to the list pages they head.
     */
    private String[] titles = new String[]{"待完工", "待评价", "已处理"};
    private List<Fragment> fragments;
    /**
     * Stays "0" when no arguments are given; getString returns null for a bundle without the key,
     * which the null-safe "1".equals check below tolerates.
     */
    private String fromType = "0";
    private ReportPagerAdapter pagerAdapter;

    public static ReportWaitingFragment newInstance(Bundle bundle) {
        ReportWaitingFragment fragment = new ReportWaitingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Order must match titles. The outer tabs are ReportWaitingListFragment pages at positions 0
     * and 2, and the middle tab is a MyReportListFragment.
     */
    private void initFragments() {
        fragments = new ArrayList<>();
        Fragment firstFragment = ReportWaitingListFragment.newInstance(0, titles[0]);
        fragments.add(firstFragment);
        Fragment secondFragment = MyReportListFragment.newInstance(1);
        fragments.add(secondFragment);
        Fragment thirdFragment = ReportWaitingListFragment.newInstance(2, titles[2]);
        fragments.add(thirdFragment);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_report_waiting;
    }

    @Override
    protected void initView(View view) {
        toolbar_title.setText(getString(R.string.report_waiting));
        toolbar.setTitle("");
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(ContextCompat.getDrawable(getActivity(), R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        arguments = getArguments();
        if (arguments != null) {
            fromType = arguments.getString("fromType");
        }
        // The fragments list must exist before the adapter is set, because getItem reads it by
        // position.
        initFragments();
        pagerAdapter = new ReportPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mTabs.setupWithViewPager(mViewPager);

        if("1".equals(fromType)){
            mViewPager.setCurrentItem(0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public class ReportPagerAdapter extends FragmentPagerAdapter {
        private FragmentManager fragmentManager;

        public ReportPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fragmentManager = fm;
        }

        // Pages are hidden instead of destroyed so their state is kept
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // No super call is made, so the fragment stays added to the manager and keeps its
            // views and loaded data.
            fragmentManager.beginTransaction().hide((Fragment) object).commit();
        }

        @Override
        public int getCount() {
            // Three pages, from the titles array; fragments must hold at least this many entries
            // or getItem fails.
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentPagerAdapter returns the fragment already in the manager when one exists, so
            // the page hidden in destroyItem is reused and must be shown again here.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragmentManager.beginTransaction().show(fragment).commit();
            return fragment;
        }
    }
}
