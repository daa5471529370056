/*
 * Binds the five views that SignPointListFragment uses from its layout to its fields, and clears
 * them again. bind looks up each view by resource id in the source and casts it to the field's
 * type. unbind sets the same five fields back to null. bind must run before the fragment touches
 * any of these fields.
 */
package com.belnevio.propertycommunity.ui.signpoint;

import android.view.View;

import butterknife.ButterKnife;

import com.belnevio.propertycommunity.R;

public class SignPointListFragment$$ViewBinder<T extends SignPointListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup throws if the id is not in the source, so a layout without any of these views
    // fails here instead of leaving a null field. The quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    view = finder.findRequiredView(source, R.id.fragment_signpoint_list_emptylayout, "field 'emptylayout'");
    target.emptylayout = finder.castView(view, R.id.fragment_signpoint_list_emptylayout, "field 'emptylayout'");
    view = finder.findRequiredView(source, R.id.fragment_signpoint_list_setting, "field 'settingbtn'");
    target.settingbtn = finder.castView(view, R.id.fragment_signpoint_list_setting, "field 'settingbtn'");
    view = finder.findRequiredView(source, R.id.fragment_signpoint_list_recyclerView, "field 'pullLoadMoreRecyclerView'");
    target.pullLoadMoreRecyclerView = finder.castView(view, R.id.fragment_signpoint_list_recyclerView, "field 'pullLoadMoreRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind set, so the fragment keeps no references to a destroyed
    // view hierarchy.
    target.toolbar = null;
    target.toolbar_title = null;
    target.emptylayout = null;
    target.settingbtn = null;
    target.pullLoadMoreRecyclerView = null;
  }
}
