/*
 * Looks up the rectify list screen's toolbar, title text, pull-to-load list and search box in
 * source and assigns them to the matching fragment fields, casting each to the field's type.
 * ButterKnife's findRequiredView fails at bind time if any of the four ids is missing.
 */
package com.belnevio.propertycommunity.ui.qualityrectify;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

public class QualityRectifyFragment$$ViewBinder<T extends com.belnevio.propertycommunity.ui.qualityrectify.QualityRectifyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tool_title, "field 'tool_title'");
    target.tool_title = finder.castView(view, R.id.tool_title, "field 'tool_title'");
    view = finder.findRequiredView(source, R.id.fragment_quality_rectify_recyclerView, "field 'pullLoadMoreRecyclerView'");
    target.pullLoadMoreRecyclerView = finder.castView(view, R.id.fragment_quality_rectify_recyclerView, "field 'pullLoadMoreRecyclerView'");
    view = finder.findRequiredView(source, R.id.fragment_quality_rectify_edittext, "field 'editText'");
    target.editText = finder.castView(view, R.id.fragment_quality_rectify_edittext, "field 'editText'");
  }

  /**
   * Nulls all four fields bind set, so the fragment no longer holds its views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tool_title = null;
    target.pullLoadMoreRecyclerView = null;
    target.editText = null;
  }
}
