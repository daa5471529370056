/*
 * Connects InputRepairListFragment's toolbar, title, house and phone text views by id. It also
 * routes clicks on the phone row, the house row and the next button to the fragment's onClick.
 * Every lookup is required, so a missing id throws with the quoted description. Each click
 * listener is a DebouncingOnClickListener, which ignores further clicks until a reset posted to
 * the main thread runs.
 */
package com.belnevio.propertycommunity.ui.repair;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnevio.propertycommunity.R;

public class InputRepairListFragment$$ViewBinder<T extends InputRepairListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_hose_content_repair, "field 'houseInfoView'");
    target.houseInfoView = finder.castView(view, R.id.tv_hose_content_repair, "field 'houseInfoView'");
    view = finder.findRequiredView(source, R.id.tv_hose_tel_repair, "field 'telNoView'");
    target.telNoView = finder.castView(view, R.id.tv_hose_tel_repair, "field 'telNoView'");
    view = finder.findRequiredView(source, R.id.rl_onclick_repair_main, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_onclick_repair_hose, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_next_hose_info_repair, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
  }

  /**
   * Clears the four view fields so the fragment keeps no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tv_title = null;
    target.houseInfoView = null;
    target.telNoView = null;
  }
}
