/*
 * Fills the four view fields of ReportWaitingFragment and clears them again. bind looks up each
 * required view by id in the source and casts it into the matching target field. unbind sets the
 * same four fields to null so the fragment keeps no view references after teardown.
 */
package com.belnevio.propertycommunity.ui.report;

import android.view.View;

import butterknife.ButterKnife;

import com.belnevio.propertycommunity.R;

public class ReportWaitingFragment$$ViewBinder<T extends ReportWaitingFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports the quoted field description when the id is absent, so a layout
    // lacking any of these ids fails at bind time.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    view = finder.findRequiredView(source, R.id.fragment_report_waiting_tabs, "field 'mTabs'");
    target.mTabs = finder.castView(view, R.id.fragment_report_waiting_tabs, "field 'mTabs'");
    view = finder.findRequiredView(source, R.id.fragment_report_waiting_viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.fragment_report_waiting_viewpager, "field 'mViewPager'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.toolbar_title = null;
    target.mTabs = null;
    target.mViewPager = null;
  }
}
