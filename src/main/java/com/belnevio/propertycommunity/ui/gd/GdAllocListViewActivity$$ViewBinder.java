/*
 * Looks up the toolbar, title text, tab layout and view pager of GdAllocListViewActivity by id in
 * the given source, casts each one and assigns it to the matching field. findRequiredView carries
 * the field name in its message, so a missing view is reported by name. unbind sets the same four
 * fields back to null so the activity stops holding the views.
 */
package com.belnevio.propertycommunity.ui.gd;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.propertycommunity.R;

public class GdAllocListViewActivity$$ViewBinder<T extends com.belnevio.propertycommunity.ui.gd.GdAllocListViewActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.meterread_item_tab, "field 'mTabs'");
    target.mTabs = (TabLayout) finder.castView(view, R.id.meterread_item_tab, "field 'mTabs'");
    view = finder.findRequiredView(source, R.id.meterread_item_viewpager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) finder.castView(view, R.id.meterread_item_viewpager, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.toolbarTitle = null;
    target.mTabs = null;
    target.mViewPager = null;
  }
}
