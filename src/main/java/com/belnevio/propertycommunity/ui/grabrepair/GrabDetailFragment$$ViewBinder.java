/*
 * Binds the detail fragment's layout views to its fields and forwards the grab button's click to
 * the fragment, then clears those fields again. bind looks up each view by resource id in the
 * given source, casts it to the field's declared type and stores it on the target. unbind sets all
 * twelve stored fields back to null, so the fragment stops referencing the views.
 */
package com.belnevio.propertycommunity.ui.grabrepair;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.views.PolygonImageView.PolygonImageView;

public class GrabDetailFragment$$ViewBinder<T extends GrabDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each findRequiredView and castView pair gets the same
    // id and the same description, so a missing or mistyped view produces an error that names the
    // field it was meant for.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.iv_grab_detail_user_head, "field 'head'");
    target.head = finder.castView(view, R.id.iv_grab_detail_user_head, "field 'head'");
    view = finder.findRequiredView(source, R.id.tv_grab_detail_name, "field 'name'");
    target.name = finder.castView(view, R.id.tv_grab_detail_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.tv_grab_detail_phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.tv_grab_detail_phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.tv_grab_detail_address, "field 'address'");
    target.address = finder.castView(view, R.id.tv_grab_detail_address, "field 'address'");
    view = finder.findRequiredView(source, R.id.iv_grab_detail_icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.iv_grab_detail_icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.tv_grab_detail_title, "field 'mTvGrabDetailTitle'");
    target.mTvGrabDetailTitle = finder.castView(view, R.id.tv_grab_detail_title, "field 'mTvGrabDetailTitle'");
    view = finder.findRequiredView(source, R.id.tv_detail_time, "field 'mTvDetailTime'");
    target.mTvDetailTime = finder.castView(view, R.id.tv_detail_time, "field 'mTvDetailTime'");
    view = finder.findRequiredView(source, R.id.tv_grab_detail_sub_title, "field 'mTvGrabDetailSubTitle'");
    target.mTvGrabDetailSubTitle = finder.castView(view, R.id.tv_grab_detail_sub_title, "field 'mTvGrabDetailSubTitle'");
    view = finder.findRequiredView(source, R.id.iv_detail_pic_1, "field 'mIvDetailPic1'");
    target.mIvDetailPic1 = finder.castView(view, R.id.iv_detail_pic_1, "field 'mIvDetailPic1'");
    view = finder.findRequiredView(source, R.id.iv_detail_pic_2, "field 'mIvDetailPic2'");
    target.mIvDetailPic2 = finder.castView(view, R.id.iv_detail_pic_2, "field 'mIvDetailPic2'");
    // The button is only looked up, never stored. DebouncingOnClickListener swallows rapid
    // repeated taps, so a double tap reaches target.onClick once, not twice.
    view = finder.findRequiredView(source, R.id.btn_grab_ok, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears each field that bind assigned. The listener set on the grab button is not removed
    // here and still refers to target.
    target.toolbar = null;
    target.tv_title = null;
    target.head = null;
    target.name = null;
    target.phone = null;
    target.address = null;
    target.icon = null;
    target.mTvGrabDetailTitle = null;
    target.mTvDetailTime = null;
    target.mTvGrabDetailSubTitle = null;
    target.mIvDetailPic1 = null;
    target.mIvDetailPic2 = null;
  }
}
