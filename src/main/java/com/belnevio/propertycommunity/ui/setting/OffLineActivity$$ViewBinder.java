/*
 * Connects an OffLineActivity to its layout. bind fetches each required view by id from the
 * source, casts it into the matching field, and hooks the sync button's click to the activity's
 * click method. unbind nulls the same six fields.
 */
package com.belnevio.propertycommunity.ui.setting;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.views.smoothprogressbar.SmoothProgressBar;

// Generated code from Butter Knife. Do not modify!
public class OffLineActivity$$ViewBinder<T extends com.belnevio.propertycommunity.ui.setting.OffLineActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.title, "field 'toolbarTitle'");
    target.toolbarTitle = (TextView) finder.castView(view, R.id.title, "field 'toolbarTitle'");
    // One view serves as both a field and a click target, so the listener is attached right after
    // the cast and before view is reused for the next id.
    view = finder.findRequiredView(source, R.id.offline_btn, "field 'offLineBtn' and method 'click'");
    target.offLineBtn = (Button) finder.castView(view, R.id.offline_btn, "field 'offLineBtn'");
    // Taps are debounced, so repeat taps that arrive before the main thread moves on are dropped
    // instead of calling click again.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.view_temp, "field 'view_temp'");
    target.view_temp = (RelativeLayout) finder.castView(view, R.id.view_temp, "field 'view_temp'");
    view = finder.findRequiredView(source, R.id.subTitle, "field 'subTitle'");
    target.subTitle = (TextView) finder.castView(view, R.id.subTitle, "field 'subTitle'");
    // The field name and the layout id differ here; the quoted text names the field, which is what
    // an error for a missing view reports.
    view = finder.findRequiredView(source, R.id.loading_progress, "field 'view_progress'");
    target.view_progress = (SmoothProgressBar) finder.castView(view, R.id.loading_progress, "field 'view_progress'");
  }

  /**
   * Only the field references are dropped; the listener on the sync button stays attached to that
   * view.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.toolbarTitle = null;
    target.offLineBtn = null;
    target.view_temp = null;
    target.subTitle = null;
    target.view_progress = null;
  }
}
