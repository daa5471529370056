/*
 * Hosts a work-order list screen and swaps one frame between a list fragment and a company
 * selector. The screen's type and title come from the launching intent. currentFragment records
 * which of the two is in front, and both the toolbar's back arrow and the right title button
 * branch on it. Pressing the right button on the list adds or reveals the selector, whose listener
 * rebuilds companyIds. Pressing it again, or pressing back, hides the selector and makes the list
 * search with those ids; back on the list closes the activity.
 */
package com.belnevio.propertycommunity.ui.gd;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.CompanyData;
import com.belnevio.propertycommunity.ui.base.BaseActivity;
import com.belnevio.propertycommunity.ui.main.MainActivity;

import java.util.List;

import unnamed.AppLogger;
import unnamed.SdkVersionUtils;

public class GdListViewActivity extends BaseActivity {
    private static final String logTag = GdListViewActivity.class.getSimpleName();
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.fragme_layout)
    FrameLayout mFrameLayout;
    @Bind(R.id.btn_title_right)
    TextView btnTitleRight;
    private String title;

    /**
     * Created in setDefaultFragment and afterwards only hidden and shown, so its loaded state
     * survives a trip to the selector.
     */
    public GdListFragment listFragment;
    /**
     * Null until the right button is first pressed on the list; from then on the same instance is
     * reused, keeping the user's picks.
     */
    public GdCommunitySelectFragment selectFragment;
    /**
     * Holds either listFragment or selectFragment. It only points at the selector once
     * selectFragment exists, which is what lets showListFragment hide it without a null check.
     */
    public Fragment currentFragment;
    private String type;
    /**
     * Comma-joined company codes from the selector. It stays null until the first selection report
     * and is passed as-is to the list fragment's constructor and its search.
     */
    public String companyIds;

    public GdListViewActivity() {
    }

    /**
     * Launches with a scene transition; type and title travel as the "type" and "title" extras
     * read back in initViews.
     */
    public static void start(Activity context, String type, String title) {
        Intent intent = new Intent(context, GdListViewActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        ActivityCompat.startActivity(context, intent, ActivityOptionsCompat.makeSceneTransitionAnimation(context).toBundle());
    }

    public static void startWithAnimation(MainActivity activity, String type, String title, View transView) {
        Intent intent = new Intent(activity, GdListViewActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        // A zero start offset and zero size make the new window grow out of transView's top-left
        // corner.
        ActivityCompat.startActivity(activity, intent, ActivityOptionsCompat.makeScaleUpAnimation(transView, 0, 0, 0, 0).toBundle());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gd_list_main;
    }

    @Override
    public void initViews() {
        type = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("title");
        // Blanking the toolbar's built-in title leaves toolbarTitle as the only title text.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbarTitle.setText(title);
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public void onClick(View view) {
                handleBack();
            }
        });
        // Made visible here, then setDefaultFragment hides it again unless type is "3".
        btnTitleRight.setVisibility(View.VISIBLE);
        setDefaultFragment();
    }

    /**
     * Uses replace, so any fragment already in the frame is removed. The new GdListFragment gets
     * the current companyIds, which is still null on the first call from initViews.
     */
    public void setDefaultFragment() {
        AppLogger.logDebug("GdListFragment   setDefaultFragment() ");
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        listFragment = new GdListFragment(this, type, title, companyIds);
        currentFragment = listFragment;
        transaction.replace(R.id.fragme_layout, listFragment);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.commit();

        // Only type "3" keeps the filter button. For example, type "1" hides it, so the selector
        // can never be opened for that list.
        if (("3").equals(type)) {
            btnTitleRight.setVisibility(View.VISIBLE);
        } else {
            btnTitleRight.setVisibility(View.GONE);

        }
    }

    /**
     * Tells the list to search with the latest companyIds before revealing it, so the selection
     * made in the selector takes effect on return. It is only reached while the selector is in
     * front, so selectFragment is set.
     */
    public void showListFragment() {
        AppLogger.logDebug("GdListFragment   setDefaultFragment() ");
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        currentFragment = listFragment;
        listFragment.search(companyIds);
        transaction.hide(selectFragment);
        transaction.show(listFragment);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.commit();

        if (("3").equals(type)) {
            btnTitleRight.setVisibility(View.VISIBLE);
        } else {
            btnTitleRight.setVisibility(View.GONE);

        }
    }

    /**
     * The two checks run one after the other, but at most one matches because currentFragment is a
     * single fragment.
     */
    public void handleBack( ) {
        if (currentFragment instanceof GdListFragment) {
            if (SdkVersionUtils.isAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
                // On Lollipop and later, finishAfterTransition runs the entry transition in
                // reverse before closing; older versions simply finish.
                finishAfterTransition();
            } else {
                finish();
            }

        }
        // From the selector, back behaves like the confirm button: the list is shown, searched
        // with the current companyIds, and the toolbar texts are restored.
        if (currentFragment instanceof GdCommunitySelectFragment) {
            showListFragment();
            toolbarTitle.setText("报修工单查看");

            btnTitleRight.setText("筛选");
        }
    }

    @OnClick({R.id.btn_title_right})
    public void onCkick(View view) {
        switch (view.getId()) {
            case R.id.btn_title_right:

                if (currentFragment instanceof GdListFragment) {
                    FragmentManager manager = getSupportFragmentManager();
                    FragmentTransaction transaction = manager.beginTransaction();
                    // The selector is added to the frame once and later only shown again, so its
                    // listener is registered a single time.
                    if (selectFragment == null) {
                        selectFragment = new GdCommunitySelectFragment();
                        selectFragment.setListener(new GdCommunitySelectFragment.OnSelectionChangeListener() {
                            @Override
                            public void onSelectionChanged(List<CompanyData> list) {
                                AppLogger.logDebug("list.size() = " + list.size());
                                // Rebuilds the filter from scratch on every report: codes "A1" and
                                // "B2" give "A1,B2", and an empty list leaves "". Nothing reloads
                                // here; the list searches only when showListFragment runs.
                                companyIds = "";
                                if(list!=null&&list.size()>0){
                                    for (CompanyData c:list) {
                                        AppLogger.logDebug("list.size() = " + c.getCompanyCode());
                                        if("".equals(companyIds)){
                                            companyIds = c.getCompanyCode();
                                        }else {
                                            companyIds = companyIds+","+ c.getCompanyCode();
                                        }

                                    }

                                }
                                AppLogger.logDebug("companyIds = " + companyIds);
                            }
                        });
                        transaction.add(R.id.fragme_layout, selectFragment);
                    } else {
                        transaction.show(selectFragment);
                    }
                    currentFragment = selectFragment;
                    // Hiding the list instead of removing it keeps its loaded rows for when the
                    // selector closes.
                    transaction.hide(listFragment);
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    transaction.commit();
                    toolbarTitle.setText("选择公司");

                    btnTitleRight.setText("确定");
                } else if (currentFragment instanceof GdCommunitySelectFragment) {
                    showListFragment();
                    toolbarTitle.setText("报修工单查看");

                    btnTitleRight.setText("筛选");
                }
                break;
            default:
                break;
        }

    }
}
