/*
 * Copies the meter-reading activity's toolbar, toolbar title, tab strip and view pager from its
 * inflated layout into the activity's fields, and nulls them again on unbind. Each lookup uses
 * findRequiredView, which raises an error when the id is absent instead of leaving a field null.
 */
package com.belnevio.propertycommunity.ui.meter;

import android.view.View;

import butterknife.ButterKnife;

import com.belnevio.propertycommunity.R;

public class MeterReadItemActivity$$ViewBinder<T extends com.belnevio.propertycommunity.ui.meter.MeterReadItemActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.meterread_item_tab, "field 'mTabs'");
    target.mTabs = finder.castView(view, R.id.meterread_item_tab, "field 'mTabs'");
    view = finder.findRequiredView(source, R.id.meterread_item_viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.meterread_item_viewpager, "field 'mViewPager'");
  }

  /**
   * Clears the same four fields that bind set, so the activity no longer holds its views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.toolbarTitle = null;
    target.mTabs = null;
    target.mViewPager = null;
  }
}
