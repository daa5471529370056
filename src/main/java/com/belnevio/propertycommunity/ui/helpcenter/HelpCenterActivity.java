/*
 * Hosts the help-centre screens in one container, starting with HelpCenterFragment and opening
 * every further screen through replaceFragment. Each HelpCenterActionView callback maps to a fixed
 * pair of tags: the tag of the screen it comes from and the tag of the new screen. The source
 * screen must therefore already have been added under that tag. Back presses pop these screens one
 * at a time.
 */
package com.belnevio.propertycommunity.ui.helpcenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.base.BaseActivity;

import unnamed.HelpCenterActionView;

public class HelpCenterActivity extends BaseActivity implements HelpCenterActionView {

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, HelpCenterActivity.class);
        ActivityCompat.startActivity(activity, intent, ActivityOptionsCompat.makeSceneTransitionAnimation(activity).toBundle());
    }

    /**
     * Hides the fragment tagged replacedTag and adds the new one above it, so the hidden fragment
     * keeps its state. If the tagged fragment is not added, the new one replaces the container's
     * content instead. Each entry goes on the back stack under the new tag, with slide animations
     * in both directions.
     */
    private void replaceFragment(String replacedTag, Fragment fragment, String tag) {
        Fragment currentFragment = getSupportFragmentManager().findFragmentByTag(replacedTag);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                R.anim.slide_in_left, R.anim.slide_out_right);
        if (currentFragment.isAdded()) {
            transaction.hide(currentFragment)
                    .add(R.id.container, fragment, tag);
        } else {
            transaction.replace(R.id.container, fragment, tag);
        }
        transaction.addToBackStack(tag);
        transaction.commit();
    }

    @Override
    public void initViews() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_framelayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on first creation; a recreated activity gets its fragments back from the
        // fragment manager.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, HelpCenterFragment.newInstance(), "HelpCenterFragment").commit();
        }
    }

    @Override
    public void showPageInfo(int wyId, int flag, String title) {
        replaceFragment("HelpCenterTicketDetailFragment", HelpCenterTicketDetailRatingFragment.newInstance(wyId, flag, title), "HelpCenterTicketDetailRatingFragment");
    }

    @Override
    public void showPost(long id) {
        replaceFragment("HelpCenterFragment", HelpCenterDetailFragment.newInstance(id), "HelpCenterDetailFragment");
    }

    @Override
    public void showUserInfo(String string, String ticketStatus) {
        replaceFragment("HelpCenterTicketListFragment", HelpCenterTicketDetailFragment.newInstance(string, ticketStatus), "HelpCenterTicketDetailFragment");
    }

    /**
     * Opens the ticket list on top of the help-centre home.
     */
    @Override
    public void showLoading() {
        replaceFragment("HelpCenterFragment", HelpCenterTicketListFragment.newInstance(), "HelpCenterTicketListFragment");
    }

    @Override
    public void hideLoading() {
        // Opens the feedback form on top of the help-centre home.
        replaceFragment("HelpCenterFragment", HelpCenterFeedBackFragment.newInstance(), "HelpCenterFeedBackFragment");
    }

    @Override
    public void onBackPressed() {
        // While anyViewBusy reports true, the back press is ignored. Otherwise the topmost pushed
        // screen is popped, and the activity handles back itself only when the back stack is
        // empty.
        if (!anyViewBusy()) {
            FragmentManager manager = getSupportFragmentManager();
            if (manager.getBackStackEntryCount() > 0) {
                manager.popBackStack();
            } else {
                super.onBackPressed();
            }
        }
    }
}
