/*
 * Binds the four views of MyServiceControlDetailFragment by id: bind looks up each required view
 * in source and casts it into the matching target field, and unbind sets those same fields back to
 * null so the target holds no views after teardown.
 */
package com.belnevio.propertycommunity.ui.callcenter;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.propertycommunity.R;

public class MyServiceControlDetailFragment$$ViewBinder<T extends MyServiceControlDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field follows the same two steps: findRequiredView fetches the view for the id, with
    // the field name as the text for its failure message, then castView converts it to the field's
    // type.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tabs, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.tv_title = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
