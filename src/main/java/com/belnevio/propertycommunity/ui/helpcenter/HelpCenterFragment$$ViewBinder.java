/*
 * Connects a HelpCenterFragment to its inflated views. bind looks up each required view by id in
 * source and casts it into the matching field on the target. It also routes taps on the ticket and
 * feedback text views to target.onClick. unbind later nulls the four view fields.
 */
package com.belnevio.propertycommunity.ui.helpcenter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnevio.propertycommunity.R;

public class HelpCenterFragment$$ViewBinder<T extends HelpCenterFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in that error. Every lookup below therefore needs its id to be present in the layout.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tv_help_list_title, "field 'mTvHelpListTitle'");
    target.mTvHelpListTitle = finder.castView(view, R.id.tv_help_list_title, "field 'mTvHelpListTitle'");
    view = finder.findRequiredView(source, R.id.recycler_view_help, "field 'mRecyclerViewHelp'");
    target.mRecyclerViewHelp = finder.castView(view, R.id.recycler_view_help, "field 'mRecyclerViewHelp'");
    view = finder.findRequiredView(source, R.id.tv_help_ticket, "method 'onClick'");
    // The debouncing listener drops a second tap that arrives right after the first, so onClick
    // runs once per burst.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_help_feed_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
  }

  /**
   * Only the four view fields are cleared; the click listeners attached in bind stay on their
   * views.
   */
  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
    target.mToolbar = null;
    target.mTvHelpListTitle = null;
    target.mRecyclerViewHelp = null;
  }
}
