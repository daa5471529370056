/*
 * Looks up the drawer layout's cancel text view and its list in source and assigns them to the
 * fragment's name and recyclerView fields, casting each to the field's type. ButterKnife's
 * findRequiredView fails at bind time if either id is missing. unbind nulls both fields so the
 * fragment no longer holds the views.
 */
package com.belnevio.propertycommunity.ui.qualityrectify;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.propertycommunity.R;

public class QualityRectifyDetailDrawerFragment$$ViewBinder<T extends com.belnevio.propertycommunity.ui.qualityrectify.QualityRectifyDetailDrawerFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_quality_rectify_detail_drawer_cancel, "field 'name'");
    target.name = finder.castView(view, R.id.fragment_quality_rectify_detail_drawer_cancel, "field 'name'");
    view = finder.findRequiredView(source, R.id.fragment_quality_rectify_detail_drawer_recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.fragment_quality_rectify_detail_drawer_recyclerview, "field 'recyclerView'");
  }

  /**
   * Clears the same two fields bind set, so it should run once the fragment's views are gone.
   */
  @Override public void unbind(T target) {
    target.name = null;
    target.recyclerView = null;
  }
}
