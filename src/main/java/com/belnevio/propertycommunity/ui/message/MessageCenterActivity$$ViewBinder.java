/*
 * Binds the toolbar, its title and the message-category list into MessageCenterActivity, and
 * clears them in unbind. Each lookup fails with the quoted field description if the id is missing
 * from the layout or the view has another type, so layout changes must keep these ids and widget
 * types.
 */
package com.belnevio.propertycommunity.ui.message;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

public class MessageCenterActivity$$ViewBinder<T extends MessageCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.title, "field 'toolbarTitle'");
    target.toolbarTitle = (TextView) finder.castView(view, R.id.title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.list_message, "field 'mRecyclerView'");
    target.mRecyclerView = (PullLoadMoreRecyclerView) finder.castView(view, R.id.list_message, "field 'mRecyclerView'");
  }

  /**
   * Nulling the fields releases the views once the activity is unbound.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.toolbarTitle = null;
    target.mRecyclerView = null;
  }
}
