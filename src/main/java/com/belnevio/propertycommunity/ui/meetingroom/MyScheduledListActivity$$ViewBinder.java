/*
 * Connects MyScheduledListActivity to its layout. bind finds the container, the pull-load list,
 * the toolbar and the title text in the source by id, casts each one to its field type and stores
 * it on the activity. unbind sets all four fields back to null. Each field-name string labels its
 * view in ButterKnife's error when a required id is missing, so a layout lacking any of these ids
 * cannot bind.
 */
package com.belnevio.propertycommunity.ui.meetingroom;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

public class MyScheduledListActivity$$ViewBinder<T extends MyScheduledListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.lLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llayout,
        "field 'lLayout'"), R.id.llayout, "field 'lLayout'");
    target.pullLoadMoreRecyclerView = (PullLoadMoreRecyclerView) finder.castView((View) finder.findRequiredView(source,
        R.id.list_view, "field 'pullLoadMoreRecyclerView'"), R.id.list_view, "field 'pullLoadMoreRecyclerView'");
    target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"),
        R.id.toolbar, "field 'toolbar'");
    target.toolbarTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title,
        "field 'toolbarTitle'"), R.id.title, "field 'toolbarTitle'");
  }

  @Override
  public void unbind(T target) {
    target.lLayout = null;
    target.pullLoadMoreRecyclerView = null;
    target.toolbar = null;
    target.toolbarTitle = null;
  }
}
