/*
 * Binds SignPointSuccesDialog's confirm field to a required image view found by id and clears it
 * on unbind; an absent id makes the finder throw.
 */
package com.belnevio.propertycommunity.ui.views.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.belnevio.propertycommunity.R;

public class SignPointSuccesDialog$$ViewBinder<T extends SignPointSuccesDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_signpoint_success_confirm, "field 'confirm'");
    target.confirm = finder.castView(view, R.id.dialog_signpoint_success_confirm, "field 'confirm'");
  }

  /**
   * Drops the single view reference.
   */
  @Override public void unbind(T target) {
    target.confirm = null;
  }
}
