/*
 * Connects ComplainDealActivity's view fields to views in its inflated layout, and disconnects
 * them again. bind looks up each id as a required view and casts it to the field's type. unbind
 * nulls the same five fields so the activity holds no view references afterwards.
 */
package com.belnevio.propertycommunity.ui.complain;

import android.view.View;

import butterknife.ButterKnife;

import com.belnevio.propertycommunity.R;

public class ComplainDealActivity$$ViewBinder<T extends ComplainDealActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws with the quoted field name if the id is missing from the layout, so
    // an id renamed in the layout needs the matching change here.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.meterread_item_tab, "field 'mTabs'");
    target.mTabs = finder.castView(view, R.id.meterread_item_tab, "field 'mTabs'");
    view = finder.findRequiredView(source, R.id.meterread_item_viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.meterread_item_viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.btn_title_right, "field 'btnTitleRight'");
    target.btnTitleRight = finder.castView(view, R.id.btn_title_right, "field 'btnTitleRight'");
  }

  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.toolbarTitle = null;
    target.mTabs = null;
    target.mViewPager = null;
    target.btnTitleRight = null;
  }
}
