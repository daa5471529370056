/*
 * Hosts a toolbar screen with three tabs, each showing a ComplainDealListFragment filtered by a
 * state string. initViews sets up the toolbar and back navigation, fills the parallel titles and
 * tabStates arrays, injects dependencies and attaches a TabPagerAdapter to the ViewPager.
 * setupWithViewPager then makes the TabLayout mirror the pager's pages and titles. The fragment
 * whose state string is empty calls setComplainTitle to put the total count into the toolbar
 * title.
 */
package com.belnevio.propertycommunity.ui.complain;

import android.annotation.TargetApi;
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
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.base.BaseActivity;
import com.belnevio.propertycommunity.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.SdkVersionUtils;
import unnamed.PropertyPreferences;

public class ComplainDealActivity extends BaseActivity {
    private static final String TAG = ComplainDealActivity.class.getSimpleName();
    @Bind(R.id.toolbar) Toolbar mToolbar;
    @Bind(R.id.btn_title_right) TextView btnTitleRight;
    @Bind(R.id.toolbar_title) TextView toolbarTitle;
    @Bind(R.id.meterread_item_tab) TabLayout mTabs;
    @Bind(R.id.meterread_item_viewpager) ViewPager mViewPager;
    @Inject public PropertyPreferences presenter;
    /**
     * titles and tabStates are parallel: page i shows titles[i] and filters by tabStates[i]. Both
     * must stay the same length, because getCount uses only titles.length.
     */
    String[] titles;
    String[] tabStates;
    private TabPagerAdapter pagerAdapter;
    /**
     * A null count leaves the current title unchanged; otherwise the count is appended in
     * parentheses, so "5" yields the base title followed by "(5)".
     */
    public void setComplainTitle(String totleNum) {
        if (totleNum != null) {
            toolbarTitle.setText("投诉(" + totleNum + ")");
        }
    }

    public static void start(MainActivity activity, View shareView) {
        Intent intent = new Intent(activity, ComplainDealActivity.class);
        // Scales the new screen up from a zero-size rectangle at shareView's top-left corner.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(shareView,
                0, 0, 0, 0);
        ActivityCompat.startActivity(activity, intent, options.toBundle());
    }

    /**
     * Matches the tag format FragmentPagerAdapter gives its fragments; for example, view id 42 and
     * item id 1 give "android:switcher:42:1".
     */
    private static String makeFragmentTag(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_meterread_detail;
    }

    @Override
    public void initViews() {
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        toolbarTitle.setText("投诉");
        mToolbar.setNavigationIcon(ContextCompat.getDrawable(this,R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View view) {
                // On Lollipop and later, finishAfterTransition runs the exit transition before
                // closing; earlier versions simply finish.
                if (SdkVersionUtils.isAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        });

        titles=new String[]{"全部", "待处理", "已处理"};
        // The empty string is the unfiltered tab, and it is also the value the fragment checks
        // before updating the toolbar count. "2,3" puts two states into one tab.
        tabStates=new String[]{"", "1", "2,3"};
        // Injection runs before the pager is created, so the presenter is set before any tab
        // fragment exists.
        getComponent().inject(this);
        pagerAdapter=new TabPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mTabs.setupWithViewPager(mViewPager);
    }

    public class TabPagerAdapter extends FragmentPagerAdapter {

        /**
         * Holds the tags of fragments currently instantiated: a tag is added in instantiateItem
         * and removed in destroyItem.
         */
        private List<String> instantiatedKeys = new ArrayList<>();
        private FragmentManager fragmentManager;

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
            fragmentManager = fm;
        }

        @Override public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            instantiatedKeys.remove(makeFragmentTag(container.getId(), getItemId(position)));
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when no fragment with this position's tag
            // exists yet, so a new list fragment is created only on first use or after
            // re-creation.
            return ComplainDealListFragment.newInstance(tabStates[position]);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override public Object instantiateItem(ViewGroup container, int position) {
            // Records the tag before delegating; super then finds or creates the fragment under
            // that same tag.
            instantiatedKeys.add(makeFragmentTag(container.getId(), getItemId(position)));
            return super.instantiateItem(container, position);
        }
    }
}
