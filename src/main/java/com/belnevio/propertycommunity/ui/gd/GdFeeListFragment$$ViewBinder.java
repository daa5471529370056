/*
 * Binds GdFeeListFragment's five view fields from the inflated layout by id. It also routes clicks
 * on the bottom bar to the fragment's onClick through a debouncing listener. unbind sets the same
 * five fields back to null. findRequiredView fails when an id is absent from the layout, so each
 * of these ids must exist in the fragment's layout.
 */
package com.belnevio.propertycommunity.ui.gd;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnevio.propertycommunity.R;

public class GdFeeListFragment$$ViewBinder<T extends GdFeeListFragment> implements ButterKnife.ViewBinder<T> {


    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mToolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
        target.title = finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        View view;
        // A single lookup serves both the field and the click handler, which is why the
        // description names both.
        view = finder.findRequiredView(source, R.id.gd_fee_bottom_ll, "field 'bottomLl' and method 'onClick'");
        target.bottomLl = finder.castView(view, R.id.gd_fee_bottom_ll, "field 'bottomLl'");
        // DebouncingOnClickListener filters rapid repeated clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.totalTv = finder.castView((View) finder.findRequiredView(source, R.id.gd_fee_bottom_total_tv, "field 'totalTv'"), R.id.gd_fee_bottom_total_tv, "field 'totalTv'");
        target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    }


    @Override
    public void unbind(T target) {
        // Clearing the fields after the view is torn down stops the fragment from holding on to
        // the old view tree.
        target.mToolbar = null;
        target.title = null;
        target.bottomLl = null;
        target.totalTv = null;
        target.mRecyclerView = null;
    }
}
