/*
 * Wires GdListViewActivity's views from its layout. bind looks up each required view by id, casts
 * it into the matching field, and attaches a click listener to the right title button that
 * forwards to onCkick. unbind clears the same four fields.
 */
package com.belnevio.propertycommunity.ui.gd;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnevio.propertycommunity.R;

public class GdListViewActivity$$ViewBinder<T extends com.belnevio.propertycommunity.ui.gd.GdListViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.btn_title_right, "field 'btnTitleRight' and method 'onCkick'");
    target.btnTitleRight = finder.castView(view, R.id.btn_title_right, "field 'btnTitleRight'");
    // DebouncingOnClickListener collapses rapid repeat taps on the button into a single onCkick
    // call.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onCkick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.fragme_layout, "field 'mFrameLayout'");
    target.mFrameLayout = finder.castView(view, R.id.fragme_layout, "field 'mFrameLayout'");
  }

  /**
   * Clearing the fields drops the activity's references to its views; the click listener set in
   * bind is left on the button.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.toolbarTitle = null;
    target.btnTitleRight = null;
    target.mFrameLayout = null;
  }
}
