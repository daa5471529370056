/*
 * Connects ScheduledActivity's annotated fields and click handler to the views of its layout. bind
 * looks up each view by id in source and casts it into the matching field. For the toolbar title,
 * both time labels and the my-bookings button, it also installs a debouncing listener that calls
 * target.onClick. unbind clears the fields again. Every lookup is required, so a layout that lacks
 * one of these ids fails in bind, and the error carries the quoted field description.
 */
package com.belnevio.propertycommunity.ui.meetingroom;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnevio.propertycommunity.R;

public class ScheduledActivity$$ViewBinder<T extends ScheduledActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llayout, "field 'mLlayout'");
    target.mLlayout = finder.castView(view, R.id.llayout, "field 'mLlayout'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle' and method 'onClick'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    // DebouncingOnClickListener ignores further clicks until the main thread has run again after
    // the first one, so a fast double tap triggers onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.scheduled_time_start_time, "field 'startTimeTv' and method 'onClick'");
    target.startTimeTv = finder.castView(view, R.id.scheduled_time_start_time, "field 'startTimeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.scheduled_time_end_time, "field 'endTimeTv' and method 'onClick'");
    target.endTimeTv = finder.castView(view, R.id.scheduled_time_end_time, "field 'endTimeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.meterread_item_viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.meterread_item_viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tablayout, "field 'mTableLayout'");
    target.mTableLayout = finder.castView(view, R.id.tablayout, "field 'mTableLayout'");
    // This button has a click binding but no field, so unbind has nothing of it to clear.
    view = finder.findRequiredView(source, R.id.activity_scheduled_my_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    // Clearing the fields leaves the activity holding no view references after unbinding; the
    // click listeners stay attached to the views.
    target.mLlayout = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.startTimeTv = null;
    target.endTimeTv = null;
    target.mViewPager = null;
    target.mTableLayout = null;
  }
}
