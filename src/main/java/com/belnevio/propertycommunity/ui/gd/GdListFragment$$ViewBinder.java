/*
 * Binds GdListFragment's toolbar, title, tab layout, view pager and right title button by id. It
 * forwards clicks on the button to onCkick through a debouncing listener. unbind resets all five
 * fields to null. Each id must exist in the inflated layout, since findRequiredView fails on a
 * missing one.
 */
package com.belnevio.propertycommunity.ui.gd;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnevio.propertycommunity.R;

public class GdListFragment$$ViewBinder<T extends GdListFragment> implements ButterKnife.ViewBinder<T> {


    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mToolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
        target.toolbarTitle = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
        target.mTabs = finder.castView((View) finder.findRequiredView(source, R.id.meterread_item_tab, "field 'mTabs'"), R.id.meterread_item_tab, "field 'mTabs'");
        target.mViewPager = finder.castView((View) finder.findRequiredView(source, R.id.meterread_item_viewpager, "field 'mViewPager'"), R.id.meterread_item_viewpager, "field 'mViewPager'");
        View view;
        // One lookup provides both the field and the click target, so the description mentions
        // both.
        view = finder.findRequiredView(source, R.id.btn_title_right, "field 'btnTitleRight' and method 'onCkick'");
        target.btnTitleRight = finder.castView(view, R.id.btn_title_right, "field 'btnTitleRight'");
        // Rapid repeated taps are filtered before onCkick is called.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCkick(p0);
            }
        });
    }


    @Override
    public void unbind(T target) {
        // Clearing the references after the view is destroyed keeps the fragment from retaining
        // the old views.
        target.mToolbar = null;
        target.toolbarTitle = null;
        target.mTabs = null;
        target.mViewPager = null;
        target.btnTitleRight = null;
    }
}
