/*
 * Attaches each view field of the room problem detail screen to the view with its resource id, and
 * detaches them again. bind looks up and casts every field from the given source, and unbind
 * clears the same fields. Each lookup passes a field label that the finder puts in its error text
 * when the id is missing or the view has the wrong type. bind must run before the activity touches
 * any of these fields, and after unbind they all read null.
 */
package com.belnevio.propertycommunity.ui.house;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.propertycommunity.R;

public class RoomProblemDetailActivity$$ViewBinder<T extends RoomProblemDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required, so a layout that lacks any of these ids makes bind fail at once rather
   * than leave a field null. The same label string goes to both the lookup and the cast, so either
   * failure names the field that was being filled.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for each lookup. The next line casts it to the declared type of the
    // target field, such as Toolbar, TextView, Button, LinearLayout or ImageView.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.hi_room_pro_oper_part_name, "field 'partTextView'");
    target.partTextView = finder.castView(view, R.id.hi_room_pro_oper_part_name, "field 'partTextView'");
    view = finder.findRequiredView(source, R.id.hi_room_pro_oper_check_name, "field 'checkItemTextView'");
    target.checkItemTextView = finder.castView(view, R.id.hi_room_pro_oper_check_name, "field 'checkItemTextView'");
    view = finder.findRequiredView(source, R.id.hi_room_pro_oper_desc_name, "field 'descNameTextView'");
    target.descNameTextView = finder.castView(view, R.id.hi_room_pro_oper_desc_name, "field 'descNameTextView'");
    view = finder.findRequiredView(source, R.id.hi_room_pro_oper_jjcd_name, "field 'emegecyTextView'");
    target.emegecyTextView = finder.castView(view, R.id.hi_room_pro_oper_jjcd_name, "field 'emegecyTextView'");
    view = finder.findRequiredView(source, R.id.hi_room_pro_oper_chjsh_name, "field 'builderTextView'");
    target.builderTextView = finder.castView(view, R.id.hi_room_pro_oper_chjsh_name, "field 'builderTextView'");
    view = finder.findRequiredView(source, R.id.hi_room_pro_oper_zrdw_name, "field 'dutyTextView'");
    target.dutyTextView = finder.castView(view, R.id.hi_room_pro_oper_zrdw_name, "field 'dutyTextView'");
    view = finder.findRequiredView(source, R.id.hi_submit, "field 'submitBtn'");
    target.submitBtn = finder.castView(view, R.id.hi_submit, "field 'submitBtn'");
    view = finder.findRequiredView(source, R.id.hi_back, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.hi_back, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.hi_room_pro_oper_djsj_name, "field 'timeTextView'");
    target.timeTextView = finder.castView(view, R.id.hi_room_pro_oper_djsj_name, "field 'timeTextView'");
    view = finder.findRequiredView(source, R.id.hi_room_pro_oper_wtzt_name, "field 'stateView'");
    target.stateView = finder.castView(view, R.id.hi_room_pro_oper_wtzt_name, "field 'stateView'");
    // This container for the two problem images is bound like any other view. The activity makes
    // it visible only when the loaded problem has at least one image URL.
    view = finder.findRequiredView(source, R.id.complaint_image_layout, "field 'complaint_image_layout'");
    target.complaint_image_layout = finder.castView(view, R.id.complaint_image_layout, "field 'complaint_image_layout'");
    view = finder.findRequiredView(source, R.id.hi_room_pro_detail_remark, "field 'hi_room_pro_detail_remark'");
    target.hi_room_pro_detail_remark = finder.castView(view, R.id.hi_room_pro_detail_remark, "field 'hi_room_pro_detail_remark'");
    view = finder.findRequiredView(source, R.id.hi_room_pro_image1, "field 'roomProImage1'");
    target.roomProImage1 = finder.castView(view, R.id.hi_room_pro_image1, "field 'roomProImage1'");
    view = finder.findRequiredView(source, R.id.hi_room_pro_image2, "field 'roomProImage2'");
    target.roomProImage2 = finder.castView(view, R.id.hi_room_pro_image2, "field 'roomProImage2'");
  }

  /**
   * Nulls all sixteen fields that bind filled, so the activity no longer holds references to its
   * views. A field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.title_text = null;
    target.partTextView = null;
    target.checkItemTextView = null;
    target.descNameTextView = null;
    target.emegecyTextView = null;
    target.builderTextView = null;
    target.dutyTextView = null;
    target.submitBtn = null;
    target.backBtn = null;
    target.timeTextView = null;
    target.stateView = null;
    target.complaint_image_layout = null;
    target.hi_room_pro_detail_remark = null;
    target.roomProImage1 = null;
    target.roomProImage2 = null;
  }
}
