/*
 * Shows the units of one meter-reading task and building as tabs, each page a list fragment inside
 * a view pager. initViews reads the task id, meter type name and building code from the launch
 * intent, injects and attaches the presenter, then asks it for units cached in the database and
 * for fresh units from the network. The presenter answers through showCachedUnits and
 * showMeterReadUnits; both replace unitInfos, which the inner pager adapter reads for its count,
 * titles and pages. The network result is also written back to the database, and the presenter is
 * detached in onDestroy.
 */
package com.belnevio.propertycommunity.ui.meter;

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
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.MeterReadUnitInfo;
import com.belnevio.propertycommunity.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.MeterReadItemPresenter;
import unnamed.MeterReadItemView;
import unnamed.RequestFactory;
import unnamed.SdkVersionUtils;

public class MeterReadItemActivity extends BaseActivity implements MeterReadItemView {
    private static final String TAG = MeterReadItemActivity.class.getSimpleName();
    @Inject
    public MeterReadItemPresenter presenter;
    private MeterReadPagerAdapter pagerAdapter;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.meterread_item_tab)
    TabLayout mTabs;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;

    @Bind(R.id.meterread_item_viewpager)
    ViewPager mViewPager;
    private String taskId;
    private String meterTypeName;
    private String buildingCode;
    private List<MeterReadUnitInfo> unitInfos = new ArrayList<>();

    /**
     * The extra keys written here must match those read in initViews; the activity opens with a
     * scene-transition animation from the caller.
     */
    public static void start(Activity activity, String taskId, String taskName, String buildingCode) {
        Intent intent = new Intent(activity, MeterReadItemActivity.class);
        intent.putExtra("taskId", taskId);
        intent.putExtra("meterTypeName", taskName);
        intent.putExtra("buildingCode", buildingCode);
        ActivityCompat.startActivity(activity, intent, ActivityOptionsCompat.makeSceneTransitionAnimation(activity).toBundle());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_meterread_detail;
    }

    /**
     * Accepts the list even when empty, unlike showCachedUnits, so a network result always
     * replaces the cached tabs before the units are saved.
     */
    @Override
    public void showMeterReadUnits(List<MeterReadUnitInfo> units) {
        this.unitInfos = units;
        // The adapter is attached only on the first result, because setupWithViewPager builds the
        // tabs from it; later results only refresh the count and titles through
        // notifyDataSetChanged.
        if (mViewPager.getAdapter() == null){
            mViewPager.setAdapter(pagerAdapter);
            mTabs.setupWithViewPager(mViewPager);
        }else{
            pagerAdapter.notifyDataSetChanged();
        }
        presenter.insertUnitsToDb(units, taskId, buildingCode);
    }

    @Override
    public void initViews() {
        taskId = getIntent().getStringExtra("taskId");
        meterTypeName = getIntent().getStringExtra("meterTypeName");
        buildingCode = getIntent().getStringExtra("buildingCode");
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbarTitle.setText(meterTypeName);
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                // finishAfterTransition only exists from API 21, so older devices close with a
                // plain finish and no reverse transition.
                if (SdkVersionUtils.isAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        });
        // The adapter must exist before the presenter is asked for data, because either callback
        // hands pagerAdapter to the pager.
        pagerAdapter = new MeterReadPagerAdapter(getSupportFragmentManager());
        // The presenter field stays null until injection, so injection has to come before
        // attachView and the load calls.
        getComponent().inject(this);
        presenter.attachView(this);
        // The cached units are requested first and the network units second; whichever arrives
        // first attaches the adapter, and the second only refreshes it.
        presenter.loadUnitsFromDb(taskId, buildingCode);
        ObjectBaseData objectBaseData = RequestFactory.buildMeterReadUnitRequest(taskId, buildingCode);
        presenter.fetchMeterReadUnits(objectBaseData);
    }

    @Override
    public void showCachedUnits(List<MeterReadUnitInfo> units) {
        // A null or empty cache is ignored, so the pager is never attached with zero pages and a
        // later network result still sets it up.
        if (units!=null && units.size()!=0){
            this.unitInfos = units;
            if (mViewPager.getAdapter() == null){
                mViewPager.setAdapter(pagerAdapter);
                mTabs.setupWithViewPager(mViewPager);
            }else{
                pagerAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    /**
     * Reads the outer unitInfos on every call, so replacing that list and calling
     * notifyDataSetChanged is enough to change the pages and tab titles.
     */
    public class MeterReadPagerAdapter extends FragmentPagerAdapter {
        private FragmentManager fragmentManager;

        public MeterReadPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fragmentManager = fm;
        }

        /**
         * Hides the fragment instead of calling super, so paged-away fragments stay added to the
         * fragment manager and keep their state; instantiateItem shows them again.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.hide((Fragment) object);
            ft.commit();
        }

        @Override
        public int getCount() {
            return unitInfos.size();
        }

        @Override
        public Fragment getItem(int position) {
            MeterReadUnitInfo unitInfo = unitInfos.get(position);
            // Each page gets its index, the task id and building code shared by all pages, and the
            // unit code and name of the matching entry in unitInfos.
            return MeterReadItemListFragment.newInstance(position, taskId, buildingCode, unitInfo.unitCode,unitInfo.unitName);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return unitInfos.get(position).unitName;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super reuses a fragment already added for this position or creates one through
            // getItem, and an explicit show is needed because destroyItem may have hidden it.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.show(fragment);
            ft.commit();
            return fragment;
        }
    }
}
