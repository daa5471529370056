/*
 * Looks up ImageFragment's two image views and two text views by id, casts each into its field,
 * and fails with an error naming the field if any view is missing. unbind sets the same four
 * fields back to null.
 */
package com.belnevio.propertycommunity.ui.splash;

import android.view.View;

import butterknife.ButterKnife;

import com.belnevio.propertycommunity.R;

public class ImageFragment$$ViewBinder<T extends ImageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivGuideLogo, "field 'ivLogo'");
    target.ivLogo = finder.castView(view, R.id.ivGuideLogo, "field 'ivLogo'");
    view = finder.findRequiredView(source, R.id.iv_guide, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv_guide, "field 'iv'");
    view = finder.findRequiredView(source, R.id.tvSubTitle, "field 'tvSubTitle'");
    target.tvSubTitle = finder.castView(view, R.id.tvSubTitle, "field 'tvSubTitle'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
  }

  @Override
  public void unbind(T target) {
    target.ivLogo = null;
    target.iv = null;
    target.tvSubTitle = null;
    target.tvTitle = null;
  }
}
