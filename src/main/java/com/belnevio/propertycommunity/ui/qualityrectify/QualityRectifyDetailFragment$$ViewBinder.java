/*
 * Binds the fragment's four view fields to views in its inflated layout and releases them again.
 * bind looks up each view by resource id as a required view and casts it to the field's declared
 * type; unbind nulls the same fields so that no views stay referenced after teardown.
 */
package com.belnevio.propertycommunity.ui.qualityrectify;

import android.view.View;

import butterknife.ButterKnife;

import com.belnevio.propertycommunity.R;

public class QualityRectifyDetailFragment$$ViewBinder<T extends QualityRectifyDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails when the layout lacks the id, so a missing view is reported at
    // binding time instead of surfacing later as a null field. The quoted text names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.fragment_quality_detail_recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.fragment_quality_detail_recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.fragment_quality_detail_rectifyover, "field 'rectifyoverBtn'");
    target.rectifyoverBtn = finder.castView(view, R.id.fragment_quality_detail_rectifyover, "field 'rectifyoverBtn'");
    view = finder.findRequiredView(source, R.id.fragment_quality_detail_rectifycommit, "field 'commitBtn'");
    target.commitBtn = finder.castView(view, R.id.fragment_quality_detail_rectifycommit, "field 'commitBtn'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.rectifyoverBtn = null;
    target.commitBtn = null;
    target.loadingView = null;
  }
}
