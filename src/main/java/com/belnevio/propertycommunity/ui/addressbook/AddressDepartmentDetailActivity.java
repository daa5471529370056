/*
 * Hosts a stack of AddressDepartmentDetailFragment pages in one container for browsing departments
 * and people. onCreate reads the department, name and extra bundle that start puts in the intent,
 * derives a flag from the address type, and on a fresh start shows the first page. Each
 * onItemClick hides the current page and adds a new one with a numbered tag on the back stack, and
 * Back pops pages before leaving the activity. fragmentIndex numbers the tags and is saved across
 * recreation.
 */
package com.belnevio.propertycommunity.ui.addressbook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.AddressDepartment;
import com.belnevio.propertycommunity.ui.base.BaseActivity;

import javax.inject.Inject;

import unnamed.EventBusProvider;
import unnamed.JpushHelper;
import unnamed.AppLogger;
import unnamed.PropertyPreferences;

public class AddressDepartmentDetailActivity extends BaseActivity
        implements AddressDepartmentAdapter.DepartmentItemListener {
    @Inject
    public EventBusProvider eventBusProvider;
    @Inject
    public PropertyPreferences dataManager;
    private String flag;
    private AddressTypeEnum addressType;
    @Bind(R.id.container)
    FrameLayout mFrameLayout;
    private Bundle extras;
    private String searchContent;
    private AddressDepartment department;
    private String departmentName;
    private Fragment currentFragment = null;
    /**
     * The suffix for page tags: the first page uses 0, and each click adds 1.
     */
    private int fragmentIndex = 0;

    public static void start(Activity context, AddressDepartment department,
                             String name, Bundle b) {
        Intent intent = new Intent(context, AddressDepartmentDetailActivity.class);
        // The cast picks the Parcelable overload of putExtra, matching getParcelableExtra in
        // onCreate.
        intent.putExtra("data", (Parcelable) department);
        intent.putExtra("name", name);
        intent.putExtra("extra_bundle", b);
        ActivityCompat.startActivity(context, intent, ActivityOptionsCompat.makeSceneTransitionAnimation(context).toBundle());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_framelayout;
    }

    @Override
    public void initViews() {
    }

    /**
     * 选择了部门或者个人时负责切换 Fragment
     */
    @Override
    public void onItemClick(AddressDepartment department, String name, String searchKey) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The current page is hidden, not removed, so popping the back stack shows it again.
        currentFragment = fm.findFragmentById(R.id.container);
        // Enter and exit animations for moving forward, then pop-enter and pop-exit for going
        // back.
        ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                R.anim.slide_in_left, R.anim.slide_out_right);
        // Every page opened from a click gets flag "1", whatever the address type was.
        extras.putString("flag", "1");
        Fragment fragment = AddressDepartmentDetailFragment.newInstance(department, name, extras);//下一个详情页
        // Incremented before the tag is built, so the first click gives
        // "AddressDepartmentDetailFragment1" while the first page keeps suffix 0.
        fragmentIndex++;
        ft.hide(currentFragment)
                .add(R.id.container, fragment, "AddressDepartmentDetailFragment" + String.valueOf(fragmentIndex));
        ft.addToBackStack("AddressDepartmentDetailFragment" + String.valueOf(fragmentIndex));
        ft.commit();
        currentFragment = fragment;
        AppLogger.logDebug("onItemClick..............1，2----position--->" + fragmentIndex);
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        // Each Back press pops one page; with none left, the default behaviour closes the
        // activity.
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so tag numbers continue after recreation instead of starting again at 0.
        outState.putInt("fragment_index", fragmentIndex);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first so the injected fields are ready before anything uses them.
        getComponent().inject(this);
        searchContent = getIntent().getStringExtra("search_content");
        department = getIntent().getParcelableExtra("data");
        departmentName = getIntent().getStringExtra("name");
        extras = getIntent().getBundleExtra("extra_bundle");
        // Without the bundle, addressType stays null and is passed to getAddressTypeCode as null.
        if (null != extras) {
            addressType = (AddressTypeEnum) extras.getSerializable("addresstype_enum");
        }
        flag = JpushHelper.getAddressTypeCode(addressType);
        if (savedInstanceState != null) {
            fragmentIndex = savedInstanceState.getInt("fragment_index", 0);
        }
        // Only on a fresh start; after recreation the fragment manager restores the saved pages
        // itself.
        if (savedInstanceState == null) {
            // A derived flag of "1" is passed to the first page as "1"; any other value is passed
            // as "0".
            if ("1".equals(flag)) {
                extras.putString("flag", "1");
            } else {
                extras.putString("flag", "0");
            }
            if (!getIntent().hasExtra("search_content")) {
                // The first page is placed with replace, using the current fragmentIndex (0 on a
                // fresh start) as its tag suffix.
                currentFragment = AddressDepartmentDetailFragment.newInstance(department, departmentName, extras);
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, currentFragment,
                                "AddressDepartmentDetailFragment" + String.valueOf(fragmentIndex)).commit();
            } else {
                currentFragment = AddressDepartmentDetailFragment.newInstance(department, departmentName, extras);
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, currentFragment,
                                "AddressDepartmentDetailFragment" + String.valueOf(fragmentIndex)).commit();
            }
        }
    }
}
