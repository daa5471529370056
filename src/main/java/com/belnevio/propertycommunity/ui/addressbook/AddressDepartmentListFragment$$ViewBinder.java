/*
 * Copies the three views bound in AddressDepartmentListFragment into its fields and clears them
 * again. bind looks up each id in the given source with ButterKnife's Finder, then casts the view
 * to the field's declared type. The quoted field name is the text used in the failure message when
 * an id is missing. unbind nulls the same three fields so the fragment no longer holds those views
 * after teardown.
 */
package com.belnevio.propertycommunity.ui.addressbook;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.views.SideBar;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

public class AddressDepartmentListFragment$$ViewBinder<T extends AddressDepartmentListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_address_list_recyclerView, "field 'pullLoadMoreRecyclerView'");
    target.pullLoadMoreRecyclerView = finder.castView(view, R.id.fragment_address_list_recyclerView, "field 'pullLoadMoreRecyclerView'");
    view = finder.findRequiredView(source, R.id.fragment_address_list_sidebar, "field 'mSideBar'");
    target.mSideBar = finder.castView(view, R.id.fragment_address_list_sidebar, "field 'mSideBar'");
    view = finder.findRequiredView(source, R.id.fragment_address_list_dialog, "field 'mUserDialog'");
    target.mUserDialog = finder.castView(view, R.id.fragment_address_list_dialog, "field 'mUserDialog'");
  }

  @Override public void unbind(T target) {
    target.pullLoadMoreRecyclerView = null;
    target.mSideBar = null;
    target.mUserDialog = null;
  }
}
