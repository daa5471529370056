/*
 * Binds and releases three views of the search-result fragment. bind looks up each view by
 * resource id in the source, casts it to the field's type and stores it on the target. unbind sets
 * the same three fields back to null. The description string passed with each lookup names the
 * field, so a missing or wrongly typed view is reported against it.
 */
package com.belnevio.propertycommunity.ui.addressbook;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

public class AddressSearchResultFragment$$ViewBinder<T extends com.belnevio.propertycommunity.ui.addressbook.AddressSearchResultFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is found, then cast with the same id and description, so a failure at either step
    // points to the same field.
    view = finder.findRequiredView(source, R.id.fragment_address_search_result_recyclerView, "field 'pullLoadMoreRecyclerView'");
    target.pullLoadMoreRecyclerView = (PullLoadMoreRecyclerView) finder.castView(view, R.id.fragment_address_search_result_recyclerView, "field 'pullLoadMoreRecyclerView'");
    view = finder.findRequiredView(source, R.id.activity_address_search_result_backbtn, "field 'backbtn'");
    target.backbtn = (ImageView) finder.castView(view, R.id.activity_address_search_result_backbtn, "field 'backbtn'");
    view = finder.findRequiredView(source, R.id.activity_address_search_result_edittext, "field 'editText'");
    target.editText = (EditText) finder.castView(view, R.id.activity_address_search_result_edittext, "field 'editText'");
  }

  @Override
  public void unbind(T target) {
    // Once these fields are cleared, the fragment must not touch these views until bind runs again
    // on a new view tree.
    target.pullLoadMoreRecyclerView = null;
    target.backbtn = null;
    target.editText = null;
  }
}
