/*
 * Looks up the toolbar, its title text, the right-hand title button and the fragment container in
 * the activity's view tree by resource id and assigns them to the activity's fields, failing if
 * any of them is absent. The right-hand button also gets a click listener that calls onCkick, and
 * unbind clears all four fields so the activity no longer holds those views.
 */
package com.belnevio.propertycommunity.ui.complain;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnevio.propertycommunity.R;

public class ComplainCheckActivity$$ViewBinder< T extends ComplainCheckActivity > implements ButterKnife.ViewBinder< T > {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.btn_title_right, "field 'btnTitleRight' and method 'onCkick'");
    target.btnTitleRight = finder.castView(view, R.id.btn_title_right, "field 'btnTitleRight'");
    // ButterKnife's debouncing listener drops repeated clicks fired in quick succession, so one
    // tap toggles between the list and select screens only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onCkick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.fragme_layout, "field 'mFrameLayout'");
    target.mFrameLayout = finder.castView(view, R.id.fragme_layout, "field 'mFrameLayout'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.toolbarTitle = null;
    target.btnTitleRight = null;
    target.mFrameLayout = null;
  }
}
