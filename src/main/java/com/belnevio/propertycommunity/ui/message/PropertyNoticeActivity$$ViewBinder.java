/*
 * Binds the notice screen's six view fields by id, where each view must be present, and routes
 * taps on the mark-all-read view to the activity's onClick. bind looks up each id in the source,
 * casts the view to the field's type and assigns it, and unbind clears the same fields.
 */
package com.belnevio.propertycommunity.ui.message;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

public class PropertyNoticeActivity$$ViewBinder<T extends PropertyNoticeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the source, and the string argument names
    // the field in that error message.
    view = finder.findRequiredView(source, R.id.llayout, "field 'llayout'");
    target.llayout = finder.castView(view, R.id.llayout, "field 'llayout'");
    view = finder.findRequiredView(source, R.id.fl_emptylayout, "field 'fl_emptylayout'");
    target.fl_emptylayout = finder.castView(view, R.id.fl_emptylayout, "field 'fl_emptylayout'");
    view = finder.findRequiredView(source, R.id.tv_onclick_bj, "field 'tv_onclick_bj' and method 'onClick'");
    target.tv_onclick_bj = finder.castView(view, R.id.tv_onclick_bj, "field 'tv_onclick_bj'");
    // ButterKnife's debouncing listener drops a second click that arrives before the first one has
    // been handled, so a double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.list_message, "field 'list_message'");
    target.list_message = finder.castView(view, R.id.list_message, "field 'list_message'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
  }

  /**
   * Nulls exactly the fields set in bind, so the activity holds no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.llayout = null;
    target.fl_emptylayout = null;
    target.tv_onclick_bj = null;
    target.list_message = null;
    target.mToolbar = null;
    target.title = null;
  }
}
