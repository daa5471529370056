/*
 * Binds AddressDepartmentDetailActivity's container FrameLayout by resource id, failing if the id
 * is absent, and clears the field on unbind.
 */
package com.belnevio.propertycommunity.ui.addressbook;

import android.view.View;

import butterknife.ButterKnife;

import com.belnevio.propertycommunity.R;

public class AddressDepartmentDetailActivity$$ViewBinder<T extends AddressDepartmentDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.container, "field 'mFrameLayout'");
    target.mFrameLayout = finder.castView(view, R.id.container, "field 'mFrameLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mFrameLayout = null;
  }
}
