/*
 * Assigns the pull-to-refresh list view from the fragment's layout to mListView, failing if the id
 * is absent, and clears the field on unbind so the fragment no longer holds the view.
 */
package com.belnevio.propertycommunity.ui.complain;

import android.view.View;

import butterknife.ButterKnife;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

public class ComplainCheckListFragment$$ViewBinder< T extends ComplainCheckListFragment > implements ButterKnife.ViewBinder< T > {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
