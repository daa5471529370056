/*
 * Fills the three view fields of RefreshRecyclerFragment from its layout by id. findRequiredView
 * throws if any id is missing. unbind clears the fields so the fragment no longer holds the views.
 */
package com.belnevio.propertycommunity.ui.devices;

import android.view.View;

import butterknife.ButterKnife;

import com.belnevio.propertycommunity.R;

/**
 * {@link RefreshRecyclerFragment} 的 <code>{@link ButterKnife.ViewBinder}</code>
 */
public class RefreshRecyclerFragment$$ViewBinder<T extends RefreshRecyclerFragment> implements ButterKnife.ViewBinder<T> {
  public RefreshRecyclerFragment$$ViewBinder() {
  }

  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // castView converts the found view to the declared field type, here the pull-load list view.
    target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
    target.emptyView = finder.castView((View) finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'"), R.id.emptyView, "field 'emptyView'");
    target.errorView = finder.castView((View) finder.findRequiredView(source, R.id.errorView, "field 'errorView'"), R.id.errorView, "field 'errorView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.emptyView = null;
    target.errorView = null;
  }
}
