/*
 * A BetterViewPager whose touch paging can be switched off at runtime through one flag.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;

import com.belnevio.propertycommunity.ui.views.calendar.BetterViewPager;

public class SwipeableViewPager extends BetterViewPager {
    /**
     * When false, each override below returns false without calling the superclass, so the pager
     * reports it cannot scroll either way and neither intercepts nor consumes touch events.
     */
    private boolean swipeEnabled = true;

    /**
     * Told which page view the pager shows, after each page change and for the first page.
     */
    public interface CurrentViewListener<V> {
        void onCurrentViewChanged(V view);
    }

    public SwipeableViewPager(Context context) {
        super(context);
    }

    /**
     * Read on every touch and scroll query, so a change applies from the next event.
     */
    public void setSwipeEnabled(boolean enabled){
        this.swipeEnabled = enabled;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return swipeEnabled && super.canScrollHorizontally(direction);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return swipeEnabled && super.canScrollVertically(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent args) {
        return swipeEnabled && super.onInterceptTouchEvent(args);
    }

    @Override
    public boolean onTouchEvent(MotionEvent args) {
        return swipeEnabled && super.onTouchEvent(args);
    }
}
