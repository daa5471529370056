package com.belnevio.propertycommunity.ui.views.pullloadrecyclerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The list states that the list screens rest on: pull-to-refresh and load-more at the end.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PullLoadMoreRecyclerViewTest {

    private PullLoadMoreRecyclerView list;
    private int refreshes;
    private int loads;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new PullLoadMoreRecyclerView(activity, null);
        activity.setContentView(list);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("row " + position);
            }

            @Override
            public int getItemCount() {
                return 30;
            }
        });
        list.setPullLoadMoreListener(new PullLoadMoreRecyclerView.OnPullLoadMoreListener() {
            @Override
            public void onRefresh() {
                refreshes++;
            }

            @Override
            public void onLoadMore() {
                loads++;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void scrollToEnd() {
        list.getRecyclerView().scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Drags the list down from the top and lets go; the spinner's settle animation, which ends in
     * the refresh call, is ended as a drawn frame would end it.
     */
    private void pullDown() throws Exception {
        ViewGroup swipeRefreshLayout = (ViewGroup) list.getChildAt(0);
        long time = SystemClock.uptimeMillis();
        swipeRefreshLayout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 20; y <= 410; y += 30) {
            swipeRefreshLayout.dispatchTouchEvent(MotionEvent.obtain(time, time + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        swipeRefreshLayout.dispatchTouchEvent(MotionEvent.obtain(time, time + 500, MotionEvent.ACTION_UP, 100, 410, 0));
        Method onAnimationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        onAnimationEnd.setAccessible(true);
        for (int i = 0; i < swipeRefreshLayout.getChildCount(); i++) {
            onAnimationEnd.invoke(swipeRefreshLayout.getChildAt(i));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadMoreFiresOnceAtTheEndUntilFinishedAndNeverPastTheEndOrWithNoMoreData() {
        LoadingFooter footer = (LoadingFooter) list.getRecyclerView().getTag();

        scrollToEnd();
        assertEquals(1, loads);
        assertTrue(list.isLoadingMore());
        assertEquals(LoadingFooter.State.Loading, footer.getState());
        assertEquals(View.VISIBLE, footer.getVisibility());

        list.getRecyclerView().scrollBy(0, -300);
        scrollToEnd();
        assertEquals("no second load while one runs", 1, loads);

        list.finishLoading();
        assertFalse(list.isLoadingMore());
        assertEquals(LoadingFooter.State.Normal, footer.getState());
        list.getRecyclerView().scrollBy(0, -300);
        scrollToEnd();
        assertEquals(2, loads);

        list.finishLoading();
        footer.setState(LoadingFooter.State.TheEnd);
        list.finishLoading();
        assertEquals(LoadingFooter.State.TheEnd, footer.getState());
        list.getRecyclerView().scrollBy(0, -300);
        scrollToEnd();
        assertEquals("the last page is in", 2, loads);

        footer.setState(LoadingFooter.State.Start);
        list.setNoMoreData(true);
        list.getRecyclerView().scrollBy(0, -300);
        scrollToEnd();
        assertEquals("load-more is off", 2, loads);
        assertEquals(0, refreshes);
    }

    @Test
    public void pullCallsRefreshUnlessDisabledAndSetRefreshOnlyShowsTheSpinner() throws Exception {
        list.setRefresh(true);
        assertTrue(list.isRefreshing());
        list.finishLoading();
        assertFalse(list.isRefreshing());
        assertEquals(0, refreshes);

        pullDown();
        assertEquals(1, refreshes);
        assertTrue(list.isRefreshing());
        list.finishLoading();
        assertFalse(list.isRefreshing());

        list.setRefreshDisabled(true);
        pullDown();
        assertEquals(1, refreshes);
        assertFalse(list.isRefreshing());
        assertEquals(0, loads);
    }
}
