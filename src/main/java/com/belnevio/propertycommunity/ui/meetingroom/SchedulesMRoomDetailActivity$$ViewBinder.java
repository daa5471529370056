/*
 * Connects the meeting-room booking screen's layout to its activity. bind() looks up each required
 * view by id, casts it into the matching field of the target, and routes clicks on three views
 * (the submit button and the start-time and end-time rows) to the target's single onClick(View).
 * unbind() clears the view fields so the activity no longer holds them. The click listeners stay
 * attached to their views.
 */
package com.belnevio.propertycommunity.ui.meetingroom;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.utils.views.EditTextWithDelete;

public class SchedulesMRoomDetailActivity$$ViewBinder<T extends SchedulesMRoomDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rlayout, "field 'rLayout'");
    target.rLayout = finder.castView(view, R.id.rlayout, "field 'rLayout'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.scheduled_meetingroom_detail_name_theme, "field 'meetingTheme'");
    target.meetingTheme = finder.castView(view, R.id.scheduled_meetingroom_detail_name_theme, "field 'meetingTheme'");
    view = finder.findRequiredView(source, R.id.scheduled_meetingroom_detail_name_tv, "field 'meetingRoomName'");
    target.meetingRoomName = finder.castView(view, R.id.scheduled_meetingroom_detail_name_tv, "field 'meetingRoomName'");
    view = finder.findRequiredView(source, R.id.scheduled_meetingroom_detail_start_time_tv, "field 'mStartTimeTv'");
    target.mStartTimeTv = finder.castView(view, R.id.scheduled_meetingroom_detail_start_time_tv, "field 'mStartTimeTv'");
    view = finder.findRequiredView(source, R.id.scheduled_meetingroom_detail_end_time_tv, "field 'mEndTimeTv'");
    target.mEndTimeTv = finder.castView(view, R.id.scheduled_meetingroom_detail_end_time_tv, "field 'mEndTimeTv'");
    // The description string names both the field and the click method, because this one view
    // fills scheduledBt and also gets a listener. Butter Knife uses the string in the error it
    // raises when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.scheduled_meetingroom_detail_btn, "field 'scheduledBt' and method 'onClick'");
    target.scheduledBt = finder.castView(view, R.id.scheduled_meetingroom_detail_btn, "field 'scheduledBt'");
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap does not reach onClick twice. All three listeners call the same target.onClick, which
    // tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two time rows are looked up only for their listeners and are not stored on the target,
    // so unbind() has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.scheduled_meetingroom_detail_start_time_rl, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.scheduled_meetingroom_detail_end_time_rl, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the eight bound fields are nulled, in the same order bind() filled them.
    target.rLayout = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.meetingTheme = null;
    target.meetingRoomName = null;
    target.mStartTimeTv = null;
    target.mEndTimeTv = null;
    target.scheduledBt = null;
  }
}
