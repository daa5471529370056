/*
 * Shows the intro pages in a looping pager with a page indicator, moves forward one page every
 * 3000 ms, and sends the user on when the go button is clicked. handler and autoScrollTask form
 * the timer. onResume starts it and each run schedules the next one. A touch-down cancels it and a
 * touch-up restarts it, and onPause stops it.
 */
package com.belnevio.propertycommunity.ui.splash;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.view.MotionEvent;
import android.view.View;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.OnClick;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.base.BaseFragment;
import com.belnevio.propertycommunity.ui.main.MainActivity;
import com.belnevio.propertycommunity.ui.signin.LoginActivity;
import com.belnevio.propertycommunity.ui.views.CirclePageIndicator;
import com.belnevio.propertycommunity.ui.views.viewpager.LoopViewPager;

import unnamed.GuidePageTransformer;
import unnamed.SplashPagerAdapter;

public class GuideFragment extends BaseFragment {

    private Handler handler = new Handler();
    /**
     * Advances one page and posts itself again. If the adapter is empty, it stops without
     * rescheduling.
     */
    private Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            if (mViewPager.getAdapter().getCount() > 0) {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                handler.postDelayed(autoScrollTask, 3000);
            }
        }
    };

    @BindString(R.string.isFirst)
    String isFirst;

    @BindString(R.string.isLogin)
    String isLogin;

    @Bind(R.id.guide_viewpager)
    LoopViewPager mViewPager;

    @Bind(R.id.indicator)
    CirclePageIndicator indicator;

    public static GuideFragment newInstance() {
        return new GuideFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_guide;
    }

    @Override
    protected void initViews(View view) {
        // The page count of 4 matches the four drawables in ImageFragment's table.
        mViewPager.setAdapter(new SplashPagerAdapter(getChildFragmentManager(), 4));
        mViewPager.setPageTransformer(true, new GuidePageTransformer());
        indicator.setViewPager(mViewPager);
        indicator.setSnap(true);
        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (handler != null)
                        handler.removeCallbacks(autoScrollTask);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    handler.postDelayed(autoScrollTask, 3000);
                }
                // Returning false lets the pager still handle the swipe itself.
                return false;
            }
        });
        mViewPager.setLoopEnable(true);//设置是否允许无限轮播
    }

    /**
     * Stores the isFirst flag as true. SplashScreen reads the same key, so the guide is skipped on
     * the next launch. The login flag then chooses between the main screen and login.
     * finishAfterTransition closes this screen, so back does not return to the guide.
     */
    @OnClick(R.id.guide_goto)
    void onClicked(View view) {
        switch (view.getId()) {
            case R.id.guide_goto:
                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
                sp.edit().putBoolean(isFirst, true).apply();
                if (sp.getBoolean(isLogin, false)) {
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                ActivityCompat.finishAfterTransition(getActivity());
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (handler != null)
            handler.removeCallbacks(autoScrollTask);
    }

    @Override
    public void onResume() {
        super.onResume();
        handler.postDelayed(autoScrollTask, 3000);
    }
}
