/*
 * Hosts the complaint list and the condition-selection screen in one container and switches
 * between them with the toolbar's right-hand button and the back arrow. A tap on the button over
 * the list clears the four filter strings and shows the select fragment, whose confirm callback
 * updates conditionList on every toggle. A second tap joins the selected codes into
 * comma-separated filters and hands them to the list fragment, which reloads. currentFragment
 * decides what each tap, back press and count update means, so it is set before each transaction
 * commits.
 */
package com.belnevio.propertycommunity.ui.complain;

import android.annotation.TargetApi;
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
import com.belnevio.propertycommunity.data.model.response.ComplainConditionListData;
import com.belnevio.propertycommunity.ui.base.BaseActivity;
import com.belnevio.propertycommunity.ui.main.MainActivity;

import java.util.List;

import unnamed.AppLogger;
import unnamed.SdkVersionUtils;

public class ComplainCheckActivity extends BaseActivity {
    /**
     * Comma-joined codes of the selected items for each condition group. They must hold empty
     * strings before collectSelectedConditions runs, which onCkick ensures when it opens the
     * select screen.
     */
    public String typeFilter;
    public String stateFilter;
    public String sourceFilter;
    public String timeFilter;
    @Bind(R.id.btn_title_right)
    TextView btnTitleRight;

    @Bind(R.id.fragme_layout)
    FrameLayout mFrameLayout;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * Latest condition groups reported by the select fragment's confirm callback; null until the
     * user toggles an item.
     */
    public List<ComplainConditionListData> conditionList;
    public ComplainCheckListFragment listFragment;
    public ComplainConditionSelectFragment selectFragment;
    public Fragment currentFragment;
    /**
     * Last total shown in the title, reused when the user returns from the select screen.
     */
    public String complainCount;
    private static final String TAG = ComplainCheckActivity.class.getSimpleName();

    public ComplainCheckActivity() {
    }

    /**
     * Starts this activity with a scale-up animation that grows from the given view, starting at
     * offset 0,0 with zero width and height.
     */
    public static void start(MainActivity ma, View view) {
        int x = 0;
        int y = 0;
        ActivityCompat.startActivity(ma,
                new Intent(ma, ComplainCheckActivity.class),
                ActivityOptionsCompat.makeScaleUpAnimation(view, x, y, 0, 0).
                        toBundle());
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_gd_list_main;
    }

    /**
     * The count changes only while the list is on screen, so a total that arrives during selection
     * is dropped and the title keeps its selection label. A null count is ignored.
     */
    public void setComplainCount(String count) {
        if (currentFragment instanceof ComplainCheckListFragment) {
            if (count != null) {
                complainCount = count;
                toolbarTitle.setText("投诉(" + count + ")");
            }
        }
    }


    @Override
    public void initViews() {
        this.toolbar.setTitle("");
        setSupportActionBar(this.toolbar);
        this.toolbarTitle.setText("投诉");
        this.toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public void onClick(View v) {
                handleBack();
            }
        });
        // The right-hand button stays visible on both screens; its label and what it does change
        // with currentFragment.
        btnTitleRight.setVisibility(View.VISIBLE);

        complainCount = "0";
        setDefaultFragment();

    }


    /**
     * Replaces the container's content with a new list fragment and records it as current. The
     * select fragment is added beside it later, and the two are toggled with hide and show.
     */
    public void setDefaultFragment() {
        AppLogger.logDebug("Complain   setDefaultFragment() ");
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        listFragment = new ComplainCheckListFragment();
        currentFragment = listFragment;
        transaction.replace(R.id.fragme_layout, listFragment);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.commit();
    }

    /**
     * Only valid once selectFragment exists, because it is hidden here; handleBack and onCkick
     * call this only when the select screen is current. The filters are pushed in the same step
     * that makes the list visible, so the list starts reloading as it reappears.
     */
    public void showListFragment() {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        currentFragment = listFragment;
        listFragment.applyFilter(stateFilter, typeFilter, timeFilter, sourceFilter);
        transaction.hide(selectFragment);
        transaction.show(listFragment);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.commit();

        toolbarTitle.setText("投诉(" + complainCount + ")");
        btnTitleRight.setText("筛选");
    }


    /**
     * set筛选条件
     */
    public void collectSelectedConditions() {
        // Groups are matched by id: 1 feeds typeFilter, 2 sourceFilter, 3 timeFilter and 4
        // stateFilter. The code of every selected item is appended, with a comma before each code
        // after the first. For example, selected codes 0 and 2 in group 1 turn an empty typeFilter
        // into "0,2". Nothing happens if no toggle has been reported yet.
        if (conditionList != null && conditionList.size() > 0) {
            for (ComplainConditionListData ccd : conditionList) {
                if ("1".equals(ccd.getId())) {
                    for (ComplainConditionListData.ComplainConditionItemData ci : ccd.getValue()) {
                        if (ci.isSelect()) {
                            if ("".equals(typeFilter)) {
                                typeFilter = ci.getCode();
                            } else {
                                typeFilter += "," + ci.getCode();
                            }
                        }
                    }
                }

                if ("2".equals(ccd.getId())) {
                    for (ComplainConditionListData.ComplainConditionItemData ci : ccd.getValue()) {
                        if (ci.isSelect()) {
                            if ("".equals(sourceFilter)) {
                                sourceFilter = ci.getCode();
                            } else {
                                sourceFilter += "," + ci.getCode();
                            }
                        }
                    }
                }

                if ("3".equals(ccd.getId())) {
                    for (ComplainConditionListData.ComplainConditionItemData ci : ccd.getValue()) {
                        if (ci.isSelect()) {
                            if ("".equals(timeFilter)) {
                                timeFilter = ci.getCode();
                            } else {
                                timeFilter += "," + ci.getCode();
                            }
                        }
                    }
                }

                if ("4".equals(ccd.getId())) {
                    for (ComplainConditionListData.ComplainConditionItemData ci : ccd.getValue()) {
                        if (ci.isSelect()) {
                            if ("".equals(stateFilter)) {
                                stateFilter = ci.getCode();
                            } else {
                                stateFilter += "," + ci.getCode();
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * On the list screen the activity closes, using finishAfterTransition on Lollipop and later.
     * On the select screen it returns to the list, which reloads with the filters as they stand;
     * those are empty, because opening the select screen cleared them.
     */
    public void handleBack() {
        if (this.currentFragment instanceof ComplainCheckListFragment) {
            if (SdkVersionUtils.isAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
                this.finishAfterTransition();
            } else {
                this.finish();
            }
        }
        if (currentFragment instanceof ComplainConditionSelectFragment) {
            showListFragment();
        }
    }


    @OnClick({R.id.btn_title_right})
    public void onCkick(View v) {
        switch (v.getId()) {
            case R.id.btn_title_right:
                // First tap, over the list: clear the filters, then either add the select fragment
                // the first time or show the existing one again, so its selections carry over
                // between visits.
                if (currentFragment instanceof ComplainCheckListFragment) {
                    stateFilter = "";
                    typeFilter = "";
                    timeFilter = "";
                    sourceFilter = "";

                    FragmentManager manager = getSupportFragmentManager();
                    FragmentTransaction transaction = manager.beginTransaction();

                    if (selectFragment == null) {
                        selectFragment = new ComplainConditionSelectFragment();
                        // Every toggle in the select screen reports the whole condition list, so
                        // once any item has been toggled, conditionList holds the current
                        // selections when the user confirms.
                        selectFragment.setOnConfirmListener(new ComplainConditionSelectFragment.OnConfirmListener() {
                            @Override
                            public void onConfirm(List<ComplainConditionListData> list) {
                                AppLogger.logDebug("Complain onSureClick () list.size() = " + list.size());
                                conditionList = list;
                            }
                        });
                        transaction.add(R.id.fragme_layout, selectFragment);
                    } else {
                        transaction.show(selectFragment);
                    }
                    currentFragment = selectFragment;
                    transaction.hide(listFragment);
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    transaction.commit();

                    toolbarTitle.setText("筛选");
                    btnTitleRight.setText("确定");

                    break;
                }
                // Second tap, over the select screen: build the filters from the selections, then
                // show the list, which applies them and reloads.
                if (currentFragment instanceof ComplainConditionSelectFragment) {
                    collectSelectedConditions();
                    showListFragment();
                    break;
                }
            default:
                break;
        }

    }

}
