/*
 * Shows the address book as a two-tab pager, colleagues and departments, under a toolbar with a
 * back button and a tappable search bar. Callers launch it through either static starter, passing
 * a Bundle under "extra_bundle". initViews reads that Bundle, extracts the address type when
 * present, and hands the same Bundle to both tab fragments and to the search screen. The titles
 * array sets the tab count and labels, and the fragments list must be built in the same order
 * before the adapter is attached.
 */
package com.belnevio.propertycommunity.ui.addressbook;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录
 */
public class AddressActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    @Bind(R.id.activity_address_layout)
    LinearLayout search_layout;
    @Bind(R.id.activity_address_tabs)
    TabLayout mTabs;
    @Bind(R.id.activity_address_viewpager)
    ViewPager mViewPager;

    /**
     * Index order must match initFragments: position 0 is the colleague list and position 1 the
     * department list; getCount and the tab labels both come from this array.
     */
    private String[] titles = {"同事", "部门"};
    private List<Fragment> fragments;
    private AddressPagerAdapter pagerAdapter;
    /**
     * Stays null when the launching intent carried no Bundle.
     */
    private AddressTypeEnum addressType = null;//通讯录类型
    /**
     * The same Bundle instance is passed to both fragments and to the search activity, and it may
     * be null.
     */
    private Bundle bundle;

    public static void startActivity(Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, AddressActivity.class);
        intent.putExtra("extra_bundle", bundle);
        // Uses a scene-transition animation with no shared elements.
        ActivityCompat.startActivity(activity,intent, ActivityOptionsCompat.makeSceneTransitionAnimation(activity).toBundle());
    }

    public static void startActivityWithScaleUp(Activity activity, View scaleView, Bundle bundle) {
        Intent intent = new Intent(activity, AddressActivity.class);
        intent.putExtra("extra_bundle", bundle);
        // The animation starts from a zero-by-zero rectangle at scaleView's own top-left corner,
        // so the new screen grows out of a single point.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(scaleView,
                0, 0, 0, 0);
        ActivityCompat.startActivity(activity,intent, options.toBundle());
    }

    /**
     * Must run after initViews has read bundle, otherwise both fragments receive null.
     */
    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(AddressListFragment.newInstance(0, titles[0], bundle));
        fragments.add(AddressDepartmentListFragment.newInstance(1, titles[1], bundle));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_addressbook;
    }

    public void setTitle(String title) {
        toolbar_title.setText(title);
    }

    @Override
    public void initViews() {
        setTitle("通讯录");
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // Read before initFragments so that the fragments get the caller's Bundle.
        bundle = getIntent().getBundleExtra("extra_bundle");
        if (bundle != null) {
            addressType = (AddressTypeEnum) bundle.getSerializable("addresstype_enum");
        }
        toolbar.setNavigationIcon(ContextCompat.getDrawable(AddressActivity.this, R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @TargetApi(21)
            @Override
            public void onClick(View v) {
                //后退按钮
                onBackPressed();
            }
        });
        // The fragments are built before setAdapter because getItem indexes into this list.
        initFragments();
        pagerAdapter = new AddressPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // setupWithViewPager takes the tab labels from getPageTitle, so it must follow setAdapter.
        mTabs.setupWithViewPager(mViewPager);
        search_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddressSearchActivity.startWithTransition(AddressActivity.this, v, bundle);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Keeps every page's fragment attached: instead of letting the base class detach pages that
     * leave the window, it shows them when instantiated and hides them when destroyed, each
     * through its own committed transaction.
     */
    public class AddressPagerAdapter extends FragmentPagerAdapter {
        private FragmentManager fragmentManager;

        public AddressPagerAdapter(FragmentManager fm) {
            super(fm);
            fragmentManager = fm;
        }

        @Override
        public int getCount() {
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
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Showing the fragment undoes an earlier hide from destroyItem when the page comes
            // back into range.
            fragmentManager.beginTransaction().show(fragment).commit();
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // super is not called, so the fragment stays attached and is only hidden until
            // instantiateItem shows it again.
            fragmentManager.beginTransaction().hide((Fragment) object).commit();
        }

    }
}
