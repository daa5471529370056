/*
 * Connects InputRepairContentFragment's phone field, toolbar and title view to views in the given
 * source by id, and clears them again in unbind. Each lookup uses findRequiredView, which throws
 * with the quoted field description if the id is missing, so the layout must contain all three
 * views before bind is called.
 */
package com.belnevio.propertycommunity.ui.repair;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.propertycommunity.R;

public class InputRepairContentFragment$$ViewBinder<T extends InputRepairContentFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_repair_input_tel, "field 'inputTel'");
    target.inputTel = finder.castView(view, R.id.et_repair_input_tel, "field 'inputTel'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
  }

  /**
   * Nulls the fields so the fragment keeps no views after unbinding; bind must run again before
   * they are used.
   */
  @Override public void unbind(T target) {
    target.inputTel = null;
    target.toolbar = null;
    target.tv_title = null;
  }
}
