/*
 * Hosts a tab strip over a ViewPager whose pages are GdListViewFragment instances, one per status
 * filter, with pending counts beside some tab titles. initView picks three or four tabs depending
 * on type, injects dependencies, attaches the presenter and reads the staff id and company code.
 * onResume and search then request counts for page ids "1" and "5", and the results arrive in
 * showRepairOrderCount. TabPagerAdapter records the tag of each page it instantiates, so search
 * can look up live pages and pass them the keyword. The presenter is detached in onDetach.
 */
package com.belnevio.propertycommunity.ui.gd;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.AppLogger;
import unnamed.OrderCountPresenter;
import unnamed.OrderCountView;
import unnamed.PropertyPreferences;
import unnamed.RequestFactory;

public class GdListFragment extends BaseFragment implements OrderCountView {

    private static final String TAG = GdListFragment.class.getSimpleName();


    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.meterread_item_tab)
    TabLayout mTabs;
    @Bind(R.id.meterread_item_viewpager)
    ViewPager mViewPager;

    @Bind(R.id.btn_title_right)
    TextView btnTitleRight;

    private TabPagerAdapter pagerAdapter;

    private ArrayList<Fragment> fragments;

    @Inject
    public PropertyPreferences userInfo;
    @Inject
    public OrderCountPresenter presenter;

    public Context context;

    /**
     * "3" selects the four-tab layout; any other value, including null, gives three tabs.
     */
    private String type;
    private String title;
    /**
     * Passed to every page and used as the keyword of the count requests made in onResume.
     */
    private String companyIds;
    private String userId;
    private String token;
    /**
     * titles, pageIds and tabCounts are parallel arrays indexed by tab position.
     */
    String[] titles;
    String[] pageIds;
    private String[] tabCounts;

    /**
     * With this constructor type, title and companyIds stay null, so initView builds the three-tab
     * set.
     */
    public GdListFragment() {
    }

    public GdListFragment(Context context, String type, String title, String companyIds) {
        this.context = context;
        this.type = type;
        this.title = title;
        this.companyIds = companyIds;
        AppLogger.logDebug("GdListFragment()  companyIds=" + companyIds + " type= " + type);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_meterread_detail;
    }

    @Override
    public void initView(View view) {
        mToolbar.setVisibility(View.GONE);
        toolbarTitle.setText(title);

        // Example: type "3" gives tabs with page ids 0, 1, 2 and 5; any other type gives ids 0, 1
        // and 2.
        if ("3".equals(type)) {
            titles = new String[]{"全部", "待处理", "已处理", "重点工单"};
            pageIds = new String[]{"0", "1", "2", "5"};
            tabCounts = new String[]{"0", "0", "0", "0"};
        } else {
            titles = new String[]{"全部", "待处理", "已处理"};
            pageIds = new String[]{"0", "1", "2"};
            tabCounts = new String[]{"0", "0", "0"};
        }

        // Injection must come before attachView and the userInfo reads, because it is what fills
        // presenter and userInfo.
        getComponent().inject(this);
        presenter.attachView(this);
        userId = userInfo.getStaffId();
        // The company code is stored as the token sent in count requests.
        token = userInfo.getCompanyCode();


        pagerAdapter = new TabPagerAdapter(getFragmentManager());
        mViewPager.setAdapter(pagerAdapter);

        // A limit equal to the tab count keeps each page alive once it has been created, so its
        // tag stays findable for keyword refreshes.
        mViewPager.setOffscreenPageLimit(titles.length);
        mTabs.setupWithViewPager(mViewPager);


        fragments = new ArrayList<>();

    }

    /**
     * Refreshes live pages with the keyword, then re-requests both counts using the keyword where
     * onResume uses companyIds; a "5" result is ignored for three-tab types.
     */
    public void search(String keyword) {
        pagerAdapter.applyKeywordToAll(keyword);
        ObjectBaseData repairOrderCount = RequestFactory.createOrderCountRequest(userId, token, "1", type, keyword);
        presenter.loadOrderCount(repairOrderCount, "1");

        ObjectBaseData repairOrderCount1 = RequestFactory.createOrderCountRequest(userId, token, "5", type, keyword);
        presenter.loadOrderCount(repairOrderCount1, "5");
    }

    public class TabPagerAdapter extends FragmentPagerAdapter {

        /**
         * Tags are appended in the order pages are instantiated and removed when pages are
         * destroyed; applyKeywordToAll walks every index, so each listed page is refreshed.
         */
        private List<String> tagList = new ArrayList<>();
        private FragmentManager fragmentManager;

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
            fragmentManager = fm;


        }

        public void applyKeyword(int position, String keyword) {

            // Indexes past the list are skipped, so pages not yet created get nothing here.
            if (position < tagList.size()) {

                // Returns null when the manager no longer holds the fragment, and that case is
                // skipped.
                GdListViewFragment fragment = (GdListViewFragment) fragmentManager.findFragmentByTag(tagList.get(position));

                if (fragment != null) {
                    fragment.refreshByCompanyIds(keyword);
                }
            }

        }

        public void applyKeywordToAll(String keyword) {
            for (int i = 0; i < GdListFragment.this.titles.length; i++) {
                this.applyKeyword(i, keyword);
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            // The tag is rebuilt exactly as in instantiateItem, so the matching entry is the one
            // removed.
            String tag = GdListFragment.makeFragmentTag(container.getId(), getItemId(position));
            this.tagList.remove(tag);
        }

        @Override
        public int getCount() {
            return GdListFragment.this.titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // The superclass calls this only when no fragment with the page's tag exists yet.
            return GdListViewFragment.newInstance(GdListFragment.this.type, GdListFragment.this.pageIds[position], GdListFragment.this.companyIds);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Only tabs 1 and 3 carry counts; the three-tab set has no index 3.
            if (position == 1 || position == 3) {

                return GdListFragment.this.titles[position] + "(" + GdListFragment.this.tabCounts[position] + ")";
            } else {

                return GdListFragment.this.titles[position];
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // This mirrors FragmentPagerAdapter's own tag scheme of container id plus item id, so
            // findFragmentByTag locates the page the superclass added.
            String tag = GdListFragment.makeFragmentTag(container.getId(), getItemId(position));
            this.tagList.add(tag);
            return super.instantiateItem(container, position);
        }
    }

    private static String makeFragmentTag(int viewId, long id) {
        // Example: container id 7 and item id 2 give "android:switcher:7:2".
        return "android:switcher:" + viewId + ":" + id;
    }

    @Override
    public void showRepairOrderCount(String count, String pageId) {
        // Page id "1" maps to tab 1 and "5" to tab 3, which only type "3" has. tabCounts is also
        // updated so getPageTitle builds the same text.
        if ("1".equals(pageId)){
            tabCounts[1] = count;
            // The tab text is set directly because the tabs are not rebuilt from getPageTitle
            // after setup.
            mTabs.getTabAt(1).setText(titles[1] + "(" + count + ")");
        }else if ("5".equals(pageId) && tabCounts.length > 3){
            tabCounts[3] = count;
            mTabs.getTabAt(3).setText(titles[3] + "(" + count + ")");
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After this, presenter results no longer reach this fragment.
        presenter.detachView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counts are reloaded each time the fragment resumes, with companyIds as the keyword.
        ObjectBaseData repairOrderCount = RequestFactory.createOrderCountRequest(userId, token, "1", type, companyIds);
        presenter.loadOrderCount(repairOrderCount, "1");

        ObjectBaseData repairOrderCount1 = RequestFactory.createOrderCountRequest(userId, token, "5", type, companyIds);
        presenter.loadOrderCount(repairOrderCount1, "5");

    }

    @OnClick({R.id.btn_title_right})
    public void onCkick(View view) {
        switch (view.getId()) {
            case R.id.btn_title_right:


                break;
        }
    }


}
