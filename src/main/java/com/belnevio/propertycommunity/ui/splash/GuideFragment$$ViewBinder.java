/*
 * Binds GuideFragment's pager and page indicator, sends clicks on the guide_goto view to its
 * onClicked, and copies two string resources into its isFirst and isLogin fields. unbind clears
 * only the two view fields, so the click listener and the strings remain set.
 */
package com.belnevio.propertycommunity.ui.splash;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnevio.propertycommunity.R;

public class GuideFragment$$ViewBinder<T extends GuideFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.guide_viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.guide_viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.guide_goto, "method 'onClicked'");
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not open the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // The strings are read from the resources of the source's context. The fragment uses them as
    // shared-preference keys.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.isFirst = res.getString(R.string.isFirst);
    target.isLogin = res.getString(R.string.isLogin);
  }

  @Override
  public void unbind(T target) {
    target.mViewPager = null;
    target.indicator = null;
  }
}
