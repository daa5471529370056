/*
 * Binds MyReportDepartmentListFragment's toolbar, title and list views by id through ButterKnife's
 * Finder, and clears them again on unbind.
 */
package com.belnevio.propertycommunity.ui.report;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

public class MyReportDepartmentListFragment$$ViewBinder<T extends MyReportDepartmentListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the id is missing from the inflated
    // layout, and castView then checks the view against the field's type.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    view = finder.findRequiredView(source, R.id.fragment_my_report_department_recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.fragment_my_report_department_recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the references to the view tree once it is gone.
    target.toolbar = null;
    target.toolbar_title = null;
    target.recyclerView = null;
  }
}
