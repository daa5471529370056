/*
 * Binds the fragment's view fields to views looked up by id in the inflated layout, wires the
 * check-in button to the fragment's click handler, and clears those fields again on unbind. Each
 * lookup goes through findRequiredView, so a layout missing any of these ids fails at bind time,
 * and the failure names the field or method.
 */
package com.belnevio.propertycommunity.ui.devices;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnevio.propertycommunity.R;

public class InspectionDetailFragment$$ViewBinder<T extends InspectionDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.rc_detail_standard, "field 'detailRecycler'");
    target.detailRecycler = finder.castView(view, R.id.rc_detail_standard, "field 'detailRecycler'");
    view = finder.findRequiredView(source, R.id.tv_controls_container, "field 'tv_loc_tips'");
    target.tv_loc_tips = finder.castView(view, R.id.tv_controls_container, "field 'tv_loc_tips'");
    view = finder.findRequiredView(source, R.id.fab_location, "field 'fab'");
    target.fab = finder.castView(view, R.id.fab_location, "field 'fab'");
    view = finder.findRequiredView(source, R.id.fabtoolbar, "field 'mFabToolbar'");
    target.mFabToolbar = finder.castView(view, R.id.fabtoolbar, "field 'mFabToolbar'");
    // The check-in button is looked up only to attach its listener, so no field holds it and
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_check_in, "method 'checkInClick'");
    // A debouncing listener drops rapid repeat taps, so checkInClick is not run twice for one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.checkInClick(clicked);
      }
    });
  }

  /**
   * Nulls every field that bind set, so the fragment no longer holds the bound views; the click
   * listener stays on the button itself.
   */
  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.tv_title = null;
    target.detailRecycler = null;
    target.tv_loc_tips = null;
    target.fab = null;
    target.mFabToolbar = null;
  }
}
