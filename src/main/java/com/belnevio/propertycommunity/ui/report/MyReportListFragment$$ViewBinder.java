/*
 * Connects MyReportListFragment's toolbar, title text and pull-to-load list fields to the views
 * with matching ids in a given source, and clears those fields again on unbind.
 */
package com.belnevio.propertycommunity.ui.report;

import android.view.View;

import butterknife.ButterKnife;

import com.belnevio.propertycommunity.R;

public class MyReportListFragment$$ViewBinder<T extends MyReportListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout missing one of these ids fails at bind time, with the
    // quoted field name in the message. castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    view = finder.findRequiredView(source, R.id.fragment_my_report_list_recyclerView, "field 'pullLoadMoreRecyclerView'");
    target.pullLoadMoreRecyclerView = finder.castView(view, R.id.fragment_my_report_list_recyclerView, "field 'pullLoadMoreRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.toolbar_title = null;
    target.pullLoadMoreRecyclerView = null;
  }
}
