/*
 * Runs a two-step fee picker over a GdFeeListData list passed in the intent. GdFeeFragment lists
 * every fee and reports the selected categories through onFeesChanged. That method copies the
 * sub-item flags back onto feeList and recomputes totalFee. The title-right button then lays
 * GdFeeListFragment over the selection, and its onTotalClicked returns feeList and the total to
 * the caller. currentFragment records which step is showing: back either closes with a result or
 * goes back to the fee step.
 */
package com.belnevio.propertycommunity.ui.gd;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.GdFeeListData;
import com.belnevio.propertycommunity.ui.base.BaseActivity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import unnamed.AppLogger;
import unnamed.SdkVersionUtils;

/**
 * GdFeeActivity
 */

public class GdFeeActivity extends BaseActivity implements GdFeeFragment.OnFeesChangeListener,GdFeeListFragment.TotalClickListener {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Bind(R.id.title)
    TextView title;

    @Bind(R.id.btn_title_right)
    TextView btnRight;

    @Bind(R.id.activity_gd_fee_rl)
    RelativeLayout activityRl;

    /**
     * Stays null until the first onFeesChanged call, which is why onClick checks for null as well
     * as size.
     */
    public List<GdFeeListData> selectedFees;

    public List<GdFeeListData> feeList;

    public GdFeeFragment feeFragment;

    public GdFeeListFragment feeListFragment;

    /**
     * Read by onBackPressed to decide between finishing and going back one step.
     */
    public Fragment currentFragment;

    /**
     * The list is cast to Serializable, so its runtime class must implement it. It travels under
     * "extra_bundle", which initViews reads back. The caller gets the result in onActivityResult
     * under the same requestCode.
     */
    public static void start(Activity startingActivity,
                             List<GdFeeListData> gdFeeList, int requestCode) {
        Intent intent = new Intent(startingActivity, GdFeeActivity.class);
        intent.putExtra("extra_bundle", (Serializable) gdFeeList);
        ActivityOptionsCompat options =
                ActivityOptionsCompat.makeSceneTransitionAnimation(startingActivity);
        ActivityCompat.startActivityForResult(startingActivity, intent, requestCode, options.toBundle());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gd_fee;
    }

    @Override
    public void initViews() {
        // The toolbar's own title is blanked because the separate title TextView shows the
        // heading.
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(ContextCompat.getDrawable(this,R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @TargetApi(21)
            public void onClick(View v) {
                onBackPressed();
            }
        });
        btnRight.setVisibility(View.VISIBLE);
        feeList = (List<GdFeeListData>)getIntent().getSerializableExtra("extra_bundle");
        AppLogger.logDebug("GdDetail initUI()  mGdCollectionList.size() = " + feeList.size());

        showFeeFragment();
    }

    /**
     * Replace puts the fee fragment in as the only fragment in the container, built on the
     * intent's feeList.
     */
    public void showFeeFragment(){
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        feeFragment = new GdFeeFragment(this,feeList);
        feeFragment.setListener(this);
        currentFragment = feeFragment;
        transaction.replace(R.id.fragme_layout, feeFragment);
        transaction.commit();
        title.setText("费用项");
        btnRight.setVisibility(View.VISIBLE);
    }

    /**
     * Removes the selection fragment and shows the fee fragment again, which onClick only hid, so
     * its state survives. Used by back from the second step.
     */
    public void showFeeListFragment(){
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.remove(feeListFragment);
        transaction.show(feeFragment);
        currentFragment = feeFragment;
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.commit();
        title.setText("费用项");
        btnRight.setVisibility(View.VISIBLE);
    }

    /**
     * Sums price times quantity over every sub-item of every selected fee, rounding half-up to 2
     * decimals after each addition. Example: price " 12.50 " times 2 gives 25.00, then 3.333 times
     * 1 gives 28.333, rounded to 28.33. The result goes through double, so 25.00 becomes "25.0".
     */
    public void calculateTotalFee() {
        BigDecimal total = BigDecimal.ZERO;
        for (GdFeeListData g : selectedFees) {
            List<GdFeeListData.GDFeeItemData> tempSubList = g.getSubList();
            for (GdFeeListData.GDFeeItemData i : tempSubList) {
                BigDecimal num = new BigDecimal(i.getNum());
                BigDecimal price = new BigDecimal(i.getPrice().trim());
                BigDecimal temp = price.multiply(num).add(total);
                total = temp.setScale(2,BigDecimal.ROUND_HALF_UP);
            }
        }
        totalFee = total.doubleValue() +"";
    }

    /**
     * Only sets the result. Each caller finishes the activity itself right after.
     */
    public void returnResult(){
        Intent intent = new Intent();
        intent.putExtra("alldata", (Serializable) feeList);
        intent.putExtra("totalfee",totalFee);
        setResult(Activity.RESULT_OK, intent);
    }

    @OnClick({R.id.btn_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_title_right:
                // The second step opens only when at least one fee category is selected. Otherwise
                // a Snackbar prompts the user.
                if(selectedFees !=null && selectedFees.size() !=0) {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    feeListFragment = new GdFeeListFragment(this, selectedFees);
                    feeListFragment.setListener(this);
                    currentFragment = feeListFragment;
                    // The fee fragment is hidden, not removed, so showFeeListFragment can show it
                    // again unchanged.
                    transaction.hide(feeFragment);
                    transaction.add(R.id.fragme_layout, feeListFragment);
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    transaction.commit();

                    title.setText("维修收费");
                    btnRight.setVisibility(View.GONE);
                }else{

                    Snackbar snackbar = Snackbar.make(activityRl, "请选择费用项", Snackbar.LENGTH_SHORT);
                    snackbar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
                    snackbar.show();
                }
                break;
            default:


                break;
        }
    }

    /**
     * Set by calculateTotalFee on every selection change, then overwritten by the amount
     * GdFeeListFragment reports in onTotalClicked.
     */
    public String totalFee;

    @Override
    public void onTotalClicked(String fee) {
        totalFee = fee;
        AppLogger.logDebug("onConfirmClick()=======totalFee = "+ totalFee);
        // finishAfterTransition needs API 21. It plays the reverse scene transition started in
        // start().
        if (SdkVersionUtils.isAtLeast(21)) {
            returnResult();
            finishAfterTransition();

        } else {
            returnResult();
            finish();
        }

    }

    @Override
    public void onBackPressed() {
        AppLogger.logDebug("onBackPressed()=======");
        // From the fee step, back returns the current data as the result and closes. From the
        // selection step it only goes back to the fee step.
        if(currentFragment instanceof  GdFeeFragment){

            if (SdkVersionUtils.isAtLeast(21)) {
                returnResult();
                finishAfterTransition();

            } else {
                returnResult();
                finish();
            }
        }

        if(currentFragment instanceof  GdFeeListFragment){
            showFeeListFragment();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        selectedFees = null;
        feeList = null;
    }

    @Override
    public void onFeesChanged(List<GdFeeListData> data) {
        // For every sub-item in feeList, copies the select flag of any equal sub-item in the
        // reported selection. Sub-items absent from the selection keep their old flag, and the
        // total is then recomputed from the new selection.
        AppLogger.logDebug("GdFeeActivity onFeeItemSelect data.size() = " + data.size());
        selectedFees = data;
        for(GdFeeListData g : feeList){
            List<GdFeeListData.GDFeeItemData> tempSubList = g.getSubList();
            for(GdFeeListData.GDFeeItemData i : tempSubList){
                for(GdFeeListData dataItem : data){
                    List<GdFeeListData.GDFeeItemData> selectSubList = dataItem.getSubList();
                    for(GdFeeListData.GDFeeItemData j : selectSubList){
                        if(j.equals(i)){
                            i.setSelect(j.isSelect());
                        }
                    }
                }

            }

        }
        calculateTotalFee();
    }

}
