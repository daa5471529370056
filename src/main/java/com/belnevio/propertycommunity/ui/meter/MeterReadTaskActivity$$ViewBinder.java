/*
 * Binds the five views of the meter-read task screen into the target's fields and clears them
 * again. bind looks up each id as a required view and casts it into the matching field, and unbind
 * sets those same fields back to null.
 */
package com.belnevio.propertycommunity.ui.meter;

import android.view.View;

import butterknife.ButterKnife;

import com.belnevio.propertycommunity.R;

public class MeterReadTaskActivity$$ViewBinder<T extends com.belnevio.propertycommunity.ui.meter.MeterReadTaskActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView throws if the id is missing from source, and the quoted field
    // description goes into the error message.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title_text, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.btn_title_right, "field 'btnTitleRight'");
    target.btnTitleRight = finder.castView(view, R.id.btn_title_right, "field 'btnTitleRight'");
    view = finder.findRequiredView(source, R.id.meterread_task_nodata_layout, "field 'meterread_task_nodata_layout'");
    target.meterread_task_nodata_layout = finder.castView(view, R.id.meterread_task_nodata_layout, "field 'meterread_task_nodata_layout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field lets the target stop holding view references once its layout is
    // gone.
    target.mToolbar = null;
    target.mTitle = null;
    target.btnTitleRight = null;
    target.meterread_task_nodata_layout = null;
    target.mRecyclerView = null;
  }
}
