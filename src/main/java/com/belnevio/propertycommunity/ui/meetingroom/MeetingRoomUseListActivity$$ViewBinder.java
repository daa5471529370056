/*
 * Binds MeetingRoomUseListActivity's five view fields by ID and clears them again. bind looks each
 * ID up in source with findRequiredView, whose quoted field text names the field in the error when
 * the view is absent, then casts it to the field's type with castView. unbind sets the same five
 * fields back to null.
 */
package com.belnevio.propertycommunity.ui.meetingroom;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

public class MeetingRoomUseListActivity$$ViewBinder<T extends com.belnevio.propertycommunity.ui.meetingroom.MeetingRoomUseListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llayout, "field 'lLayout'");
    target.lLayout = finder.<LinearLayout>castView(view, R.id.llayout, "field 'lLayout'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.<Toolbar>castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.<TextView>castView(view, R.id.title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'pullLoadMoreRecyclerView'");
    target.pullLoadMoreRecyclerView = finder.<PullLoadMoreRecyclerView>castView(view, R.id.list_view, "field 'pullLoadMoreRecyclerView'");
    view = finder.findRequiredView(source, R.id.activity_meeting_room_list_time, "field 'mTimeTv'");
    target.mTimeTv = finder.<TextView>castView(view, R.id.activity_meeting_room_list_time, "field 'mTimeTv'");
  }

  @Override public void unbind(T target) {
    target.lLayout = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.pullLoadMoreRecyclerView = null;
    target.mTimeTv = null;
  }
}
