/*
 * Binds GdListViewFragment's pull-to-load list: bind finds the required view by id and casts it
 * into mListView, and unbind sets that field back to null.
 */
package com.belnevio.propertycommunity.ui.gd;

import android.view.View;

import butterknife.ButterKnife;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

public class GdListViewFragment$$ViewBinder<T extends com.belnevio.propertycommunity.ui.gd.GdListViewFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
