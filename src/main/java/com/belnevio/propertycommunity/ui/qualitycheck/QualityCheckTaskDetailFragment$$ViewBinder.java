/*
 * Connects the fragment's view fields to the views in its layout using ButterKnife. bind looks up
 * each id in the source with findRequiredView, which fails when the id is absent, casts the view
 * to the field's type and stores it on the target. unbind sets the same eight fields back to null
 * so the fragment stops holding its views.
 */
package com.belnevio.propertycommunity.ui.qualitycheck;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

public class QualityCheckTaskDetailFragment$$ViewBinder<T extends QualityCheckTaskDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument names the field in the error ButterKnife raises when this id is missing
    // from the layout.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tool_title, "field 'tool_title'");
    target.tool_title = finder.castView(view, R.id.tool_title, "field 'tool_title'");
    view = finder.findRequiredView(source, R.id.fragment_quality_detail_recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.fragment_quality_detail_recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.fragment_quality_detail_account, "field 'accountTv'");
    target.accountTv = finder.castView(view, R.id.fragment_quality_detail_account, "field 'accountTv'");
    view = finder.findRequiredView(source, R.id.fragment_quality_detail_progress, "field 'progressTv'");
    target.progressTv = finder.castView(view, R.id.fragment_quality_detail_progress, "field 'progressTv'");
    view = finder.findRequiredView(source, R.id.fragment_quality_detail_commit, "field 'commitBtn'");
    target.commitBtn = finder.castView(view, R.id.fragment_quality_detail_commit, "field 'commitBtn'");
    view = finder.findRequiredView(source, R.id.btn, "field 'btn'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
  }

  /**
   * After this runs every bound field is null, so fragment code that touches these views must not
   * run until bind is called again.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tool_title = null;
    target.recyclerView = null;
    target.accountTv = null;
    target.progressTv = null;
    target.commitBtn = null;
    target.btn = null;
    target.loadingView = null;
  }
}
