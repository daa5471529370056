/*
 * Wires a FeedbackActivity to its layout. bind looks up each view by id in the given source, casts
 * it to the field's type and stores it on the target, and it attaches a click handler to the send
 * button. unbind later clears the same fields. Every lookup is required, so bind only succeeds
 * once the layout holding all these ids is in place.
 */
package com.belnevio.propertycommunity.ui.setting;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.utils.views.EditTextWithDelete;

// Generated code from Butter Knife. Do not modify!
public class FeedbackActivity$$ViewBinder<T extends com.belnevio.propertycommunity.ui.setting.FeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // source, so a missing view shows up at bind time rather than as a later null.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.title, "field 'toolbarTitle'");
    target.toolbarTitle = (TextView) finder.castView(view, R.id.title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.feedback_view_group, "field 'viewGroup'");
    target.viewGroup = (RelativeLayout) finder.castView(view, R.id.feedback_view_group, "field 'viewGroup'");
    view = finder.findRequiredView(source, R.id.feedback_edit, "field 'feedbackEdit'");
    target.feedbackEdit = (EditTextWithDelete) finder.castView(view, R.id.feedback_edit, "field 'feedbackEdit'");
    view = finder.findRequiredView(source, R.id.feedback_text_total_num, "field 'feedbackTextTotalNum'");
    target.feedbackTextTotalNum = (TextView) finder.castView(view, R.id.feedback_text_total_num, "field 'feedbackTextTotalNum'");
    view = finder.findRequiredView(source, R.id.error_tv, "field 'erorTv'");
    target.erorTv = (TextView) finder.castView(view, R.id.error_tv, "field 'erorTv'");
    // The send button is looked up only for its click handler, so no field holds it and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.feedback_send, "method 'Send'");
    // The debouncing listener ignores repeat taps until the main thread has moved on, so a quick
    // double tap reaches Send once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.Send(p0);
        }
      });
  }

  /**
   * Clears each bound field so the activity stops holding its views; the listener set on the send
   * button stays on that view.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.toolbarTitle = null;
    target.viewGroup = null;
    target.feedbackEdit = null;
    target.feedbackTextTotalNum = null;
    target.erorTv = null;
  }
}
