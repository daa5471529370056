package com.belnevio.propertycommunity.ui.views.viewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * ViewPager that, with looping on, runs on past either end: its pages repeat the adapter's pages
 * LOOPS times over, and it opens in the middle. getAdapter and getCurrentItem give the adapter and
 * the real index; setCurrentItem(item, smoothScroll) moves from the current page by the difference
 * of real indexes, except during key paging, which passes the pager's own positions. The adapter
 * is asked for pages past its count and must wrap the position itself.
 */
public class LoopViewPager extends ViewPager {

    private static final int LOOPS = 1000;

    private PagerAdapter adapter;
    private boolean loopEnable;
    private boolean keyPaging;

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoopEnable(boolean loopEnable) {
        this.loopEnable = loopEnable;
        if (adapter != null) {
            setAdapter(adapter);
        }
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        if (loopEnable && adapter != null) {
            super.setAdapter(new LoopAdapter(adapter));
            super.setCurrentItem(LOOPS / 2 * adapter.getCount(), false);
        } else {
            super.setAdapter(adapter);
        }
    }

    @Override
    public PagerAdapter getAdapter() {
        return adapter;
    }

    @Override
    public int getCurrentItem() {
        return loopEnable && adapter.getCount() > 0 ? super.getCurrentItem() % adapter.getCount() : super.getCurrentItem();
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(keyPaging ? item : super.getCurrentItem() + item - getCurrentItem(), smoothScroll);
    }

    @Override
    public boolean executeKeyEvent(KeyEvent event) {
        keyPaging = true;
        try {
            return super.executeKeyEvent(event);
        } finally {
            keyPaging = false;
        }
    }

    /**
     * Shows the wrapped adapter's pages LOOPS times over, passing the pager's own positions on,
     * and passes on the wrapped adapter's data-set changes.
     */
    private static class LoopAdapter extends PagerAdapter {

        private final PagerAdapter adapter;

        LoopAdapter(PagerAdapter adapter) {
            this.adapter = adapter;
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getCount() {
            return adapter.getCount() * LOOPS;
        }

        @Override
        public void startUpdate(ViewGroup container) {
            adapter.startUpdate(container);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return adapter.instantiateItem(container, position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            adapter.destroyItem(container, position, object);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            adapter.setPrimaryItem(container, position, object);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            adapter.finishUpdate(container);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return adapter.isViewFromObject(view, object);
        }

        @Override
        public Parcelable saveState() {
            return adapter.saveState();
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
            adapter.restoreState(state, loader);
        }
    }
}
