/*
 * Wires AddressActivity's five view fields to their layout views and clears them again. bind looks
 * up each id in the source and casts the view to the field's type; unbind sets the same fields to
 * null so the activity no longer holds those views.
 */
package com.belnevio.propertycommunity.ui.addressbook;

import android.view.View;

import butterknife.ButterKnife;

import com.belnevio.propertycommunity.R;

// Generated code from Butter Knife. Do not modify!
public class AddressActivity$$ViewBinder<T extends com.belnevio.propertycommunity.ui.addressbook.AddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted field name in its message;
    // search_layout is bound to activity_address_layout, not to a search-specific id.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    view = finder.findRequiredView(source, R.id.activity_address_layout, "field 'search_layout'");
    target.search_layout = finder.castView(view, R.id.activity_address_layout, "field 'search_layout'");
    view = finder.findRequiredView(source, R.id.activity_address_tabs, "field 'mTabs'");
    target.mTabs = finder.castView(view, R.id.activity_address_tabs, "field 'mTabs'");
    view = finder.findRequiredView(source, R.id.activity_address_viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.activity_address_viewpager, "field 'mViewPager'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.toolbar_title = null;
    target.search_layout = null;
    target.mTabs = null;
    target.mViewPager = null;
  }
}
