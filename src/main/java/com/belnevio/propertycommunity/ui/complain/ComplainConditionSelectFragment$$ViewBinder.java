/*
 * Assigns the condition list's RecyclerView and the layout's toolbar to the select fragment's
 * fields, failing if either id is missing. Unbind sets both fields back to null so the fragment
 * holds no views afterwards.
 */
package com.belnevio.propertycommunity.ui.complain;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.belnevio.propertycommunity.R;

public class ComplainConditionSelectFragment$$ViewBinder< T extends ComplainConditionSelectFragment > implements ButterKnife.ViewBinder< T > {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mToolbar = null;
  }
}
