/*
 * Extends the refreshable-list binder with the title and toolbar views of
 * HelpCenterTicketListFragment.
 */
package com.belnevio.propertycommunity.ui.helpcenter;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.devices.RefreshRecyclerFragment$$ViewBinder;

public class HelpCenterTicketListFragment$$ViewBinder<T extends HelpCenterTicketListFragment>
    extends RefreshRecyclerFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binds the shared list views first. Unbind mirrors this and calls the parent
    // before clearing its own two fields.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.mTvTitle = null;
    target.mToolbar = null;
  }
}
