/*
 * Wires HandleDialog's confirm, cancel and title fields to required views found by id in a source,
 * and nulls them on unbind.
 */
package com.belnevio.propertycommunity.ui.views.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.propertycommunity.R;

public class HandleDialog$$ViewBinder<T extends HandleDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup throws from the finder if the id is absent; the cast assigns the view to the
   * field's declared TextView type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_orderhandle_confrim, "field 'confirm'");
    target.confirm = finder.castView(view, R.id.dialog_orderhandle_confrim, "field 'confirm'");
    view = finder.findRequiredView(source, R.id.dialog_orderhandle_cancel, "field 'cancel'");
    target.cancel = finder.castView(view, R.id.dialog_orderhandle_cancel, "field 'cancel'");
    view = finder.findRequiredView(source, R.id.dialog_orderhandle_name, "field 'title'");
    target.title = finder.castView(view, R.id.dialog_orderhandle_name, "field 'title'");
  }

  /**
   * Releases the three view references.
   */
  @Override public void unbind(T target) {
    target.confirm = null;
    target.cancel = null;
    target.title = null;
  }
}
