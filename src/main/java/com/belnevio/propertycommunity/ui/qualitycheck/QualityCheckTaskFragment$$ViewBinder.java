/*
 * Connects the five view fields of a QualityCheckTaskFragment to the views with matching resource
 * ids inside a given source, and releases them again. bind looks up each view through the Finder
 * and casts it to the field's declared type; the quoted field name is used in error messages.
 * unbind nulls the same five fields so the fragment stops holding the views.
 */
package com.belnevio.propertycommunity.ui.qualitycheck;

import android.view.View;

import butterknife.ButterKnife;

import com.belnevio.propertycommunity.R;

public class QualityCheckTaskFragment$$ViewBinder<T extends com.belnevio.propertycommunity.ui.qualitycheck.QualityCheckTaskFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout has no view with this id, so every id listed here must
    // exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tool_title, "field 'tool_title'");
    target.tool_title = finder.castView(view, R.id.tool_title, "field 'tool_title'");
    view = finder.findRequiredView(source, R.id.fragment_quality_check_task_recyclerView, "field 'pullLoadMoreRecyclerView'");
    target.pullLoadMoreRecyclerView = finder.castView(view, R.id.fragment_quality_check_task_recyclerView, "field 'pullLoadMoreRecyclerView'");
    view = finder.findRequiredView(source, R.id.fragment_quality_check_task_calendlayout, "field 'calendlayout'");
    target.calendlayout = finder.castView(view, R.id.fragment_quality_check_task_calendlayout, "field 'calendlayout'");
    view = finder.findRequiredView(source, R.id.fragment_quality_check_task_calendlayout_text, "field 'calendarTv'");
    target.calendarTv = finder.castView(view, R.id.fragment_quality_check_task_calendlayout_text, "field 'calendarTv'");
  }

  @Override
  public void unbind(T target) {
    // Must clear exactly the fields that bind set; a field left out here would keep its view alive
    // after unbinding.
    target.toolbar = null;
    target.tool_title = null;
    target.pullLoadMoreRecyclerView = null;
    target.calendlayout = null;
    target.calendarTv = null;
  }
}
