/*
 * Shows one building's rooms in five status tabs for a chosen unit and opens a room's problem
 * list. initViews reads the building id and name from the launching intent, attaches to the
 * injected presenter and requests the building's units as "structId". showHouseInspectList takes
 * the first unit as current, builds the tab fragments and binds the pager and tab strip. Selecting
 * a tab, picking another unit or an OK return from the problem list sends the current unitNum to
 * the visible fragment through onParamsReady. restoreState turns a room bundle into a
 * RoomProblemListActivity launch with request code 4.
 */
package com.belnevio.propertycommunity.ui.house;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build.VERSION_CODES;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.houseinspect.HouseInspectInfo;
import com.belnevio.propertycommunity.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import unnamed.BundleRestorable;
import unnamed.HouseInspectDialog;
import unnamed.HouseRoomPresenter;
import unnamed.HouseRoomView;
import unnamed.SelectCallback;
import unnamed.ParamsReceiver;
import unnamed.SdkVersionUtils;

public class HouseRoomActivity extends BaseActivity implements View.OnClickListener, HouseRoomView, BundleRestorable {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.hi_room_tab)
    PagerSlidingTabStripNew mTabs;
    @Bind(R.id.hi_room_viewpager)
    ViewPager mViewPager;
    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.unit_text)
    TextView unit_text;//当前单元名称
    @Bind(R.id.hi_img_unit)
    ImageView imageView;

    /**
     * Building id, as a string, taken from the "houseNum" extra.
     */
    private String houseNum;
    private String houseName;
    /**
     * Stays null until showHouseInspectList runs; the unit picker checks this before opening.
     */
    private String unitNum;//当前单元ID.

    private RoomPagerAdapter pagerAdapter;

    /**
     * Its length sets the tab count; each index matches a state code chosen in getItem.
     */
    private String[] tabTitles={"全部","待检查","待整改","已整改","已通过"};

    /**
     * Filled by initFragments; instantiateItem replaces entries with the instances the fragment
     * manager actually shows.
     */
    private List<RoomInfoFragment> roomFragments=new ArrayList<>();

    private List<HouseInspectInfo> unitList=new ArrayList<>();//楼栋对应的单元.

    private Context context;

    @Inject
    public HouseRoomPresenter roomPresenter;

    /**
     * Appends one fresh fragment per tab title, five in all.
     */
    private void initFragments(){
        roomFragments.add(new RoomInfoFragment());
        roomFragments.add(new RoomInfoFragment());
        roomFragments.add(new RoomInfoFragment());
        roomFragments.add(new RoomInfoFragment());
        roomFragments.add(new RoomInfoFragment());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_house_room;
    }

    /**
     * Expects roomNum as an int plus roomName and roomState strings in the bundle; the unit name
     * comes from the label currently shown.
     */
    @Override
    public void restoreState(Bundle bundle) {

        int _roomNum=bundle.getInt("roomNum");
        String _roomName=bundle.getString("roomName");
        //获取单元名称;
        //获取房间号跳转到检查项目界面
        Intent intent=new Intent();
        intent.setClass(this,RoomProblemListActivity.class);
        intent.putExtra("roomNum",String.valueOf(_roomNum));
        intent.putExtra("houseName",houseName);
        intent.putExtra("unitName", unit_text.getText().toString());
        intent.putExtra("roomName",_roomName);
        intent.putExtra("roomState",bundle.getString("roomState"));
        // Request code 4 is matched in onActivityResult to refresh the current tab.
        startActivityForResult(intent, 4);
    }

    /**
     * A null or empty list changes nothing; otherwise the first unit becomes current before the
     * pager is set up.
     */
    @Override
    public void showHouseInspectList(List<HouseInspectInfo> units) {
        //下方单元信息;
        if (units!=null&&units.size()>0) {

            unitList.addAll(units);
            HouseInspectInfo unit=units.get(0);
            unitNum=String.valueOf(unit.getId());
            unit_text.setText(unit.getName());
            initFragments();
            // pagerAdapter is built in initViews before the request is sent, so it exists by the
            // time this runs.
            mViewPager.setAdapter(pagerAdapter);
            mTabs.setViewPager(mViewPager);
        }
    }

    @Override
    public void initViews() {
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);

        getComponent().inject(this);
        mToolbar.setNavigationIcon(ContextCompat.getDrawable(this,R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @TargetApi(VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                if(SdkVersionUtils.isAtLeast(VERSION_CODES.LOLLIPOP)){
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        });
        Intent intent=getIntent();
        houseNum =intent.getStringExtra("houseNum");//户型ID.
        houseName =intent.getStringExtra("houseName");//户型名称.
        title_text.setText(houseName);
        context=this;

        getComponent().inject(this);
        // Assigned straight to the tab strip's field. Only fragments already marked isInit are
        // refreshed on selection; the others receive unitNum through the arguments set in getItem.
        mTabs.pageChangeListener =new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
            @Override
            public void onPageSelected(int position) {

                Map<String,String> params=new HashMap<>();
                params.put("unitNum",unitNum);

                RoomInfoFragment roomInfoFragment =roomFragments.get(position);

                if (roomInfoFragment.isInit&&roomInfoFragment instanceof ParamsReceiver){
                    roomInfoFragment.onParamsReady(params);
                }

            }
            @Override
            public void onPageScrollStateChanged(int state) {}
        };
        unit_text.setOnClickListener(this);
        imageView.setOnClickListener(this);
        // Created before the presenter request below, so showHouseInspectList always finds an
        // adapter.
        pagerAdapter=new RoomPagerAdapter(getSupportFragmentManager());

        roomPresenter.attachView(this);
        Map<String,String> params=new HashMap<>();
        params.put("structId", houseNum);
        roomPresenter.loadHouseInspectInfo(params);
    }

    /**
     * Only RESULT_OK with code 4 triggers a refresh; every other result is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 4:
                    //刷新RoomInfoFragment.
                    Map<String,String> params=new HashMap<>();
                    params.put("unitNum",unitNum);
                    // Only the fragment of the tab currently shown is refreshed.
                    RoomInfoFragment roomInfoFragment=roomFragments.get(mTabs.currentPosition);
                    if (roomInfoFragment instanceof ParamsReceiver){
                        roomInfoFragment.onParamsReady(params);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The unit label and the arrow image both open the unit picker.
            case R.id.hi_img_unit:
            case R.id.unit_text:
                if (unitNum!=null&&!"".equals(unitNum)){
                    if (unitList.size()>0) {
                        // The current unitNum is parsed back to an Integer and given to the dialog
                        // as the selected unit.
                        HouseInspectDialog dialog =new HouseInspectDialog(this,R.style.radiu_dialog, unitList, Integer.valueOf(unitNum),"选择单元",unitSelectListener);
                        dialog.show();
                    }else {
                        Toast.makeText(this,"不存在单元信息!",Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(this,"单元信息未初始化!",Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }

    /**
     * Called by the unit dialog. It switches the current unit and refreshes only the visible tab;
     * other tabs pick up the new unitNum when selected.
     */
    private SelectCallback<HouseInspectInfo> unitSelectListener=new SelectCallback<HouseInspectInfo>() {
        @Override
        public void onSelected(HouseInspectInfo item) {
            unitNum=String.valueOf(item.getId());
            unit_text.setText(item.getName());

            Map<String,String> params=new HashMap<>();
            params.put("unitNum",unitNum);
            RoomInfoFragment roomInfoFragment=roomFragments.get(mTabs.currentPosition);
            if (roomInfoFragment instanceof ParamsReceiver){
                roomInfoFragment.onParamsReady(params);
            }
        }
    };

    /**
     * Hides fragments instead of removing them, so paged-out tabs stay in the fragment manager and
     * are shown again when instantiated.
     */
    public class RoomPagerAdapter extends FragmentPagerAdapter {
        private FragmentManager fragmentManager;

        public RoomPagerAdapter(FragmentManager fm) {

            super(fm);
            this.fragmentManager = fm;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            fragmentManager.beginTransaction().hide((Fragment) object).commit();
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        /**
         * Hands out the pre-built fragment with unitNum, isInit and a state code: position 0 gets
         * "-1" and positions 1 to 4 get "1" to "4", e.g. tab 2 gets "2".
         */
        @Override
        public Fragment getItem(int position) {
            RoomInfoFragment fragment = roomFragments.get(position);
            Bundle args = new Bundle();
            args.putString("unitNum", unitNum);
            args.putBoolean("isInit",true);
            switch (position){
                case 0:
                    args.putString("state","-1");
                    break;
                case 1:
                    args.putString("state","1");
                    break;
                case 2:
                    args.putString("state","2");
                    break;
                case 3:
                    args.putString("state","3");
                    break;
                case 4:
                    args.putString("state","4");
                    break;

            }
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
        /**
         * Stores whichever fragment the superclass returns, new or already held by the manager, so
         * later onParamsReady calls reach the visible instance.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            roomFragments.set(position, (RoomInfoFragment) fragment);
            fragmentManager.beginTransaction().show(fragment).commit();
            return fragment;
        }
    }
}
