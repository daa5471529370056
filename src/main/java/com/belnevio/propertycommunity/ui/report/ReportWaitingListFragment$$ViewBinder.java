/*
 * Fills ReportWaitingListFragment's pull-to-refresh list field from its layout id and clears the
 * field to null on unbind.
 */
package com.belnevio.propertycommunity.ui.report;

import android.view.View;

import butterknife.ButterKnife;

import com.belnevio.propertycommunity.R;

public class ReportWaitingListFragment$$ViewBinder<T extends ReportWaitingListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_report_waiting_list_recyclerView, "field 'pullLoadMoreRecyclerView'");
    target.pullLoadMoreRecyclerView = finder.castView(view, R.id.fragment_report_waiting_list_recyclerView, "field 'pullLoadMoreRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.pullLoadMoreRecyclerView = null;
  }
}
