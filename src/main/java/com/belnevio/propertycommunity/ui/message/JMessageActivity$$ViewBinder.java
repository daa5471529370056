/*
 * Binds the five views of the push-message screen into JMessageActivity's fields, and clears them
 * again. bind must run after the activity's layout is set, because each lookup searches the given
 * source; unbind drops every reference that bind set.
 */
package com.belnevio.propertycommunity.ui.message;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

public class JMessageActivity$$ViewBinder<T extends JMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing from the
    // layout, and castView fails the same way when the view has another type. A renamed id or a
    // changed widget type therefore breaks here, not later.
    view = finder.findRequiredView(source, R.id.llayout, "field 'llayout'");
    target.llayout = (LinearLayout) finder.castView(view, R.id.llayout, "field 'llayout'");
    view = finder.findRequiredView(source, R.id.fl_emptylayout, "field 'fl_emptylayout'");
    target.fl_emptylayout = (FrameLayout) finder.castView(view, R.id.fl_emptylayout, "field 'fl_emptylayout'");
    view = finder.findRequiredView(source, R.id.list_message, "field 'list_message'");
    target.list_message = (PullLoadMoreRecyclerView) finder.castView(view, R.id.list_message, "field 'list_message'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
  }

  @Override public void unbind(T target) {
    target.llayout = null;
    target.fl_emptylayout = null;
    target.list_message = null;
    target.mToolbar = null;
    target.title = null;
  }
}
