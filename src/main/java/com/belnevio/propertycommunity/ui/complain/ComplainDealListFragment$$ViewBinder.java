/*
 * Connects ComplainDealListFragment's mListView to the required list_view id on bind, throwing
 * with the field name if that id is missing, and nulls the field on unbind.
 */
package com.belnevio.propertycommunity.ui.complain;

import android.view.View;

import butterknife.ButterKnife;

import com.belnevio.propertycommunity.R;

public class ComplainDealListFragment$$ViewBinder<T extends ComplainDealListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
  }

  @Override
  public void unbind(T target) {
    target.mListView = null;
  }
}
