/*
 * Links GdFeeFragment to its layout through ButterKnife. The binder looks up the toolbar, the
 * title, the right-hand title view and the RecyclerView; no click handlers are wired here. unbind
 * clears all four fields.
 */
package com.belnevio.propertycommunity.ui.gd;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.propertycommunity.R;

public class GdFeeFragment$$ViewBinder<T extends GdFeeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given field description if an id is absent from the fragment's
   * layout.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mToolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar,
        "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
    target.title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"),
        R.id.title, "field 'title'");
    target.btnRight = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btn_title_right,
        "field 'btnRight'"), R.id.btn_title_right, "field 'btnRight'");
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view,
        "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
  }

  /**
   * Drops the view references so the fragment does not keep views after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.title = null;
    target.btnRight = null;
    target.mRecyclerView = null;
  }
}
