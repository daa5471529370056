/*
 * Looks up MyAuditActivity's toolbar, title, tab strip and pager by ID with findRequiredView,
 * which reports the quoted field name when a view is absent, and casts each one to its field type.
 * unbind clears the four fields to null.
 */
package com.belnevio.propertycommunity.ui.meetingroom;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.propertycommunity.R;

public class MyAuditActivity$$ViewBinder<T extends com.belnevio.propertycommunity.ui.meetingroom.MyAuditActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.<Toolbar>castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.<TextView>castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.meterread_item_tab, "field 'mTabs'");
    target.mTabs = finder.<TabLayout>castView(view, R.id.meterread_item_tab, "field 'mTabs'");
    view = finder.findRequiredView(source, R.id.meterread_item_viewpager, "field 'mViewPager'");
    target.mViewPager = finder.<ViewPager>castView(view, R.id.meterread_item_viewpager, "field 'mViewPager'");
  }

  /**
   * Nulling the fields drops the activity's references to its views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.toolbarTitle = null;
    target.mTabs = null;
    target.mViewPager = null;
  }
}
