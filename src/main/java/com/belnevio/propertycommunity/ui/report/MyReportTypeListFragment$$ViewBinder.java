/*
 * Connects MyReportTypeListFragment's toolbar, title text and report type list fields to their
 * views by id. unbind nulls those fields so the fragment holds no view references afterward.
 */
package com.belnevio.propertycommunity.ui.report;

import android.view.View;

import butterknife.ButterKnife;

import com.belnevio.propertycommunity.R;

public class MyReportTypeListFragment$$ViewBinder<T extends MyReportTypeListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    view = finder.findRequiredView(source, R.id.fragment_my_report_department_recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.fragment_my_report_department_recyclerView, "field 'recyclerView'");
  }

  /**
   * Clearing these fields once the views are gone keeps the fragment from referring to a discarded
   * layout.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.toolbar_title = null;
    target.recyclerView = null;
  }
}
