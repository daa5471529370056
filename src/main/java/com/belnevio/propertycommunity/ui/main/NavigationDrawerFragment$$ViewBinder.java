/*
 * Looks up the drawer's four views by id in the inflated layout and assigns them to the fragment's
 * fields in order: head image, name, menu list and settings row. findRequiredView throws, naming
 * the field, if any id is missing from the layout. unbind sets all four fields back to null, so
 * the fragment no longer holds those views once it is called.
 */
package com.belnevio.propertycommunity.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

public class NavigationDrawerFragment$$ViewBinder<T extends NavigationDrawerFragment> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.drawer_main_headimg, "field 'headimg'");
    target.headimg = finder.castView(view, R.id.drawer_main_headimg, "field 'headimg'");
    view = finder.findRequiredView(source, R.id.drawer_main_name, "field 'name'");
    target.name = finder.castView(view, R.id.drawer_main_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.drawer_main_recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.drawer_main_recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.drawer_main_setting_layout, "field 'setting_layout'");
    target.setting_layout = finder.castView(view, R.id.drawer_main_setting_layout, "field 'setting_layout'");
  }

  @Override public void unbind(T target) {
    target.headimg = null;
    target.name = null;
    target.recyclerView = null;
    target.setting_layout = null;
  }
}
