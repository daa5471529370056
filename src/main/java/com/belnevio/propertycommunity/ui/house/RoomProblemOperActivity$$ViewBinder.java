/*
 * Connects each view field of RoomProblemOperActivity to its view in the layout and clears those
 * fields again. bind looks up each id in the given source through the Finder, casts the view to
 * the field's type and stores it on the target, reusing one local variable for every lookup.
 * unbind sets the same twenty-one fields back to null. bind has to run before the activity touches
 * any of these fields; after unbind every one of them is null again.
 */
package com.belnevio.propertycommunity.ui.house;

import android.view.View;

import butterknife.ButterKnife;

import com.belnevio.propertycommunity.R;

/**
 * The bound T can be RoomProblemOperActivity or any subclass of it, so the binder fills the same
 * fields on either.
 */
public class RoomProblemOperActivity$$ViewBinder<T extends com.belnevio.propertycommunity.ui.house.RoomProblemOperActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One variable carries each found view from findRequiredView to castView, so the lookups are
    // independent and their order does not matter.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.btn_title_right, "field 'btn_right'");
    target.btn_right = finder.castView(view, R.id.btn_title_right, "field 'btn_right'");
    // Field names need not match id names: the hi_room_pro_oper_* and hi_*_layout ids feed fields
    // named after their role, such as jjcd to emegecyTextView and zrdw to dutyTextView.
    view = finder.findRequiredView(source, R.id.hi_room_pro_oper_part_name, "field 'partTextView'");
    target.partTextView = finder.castView(view, R.id.hi_room_pro_oper_part_name, "field 'partTextView'");
    view = finder.findRequiredView(source, R.id.hi_room_pro_oper_check_name, "field 'checkItemTextView'");
    target.checkItemTextView = finder.castView(view, R.id.hi_room_pro_oper_check_name, "field 'checkItemTextView'");
    view = finder.findRequiredView(source, R.id.hi_room_pro_oper_desc_name, "field 'descNameTextView'");
    target.descNameTextView = finder.castView(view, R.id.hi_room_pro_oper_desc_name, "field 'descNameTextView'");
    // castView assigns to the field's declared type, so in this binding remarkTextView ends up as
    // the activity's EditTextWithDelete and loadingView as its ProgressBar.
    view = finder.findRequiredView(source, R.id.hi_room_pro_oper_remark, "field 'remarkTextView'");
    target.remarkTextView = finder.castView(view, R.id.hi_room_pro_oper_remark, "field 'remarkTextView'");
    view = finder.findRequiredView(source, R.id.hi_room_pro_oper_jjcd_name, "field 'emegecyTextView'");
    target.emegecyTextView = finder.castView(view, R.id.hi_room_pro_oper_jjcd_name, "field 'emegecyTextView'");
    view = finder.findRequiredView(source, R.id.hi_room_pro_oper_chjsh_name, "field 'builderTextView'");
    target.builderTextView = finder.castView(view, R.id.hi_room_pro_oper_chjsh_name, "field 'builderTextView'");
    view = finder.findRequiredView(source, R.id.hi_room_pro_oper_zrdw_name, "field 'dutyTextView'");
    target.dutyTextView = finder.castView(view, R.id.hi_room_pro_oper_zrdw_name, "field 'dutyTextView'");
    view = finder.findRequiredView(source, R.id.hi_submit, "field 'submitBtn'");
    target.submitBtn = finder.castView(view, R.id.hi_submit, "field 'submitBtn'");
    view = finder.findRequiredView(source, R.id.hi_part_layout, "field 'partLayout'");
    target.partLayout = finder.castView(view, R.id.hi_part_layout, "field 'partLayout'");
    view = finder.findRequiredView(source, R.id.hi_check_layout, "field 'checkItemLayout'");
    target.checkItemLayout = finder.castView(view, R.id.hi_check_layout, "field 'checkItemLayout'");
    view = finder.findRequiredView(source, R.id.hi_desc_layout, "field 'descNameLayout'");
    target.descNameLayout = finder.castView(view, R.id.hi_desc_layout, "field 'descNameLayout'");
    view = finder.findRequiredView(source, R.id.hi_jjcd_layout, "field 'emegecyLayout'");
    target.emegecyLayout = finder.castView(view, R.id.hi_jjcd_layout, "field 'emegecyLayout'");
    view = finder.findRequiredView(source, R.id.hi_chjsh_layout, "field 'builderLayout'");
    target.builderLayout = finder.castView(view, R.id.hi_chjsh_layout, "field 'builderLayout'");
    view = finder.findRequiredView(source, R.id.hi_zrdw_layout, "field 'dutyLayout'");
    target.dutyLayout = finder.castView(view, R.id.hi_zrdw_layout, "field 'dutyLayout'");
    view = finder.findRequiredView(source, R.id.hi_room_pro_imagebutton, "field 'imageBtn'");
    target.imageBtn = finder.castView(view, R.id.hi_room_pro_imagebutton, "field 'imageBtn'");
    view = finder.findRequiredView(source, R.id.hi_room_pro_image1, "field 'roomProImage1'");
    target.roomProImage1 = finder.castView(view, R.id.hi_room_pro_image1, "field 'roomProImage1'");
    view = finder.findRequiredView(source, R.id.hi_room_pro_image2, "field 'roomProImage2'");
    target.roomProImage2 = finder.castView(view, R.id.hi_room_pro_image2, "field 'roomProImage2'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
  }

  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.title_text = null;
    target.btn_right = null;
    target.partTextView = null;
    target.checkItemTextView = null;
    target.descNameTextView = null;
    target.remarkTextView = null;
    target.emegecyTextView = null;
    target.builderTextView = null;
    target.dutyTextView = null;
    target.submitBtn = null;
    target.partLayout = null;
    target.checkItemLayout = null;
    target.descNameLayout = null;
    target.emegecyLayout = null;
    target.builderLayout = null;
    target.dutyLayout = null;
    target.imageBtn = null;
    target.roomProImage1 = null;
    target.roomProImage2 = null;
    target.loadingView = null;
  }
}
