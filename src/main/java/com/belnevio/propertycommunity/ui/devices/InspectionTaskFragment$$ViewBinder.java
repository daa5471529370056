/*
 * Copies the four views that InspectionTaskFragment's layout must supply into the fragment's
 * fields, using ButterKnife's required-view lookup, which fails when an ID is absent, and clears
 * the same fields again on unbind.
 */
package com.belnevio.propertycommunity.ui.devices;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.propertycommunity.R;

public class InspectionTaskFragment$$ViewBinder<T extends InspectionTaskFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tabs, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
  }

  /**
   * Nulls each bound field so the fragment holds no view references once its view is gone; any
   * field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tv_title = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
