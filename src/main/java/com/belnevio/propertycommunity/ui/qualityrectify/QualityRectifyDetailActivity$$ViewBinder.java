/*
 * Binds QualityRectifyDetailActivity's view fields. bind looks up the toolbar, title, right-side
 * title text and drawer layout by id in the source and casts each into the matching field of the
 * target. unbind clears those same four fields. Every lookup is required, so a layout missing any
 * of these ids fails at bind time, and the quoted field name appears in the description.
 */
package com.belnevio.propertycommunity.ui.qualityrectify;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.propertycommunity.R;

public class QualityRectifyDetailActivity$$ViewBinder<T extends QualityRectifyDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.main_title, "field 'title'");
    target.title = finder.castView(view, R.id.main_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.title_right_text, "field 'title_right_text'");
    target.title_right_text = finder.castView(view, R.id.title_right_text, "field 'title_right_text'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.title = null;
    target.title_right_text = null;
    target.drawerLayout = null;
  }
}
