/*
 * Links GdCommunitySelectFragment to its layout through ButterKnife. The binder looks up the reset
 * button, the select-all button and the RecyclerView, and sends clicks on both buttons to the
 * fragment's single onClick. unbind drops those references again.
 */
package com.belnevio.propertycommunity.ui.gd;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnevio.propertycommunity.R;

public class GdCommunitySelectFragment$$ViewBinder<T extends GdCommunitySelectFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the given description if the id is absent. The description names
    // both the field and the click method that rely on this view.
    View view = (View) finder.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'onClick'");
    target.btnReset = (Button) finder.castView(view, R.id.btn_reset, "field 'btnReset'");
    // The debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    View view1 = (View) finder.findRequiredView(source, R.id.btn_select_all, "field 'btnSelectAll' and method 'onClick'");
    target.btnSelectAll = (Button) finder.castView(view1, R.id.btn_select_all, "field 'btnSelectAll'");
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.list_view,
        "field 'mRecyclerView'"), R.id.list_view, "field 'mRecyclerView'");
  }

  /**
   * Clears the view references so the fragment does not hold views after its view is gone.
   */
  @Override
  public void unbind(T target) {
    target.btnReset = null;
    target.btnSelectAll = null;
    target.mRecyclerView = null;
  }
}
