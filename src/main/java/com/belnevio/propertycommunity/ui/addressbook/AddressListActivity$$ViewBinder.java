/*
 * Fills the six view fields of AddressListActivity from its layout and clears them again. bind
 * finds each id in the source with ButterKnife's Finder and casts the view to the field's declared
 * type. For example, R.id.recyclerview becomes the PullLoadMoreRecyclerView mRecyclerView, and
 * R.id.address_search_content becomes the EditText mSearchContent. unbind sets the same six fields
 * to null, so after it runs the activity must not touch those views.
 */
package com.belnevio.propertycommunity.ui.addressbook;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

public class AddressListActivity$$ViewBinder<T extends AddressListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted names label the error raised when an id is missing from the source.
    view = finder.findRequiredView(source, R.id.llayout, "field 'llayout'");
    target.llayout = finder.castView(view, R.id.llayout, "field 'llayout'");
    view = finder.findRequiredView(source, R.id.fl_emptylayout, "field 'fl_emptylayout'");
    target.fl_emptylayout = finder.castView(view, R.id.fl_emptylayout, "field 'fl_emptylayout'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.address_search_content, "field 'mSearchContent'");
    target.mSearchContent = finder.castView(view, R.id.address_search_content, "field 'mSearchContent'");
  }

  @Override public void unbind(T target) {
    target.llayout = null;
    target.fl_emptylayout = null;
    target.mRecyclerView = null;
    target.mToolbar = null;
    target.title = null;
    target.mSearchContent = null;
  }
}
