/*
 * Wires CancelScheduledDialog's confirm, cancel and reason fields to views found by id in a
 * source, and clears them again on unbind.
 */
package com.belnevio.propertycommunity.ui.views.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.utils.views.EditTextWithDelete;

public class CancelScheduledDialog$$ViewBinder<T extends CancelScheduledDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is looked up as a required view and then cast to the field's type; an absent id
   * makes the finder throw, naming the quoted field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_orderhandle_confrim, "field 'confirm'");
    target.confirm = finder.castView(view, R.id.dialog_orderhandle_confrim, "field 'confirm'");
    view = finder.findRequiredView(source, R.id.dialog_orderhandle_cancel, "field 'cancel'");
    target.cancel = finder.castView(view, R.id.dialog_orderhandle_cancel, "field 'cancel'");
    view = finder.findRequiredView(source, R.id.cancel_scheduled_reason, "field 'reason'");
    target.reason = finder.castView(view, R.id.cancel_scheduled_reason, "field 'reason'");
  }

  /**
   * Drops the three view references.
   */
  @Override public void unbind(T target) {
    target.confirm = null;
    target.cancel = null;
    target.reason = null;
  }
}
