/*
 * Binds the fragment's toolbar and title views after the parent binder has bound its own fields,
 * and clears both again on unbind. Each lookup uses findRequiredView, so a layout missing either
 * id fails during bind with the quoted field name in the message.
 */
package com.belnevio.propertycommunity.ui.callcenter;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.devices.RefreshRecyclerFragment$$ViewBinder;

public class MyServiceControlFragment$$ViewBinder<T extends MyServiceControlFragment> extends RefreshRecyclerFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling both fields after the parent unbind drops the fragment's references to the views of
    // the destroyed layout.
    target.toolbar = null;
    target.tv_title = null;
  }
}
