/*
 * Connects the activity's four view fields to their layout views and clears them again. bind looks
 * up each id in source through the finder, which fails with the quoted field description if the
 * view is absent, then casts the view and stores it. unbind sets the same fields back to null.
 */
package com.belnevio.propertycommunity.ui.meetingroom;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.propertycommunity.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class ScheduledAllOfficeActivity$$ViewBinder<T extends ScheduledAllOfficeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is filled by a lookup and then a cast, reusing one local view variable.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.scheduled_all_office_current_name, "field 'mCurrentCityTv'");
    target.mCurrentCityTv = finder.castView(view, R.id.scheduled_all_office_current_name, "field 'mCurrentCityTv'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.list_view, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.toolbarTitle = null;
    target.mCurrentCityTv = null;
    target.mRecyclerView = null;
  }
}
