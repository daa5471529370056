/*
 * Shows two tabs of order lists, each a GdListViewFragment for the fixed status value "3" or "4";
 * the first tab's title carries an order count loaded through OrderCountPresenter. initViews reads
 * the "type" and "title" extras, sets up the toolbar, fills the parallel titles and statusValues
 * arrays, injects dependencies, attaches the presenter and builds the pager. onResume requests the
 * count again each time the screen comes back. The presenter answers through showRepairOrderCount,
 * which rewrites the first tab's title. onDestroy detaches the presenter.
 */
package com.belnevio.propertycommunity.ui.gd;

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
import android.widget.TextView;

import butterknife.Bind;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.ui.base.BaseActivity;
import com.belnevio.propertycommunity.ui.main.MainActivity;

import javax.inject.Inject;

import unnamed.OrderCountPresenter;
import unnamed.OrderCountView;
import unnamed.PropertyPreferences;
import unnamed.RequestFactory;
import unnamed.SdkVersionUtils;

public class GdAllocListViewActivity extends BaseActivity implements OrderCountView{

    private static final String TAG = GdAllocListViewActivity.class.getSimpleName();

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Tabs显示多条目
     */
    @Bind(R.id.meterread_item_tab)
    TabLayout mTabs;
    /**
     * Viewpager绑定多个片段
     */
    @Bind(R.id.meterread_item_viewpager)
    ViewPager mViewPager;

    @Inject public OrderCountPresenter presenter;

    @Inject public PropertyPreferences userStore;

    private String type;
    private String title;

    String[] titles = null;
    String[] statusValues = null;

    private String userRole;
    private String userId;

    private TabPagerAdapter pagerAdapter;
    /**
     * Starts at "0" so the first tab has a number before any count arrives. getPageTitle reads it
     * too.
     */
    private String count = "0";

    /**
     * GdAllocListViewActivity.class启动器
     */
    public static void start(MainActivity context, String type, String title, View view) {
        Intent intent = new Intent(context, GdAllocListViewActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("title",title);
        ActivityCompat.startActivity(context,
                intent,ActivityOptionsCompat.makeScaleUpAnimation(view,0,0,
                        0,0).toBundle());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_meterread_detail;
    }

    @Override
    public void showRepairOrderCount(String count, String role) {
        // Storing the count keeps it in any title that getPageTitle builds later. For example, a
        // count of "7" makes the first tab read titles[0] + "(7)".
        this.count = count;
        mTabs.getTabAt(0).setText(titles[0] +"("+this.count+")");
    }

    @Override
    public void initViews() {
        type = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("title");
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbarTitle.setText(title);
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_mtrl_am_alpha));//添加返回图标
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {//添加返回图标点击事件
            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public void onClick(View v) {
                // On API 21 and above, closes with the exit transition. Earlier versions just
                // finish.
                if(SdkVersionUtils.isAtLeast(21))
                    finishAfterTransition();//Activity退出过渡效果
                else
                    finish();
            }
        });
        // Parallel arrays: getCount uses titles.length while getItem indexes statusValues, so the
        // two must stay the same length.
        titles = new String[]{"\u5f85\u5206\u914d","\u5df2\u5206\u914d"};
        statusValues = new String[]{"3","4"};

        // Injection must happen before attachView and the userStore reads below, since both fields
        // are only filled by it.
        getComponent().inject(this);
        presenter.attachView(this);
        // These two values are kept for the count request built in onResume.
        userRole = userStore.getStaffId();
        userId = userStore.getCompanyCode();

        // Created after titles is filled, because getCount reads titles.length.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mTabs.setupWithViewPager(mViewPager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Builds the request from the stored identifiers, the fixed value "3" and the type extra.
        // Running it on every resume refreshes the first tab's count after the user returns from
        // another screen.
        ObjectBaseData body = RequestFactory.buildOrderCountRequest(userRole,userId,"3",type,"");
        presenter.loadOrderCount(body,"3");
    }


    /**处理Tabs的内容状态，片段共享的控制类
     *
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        private FragmentManager fragmentManager;
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fragmentManager = fm;
        }
        //获取片段数量
        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets a new fragment for the type extra and that tab's status value:
            // position 1 gets "4".
            return GdListViewFragment.newInstance(type,statusValues[position],"");
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Only the first tab shows the count.
            if(position == 0){
                return titles[position] +"("+count+")";
            }else{
                return titles[position];
            }
        }
    }
}
