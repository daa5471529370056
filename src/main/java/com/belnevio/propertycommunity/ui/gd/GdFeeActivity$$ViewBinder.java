/*
 * Links GdFeeActivity to its layout through ButterKnife. The binder looks up the toolbar, the
 * title text, the right-hand title button and the root RelativeLayout, and sends clicks on the
 * button to the activity's onClick. unbind drops all four references again.
 */
package com.belnevio.propertycommunity.ui.gd;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnevio.propertycommunity.R;

public class GdFeeActivity$$ViewBinder<T extends GdFeeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.mToolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"),
        R.id.toolbar, "field 'mToolbar'");
    target.title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title,
        "field 'title'");
    // The right-hand button is bound both as a field and as the click source for onClick.
    View view = (View) finder.findRequiredView(source, R.id.btn_title_right, "field 'btnRight' and method 'onClick'");
    target.btnRight = (TextView) finder.castView(view, R.id.btn_title_right, "field 'btnRight'");
    // The debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The root layout is the anchor view the activity uses for its Snackbar.
    target.activityRl = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.activity_gd_fee_rl,
        "field 'activityRl'"), R.id.activity_gd_fee_rl, "field 'activityRl'");
  }

  /**
   * Clears every bound view reference so the activity does not keep views after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.title = null;
    target.btnRight = null;
    target.activityRl = null;
  }
}
