/*
 * Connects MyAuditListFragment to its layout. bind finds the two required views in the source by
 * id, casts each one to its field type and stores it on the fragment, and unbind clears both
 * fields again. Each field-name string labels its view in ButterKnife's error when a required id
 * is missing.
 */
package com.belnevio.propertycommunity.ui.meetingroom;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

public class MyAuditListFragment$$ViewBinder<T extends MyAuditListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mRLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rlayout,
        "field 'mRLayout'"), R.id.rlayout, "field 'mRLayout'");
    target.pullLoadMoreRecyclerView = (PullLoadMoreRecyclerView) finder.castView((View) finder.findRequiredView(source,
        R.id.list_view, "field 'pullLoadMoreRecyclerView'"), R.id.list_view, "field 'pullLoadMoreRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mRLayout = null;
    target.pullLoadMoreRecyclerView = null;
  }
}
