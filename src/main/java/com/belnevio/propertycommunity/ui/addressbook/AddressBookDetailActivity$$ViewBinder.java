/*
 * Binds AddressBookDetailActivity's view fields to the views found by resource id in the given
 * source, and routes taps on the phone and email icons to the activity's click method. bind must
 * run before the activity touches any of these fields, and unbind sets the fields back to null.
 */
package com.belnevio.propertycommunity.ui.addressbook;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnevio.propertycommunity.R;

public class AddressBookDetailActivity$$ViewBinder<T extends AddressBookDetailActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted text names the
    // field in that error, so each bound view must exist in the layout.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.contacts_detail_head, "field 'mHead'");
    target.mHead = finder.castView(view, R.id.contacts_detail_head, "field 'mHead'");
    view = finder.findRequiredView(source, R.id.contacts_detail_name, "field 'mName'");
    target.mName = finder.castView(view, R.id.contacts_detail_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.contacts_detail_department, "field 'department'");
    target.department = finder.castView(view, R.id.contacts_detail_department, "field 'department'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.address_book_rlayout, "field 'rLayout'");
    target.rLayout = finder.castView(view, R.id.address_book_rlayout, "field 'rLayout'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.contacts_detail_phone_icon, "method 'click'");
    // DebouncingOnClickListener ignores a rapid repeat tap, so one quick double tap cannot open
    // two call dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // Both icons share the single click method, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.contacts_detail_email_icon, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listeners set in bind stay on the icon views.
    target.mToolbar = null;
    target.title = null;
    target.mHead = null;
    target.mName = null;
    target.department = null;
    target.mRecyclerView = null;
    target.rLayout = null;
    target.loadingView = null;
  }
}
