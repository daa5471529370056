/*
 * Wires ScheduledDetailActivity's view fields and click handling to an inflated layout, then
 * clears those fields again. bind looks up each required view by id in source through the finder,
 * casts it to the field's declared type and stores it on target. Three of the views also get a
 * listener that forwards to target.onClick: the toolbar's right button, the pass button and the
 * reject button. onClick tells them apart by view id. unbind nulls the same fields, while the
 * listeners set during bind stay on the views.
 */
package com.belnevio.propertycommunity.ui.meetingroom;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnevio.propertycommunity.R;

public class ScheduledDetailActivity$$ViewBinder<T extends ScheduledDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up with findRequiredView, so a layout that lacks any of these ids makes
   * bind fail at once instead of leaving a null field. The quoted text names the field, and the
   * method where there is one, in that failure message. castView then casts to the field's type,
   * so a view of another class under the same id also fails here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener below must be attached before view is
    // reassigned to the next id.
    View view;
    view = finder.findRequiredView(source, R.id.rlayout, "field 'mRLayout'");
    target.mRLayout = finder.castView(view, R.id.rlayout, "field 'mRLayout'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.activity_scheduled_state_iv, "field 'stateTv'");
    target.stateTv = finder.castView(view, R.id.activity_scheduled_state_iv, "field 'stateTv'");
    view = finder.findRequiredView(source, R.id.activity_scheduled_state_img, "field 'stateImag'");
    target.stateImag = finder.castView(view, R.id.activity_scheduled_state_img, "field 'stateImag'");
    view = finder.findRequiredView(source, R.id.activity_schedules_detail_theme_tv, "field 'themeTv'");
    target.themeTv = finder.castView(view, R.id.activity_schedules_detail_theme_tv, "field 'themeTv'");
    view = finder.findRequiredView(source, R.id.activity_schedules_meeting_add_tv_des, "field 'addressTv'");
    target.addressTv = finder.castView(view, R.id.activity_schedules_meeting_add_tv_des, "field 'addressTv'");
    view = finder.findRequiredView(source, R.id.activity_schedules_meeting_time_tv_des, "field 'meetingTimeTv'");
    target.meetingTimeTv = finder.castView(view, R.id.activity_schedules_meeting_time_tv_des, "field 'meetingTimeTv'");
    view = finder.findRequiredView(source, R.id.activity_schedules_meeting_type_tv_des, "field 'meetingRoomTypeTv'");
    target.meetingRoomTypeTv = finder.castView(view, R.id.activity_schedules_meeting_type_tv_des, "field 'meetingRoomTypeTv'");
    view = finder.findRequiredView(source, R.id.activity_schedules_time_tv_des, "field 'schedulesTime'");
    target.schedulesTime = finder.castView(view, R.id.activity_schedules_time_tv_des, "field 'schedulesTime'");
    view = finder.findRequiredView(source, R.id.activity_schedules_audit_opinion_tv_des, "field 'auditOpinionTv'");
    target.auditOpinionTv = finder.castView(view, R.id.activity_schedules_audit_opinion_tv_des, "field 'auditOpinionTv'");
    view = finder.findRequiredView(source, R.id.activity_schedules_auditor_tv_des, "field 'auditorTv'");
    target.auditorTv = finder.castView(view, R.id.activity_schedules_auditor_tv_des, "field 'auditorTv'");
    view = finder.findRequiredView(source, R.id.activity_schedules_audit_time_tv_des, "field 'auditTimeTv'");
    target.auditTimeTv = finder.castView(view, R.id.activity_schedules_audit_time_tv_des, "field 'auditTimeTv'");
    view = finder.findRequiredView(source, R.id.activity_schedules_cancel_tv_des, "field 'cancelReasonTv'");
    target.cancelReasonTv = finder.castView(view, R.id.activity_schedules_cancel_tv_des, "field 'cancelReasonTv'");
    view = finder.findRequiredView(source, R.id.activity_schedules_cancelor_tv_des, "field 'cancelorTv'");
    target.cancelorTv = finder.castView(view, R.id.activity_schedules_cancelor_tv_des, "field 'cancelorTv'");
    view = finder.findRequiredView(source, R.id.activity_schedules_cancel_time_tv_des, "field 'cancelTimeTv'");
    target.cancelTimeTv = finder.castView(view, R.id.activity_schedules_cancel_time_tv_des, "field 'cancelTimeTv'");
    view = finder.findRequiredView(source, R.id.toolbar_right_btn, "field 'rightBtn' and method 'onClick'");
    target.rightBtn = finder.castView(view, R.id.toolbar_right_btn, "field 'rightBtn'");
    // The debouncing listener ignores a click that follows another before the main thread has
    // moved on, so a quick double tap reaches onClick once rather than opening two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_schedules_detail_audit_rl, "field 'mAuditRl'");
    target.mAuditRl = finder.castView(view, R.id.activity_schedules_detail_audit_rl, "field 'mAuditRl'");
    view = finder.findRequiredView(source, R.id.activity_schedules_detail_cancel_rl, "field 'mCancelRl'");
    target.mCancelRl = finder.castView(view, R.id.activity_schedules_detail_cancel_rl, "field 'mCancelRl'");
    view = finder.findRequiredView(source, R.id.activity_schedules_detail_bottom_rl, "field 'bottomRl'");
    target.bottomRl = finder.castView(view, R.id.activity_schedules_detail_bottom_rl, "field 'bottomRl'");
    view = finder.findRequiredView(source, R.id.activity_schedules_detail_pass_btn, "field 'passBtn' and method 'onClick'");
    target.passBtn = finder.castView(view, R.id.activity_schedules_detail_pass_btn, "field 'passBtn'");
    // This is the same forwarding as for the right button. onClick switches on v.getId(), so all
    // three buttons share one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_schedules_detail_rejust_btn, "field 'rejestBtn' and method 'onClick'");
    target.rejestBtn = finder.castView(view, R.id.activity_schedules_detail_rejust_btn, "field 'rejestBtn'");
    // The reject button takes the same path, and onClick opens the reason dialog for it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    // The progress bar is the last view bound. The activity's showLoading and hideLoading only
    // change its visibility.
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
  }

  /**
   * Sets every field bound above back to null, in the same order. Any later use of these fields in
   * the activity would hit null, so unbind belongs after the views are no longer needed.
   */
  @Override public void unbind(T target) {
    target.mRLayout = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.stateTv = null;
    target.stateImag = null;
    target.themeTv = null;
    target.addressTv = null;
    target.meetingTimeTv = null;
    target.meetingRoomTypeTv = null;
    target.schedulesTime = null;
    target.auditOpinionTv = null;
    target.auditorTv = null;
    target.auditTimeTv = null;
    target.cancelReasonTv = null;
    target.cancelorTv = null;
    target.cancelTimeTv = null;
    target.rightBtn = null;
    target.mAuditRl = null;
    target.mCancelRl = null;
    target.bottomRl = null;
    target.passBtn = null;
    target.rejestBtn = null;
    target.loadingView = null;
  }
}
