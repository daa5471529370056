/*
 * Copies the fragment's pull-to-load list and its enclosing linear layout from the inflated view
 * into the fragment's fields, and nulls both on unbind. A missing id makes findRequiredView fail
 * during binding.
 */
package com.belnevio.propertycommunity.ui.meter;

import android.view.View;

import butterknife.ButterKnife;

import com.belnevio.propertycommunity.R;

public class MeterReadItemListFragment$$ViewBinder<T extends com.belnevio.propertycommunity.ui.meter.MeterReadItemListFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.llayout, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.llayout, "field 'linearLayout'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
    target.linearLayout = null;
  }
}
