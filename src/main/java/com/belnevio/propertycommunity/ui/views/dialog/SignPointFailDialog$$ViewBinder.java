/*
 * Binds SignPointFailDialog's confirm field to a required view found by id and clears it on
 * unbind; an absent id makes the finder throw.
 */
package com.belnevio.propertycommunity.ui.views.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.propertycommunity.R;

public class SignPointFailDialog$$ViewBinder<T extends SignPointFailDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_signpoint_fail_confrim, "field 'confirm'");
    target.confirm = finder.castView(view, R.id.dialog_signpoint_fail_confrim, "field 'confirm'");
  }

  /**
   * Drops the single view reference.
   */
  @Override public void unbind(T target) {
    target.confirm = null;
  }
}
