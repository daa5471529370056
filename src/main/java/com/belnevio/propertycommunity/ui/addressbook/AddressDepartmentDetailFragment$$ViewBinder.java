/*
 * Wires the fragment's five view fields to their views: bind looks up each required view by
 * resource id in the source and casts it into the matching field, and unbind sets the same fields
 * back to null so the fragment holds no views after teardown. The quoted field names only label
 * the finder's error when a view is missing or has the wrong type.
 */
package com.belnevio.propertycommunity.ui.addressbook;

import android.view.View;

import butterknife.ButterKnife;

import com.belnevio.propertycommunity.R;

public class AddressDepartmentDetailFragment$$ViewBinder<T extends AddressDepartmentDetailFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id must exist in the bound layout, since findRequiredView throws when a view is absent;
   * castView converts it to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_address_department_recyclerView, "field 'pullLoadMoreRecyclerView'");
    target.pullLoadMoreRecyclerView = finder.castView(view, R.id.fragment_address_department_recyclerView, "field 'pullLoadMoreRecyclerView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    view = finder.findRequiredView(source, R.id.fragment_address_department_name, "field 'department_name'");
    target.department_name = finder.castView(view, R.id.fragment_address_department_name, "field 'department_name'");
    view = finder.findRequiredView(source, R.id.activity_address_department_layout, "field 'search_layout'");
    target.search_layout = finder.castView(view, R.id.activity_address_department_layout, "field 'search_layout'");
  }

  @Override public void unbind(T target) {
    target.pullLoadMoreRecyclerView = null;
    target.toolbar = null;
    target.toolbar_title = null;
    target.department_name = null;
    target.search_layout = null;
  }
}
