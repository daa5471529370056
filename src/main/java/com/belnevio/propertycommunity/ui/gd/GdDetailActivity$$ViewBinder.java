/*
 * Connects GdDetailActivity's view fields to its inflated layout for ButterKnife. bind looks up
 * each required view id in source through the Finder, checks that the view has the field's type,
 * and stores it directly into the activity field. unbind sets the same fields back to null. The
 * activity starts bind with ButterKnife.bind(this) right after setContentView, so every id must
 * already be in the inflated layout. It starts unbind from onDestroy, after which any read of
 * these fields returns null.
 */
package com.belnevio.propertycommunity.ui.gd;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.propertycommunity.R;

/**
 * The bound type is GdDetailActivity or a subclass. Because the fields are written directly, each
 * bound field in the activity has to stay non-private and the activity has to stay in this
 * package.
 */
public class GdDetailActivity$$ViewBinder<T extends com.belnevio.propertycommunity.ui.gd.GdDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Performs one lookup and one cast per field, in a fixed order. The first id that is missing, or
   * whose view has the wrong type, stops the whole bind with an exception, and the fields after it
   * stay unassigned.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each view is held here only until it is cast into its
    // field.
    View view;
    // findRequiredView rejects a missing id instead of returning null. The quoted field
    // description is what its error message reports, so it names the Java field rather than the
    // id.
    view = finder.findRequiredView(source, R.id.order_detail_ll, "field 'order_detail_ll'");
    target.order_detail_ll = (LinearLayout) finder.castView(view, R.id.order_detail_ll, "field 'order_detail_ll'");
    // Here the id (toolbar) and the field (mToolbar) differ. The description follows the field,
    // which is the name to search for when this lookup fails.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = (TextView) finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.btn_title_right, "field 'btn_title_right'");
    target.btn_title_right = (ImageView) finder.castView(view, R.id.btn_title_right, "field 'btn_title_right'");
    view = finder.findRequiredView(source, R.id.btn_title_left, "field 'btn_title_left'");
    target.btn_title_left = (ImageView) finder.castView(view, R.id.btn_title_left, "field 'btn_title_left'");
    // Summary views of the request: repair type, content text, the picture row with its two
    // thumbnails, the equipment row, and the owner's name, phone and address. fillOrderDetail
    // fills them from the loaded detail.
    view = finder.findRequiredView(source, R.id.order_detail_repair_type, "field 'mOrderRepairType'");
    target.mOrderRepairType = (TextView) finder.castView(view, R.id.order_detail_repair_type, "field 'mOrderRepairType'");
    view = finder.findRequiredView(source, R.id.order_detail_content, "field 'mOrderContent'");
    target.mOrderContent = (TextView) finder.castView(view, R.id.order_detail_content, "field 'mOrderContent'");
    view = finder.findRequiredView(source, R.id.order_detail_camera_layout, "field 'mImageLayout'");
    target.mImageLayout = (RelativeLayout) finder.castView(view, R.id.order_detail_camera_layout, "field 'mImageLayout'");
    // The two report thumbnails. The activity also registers itself as their click listener in
    // onCreate, so a tap opens the full-size picture.
    view = finder.findRequiredView(source, R.id.order_detail_repair_image_1, "field 'mOrderCamera1'");
    target.mOrderCamera1 = (ImageView) finder.castView(view, R.id.order_detail_repair_image_1, "field 'mOrderCamera1'");
    view = finder.findRequiredView(source, R.id.order_detail_repair_image_2, "field 'mOrderCamera2'");
    target.mOrderCamera2 = (ImageView) finder.castView(view, R.id.order_detail_repair_image_2, "field 'mOrderCamera2'");
    // The equipment row and its name and address texts; the activity makes the row visible only
    // when the detail carries equipment data.
    view = finder.findRequiredView(source, R.id.order_detail_equipment_layout, "field 'mScanInfoLayout'");
    target.mScanInfoLayout = (RelativeLayout) finder.castView(view, R.id.order_detail_equipment_layout, "field 'mScanInfoLayout'");
    view = finder.findRequiredView(source, R.id.order_detail_equipment_name, "field 'mOrderEquipmentName'");
    target.mOrderEquipmentName = (TextView) finder.castView(view, R.id.order_detail_equipment_name, "field 'mOrderEquipmentName'");
    view = finder.findRequiredView(source, R.id.order_detail_equipment_address, "field 'mOrderEquipmentAddress'");
    target.mOrderEquipmentAddress = (TextView) finder.castView(view, R.id.order_detail_equipment_address, "field 'mOrderEquipmentAddress'");
    view = finder.findRequiredView(source, R.id.order_detail_owner_name, "field 'mOrderOwnerName'");
    target.mOrderOwnerName = (TextView) finder.castView(view, R.id.order_detail_owner_name, "field 'mOrderOwnerName'");
    view = finder.findRequiredView(source, R.id.order_detail_owner_phone, "field 'mOrderOwnerPhone'");
    target.mOrderOwnerPhone = (TextView) finder.castView(view, R.id.order_detail_owner_phone, "field 'mOrderOwnerPhone'");
    view = finder.findRequiredView(source, R.id.order_detail_owner_address, "field 'mOrderOwnerAddress'");
    target.mOrderOwnerAddress = (TextView) finder.castView(view, R.id.order_detail_owner_address, "field 'mOrderOwnerAddress'");
    // Timeline of five steps. Each step has a state icon, connecting line images and a FrameLayout
    // into which the activity inflates that step's read-only or editable content. Only step 1 has
    // a second line.
    view = finder.findRequiredView(source, R.id.order_detail_step_1_line_1, "field 'step_1_line_1'");
    target.step_1_line_1 = (ImageView) finder.castView(view, R.id.order_detail_step_1_line_1, "field 'step_1_line_1'");
    view = finder.findRequiredView(source, R.id.order_detail_step_1_state, "field 'step_1_state'");
    target.step_1_state = (ImageView) finder.castView(view, R.id.order_detail_step_1_state, "field 'step_1_state'");
    view = finder.findRequiredView(source, R.id.order_detail_step_1_line_2, "field 'step_1_line_2'");
    target.step_1_line_2 = (ImageView) finder.castView(view, R.id.order_detail_step_1_line_2, "field 'step_1_line_2'");
    // Container for step 1's content. The activity empties it before each fill, so repeated fills
    // replace its content instead of adding to it.
    view = finder.findRequiredView(source, R.id.order_detail_step_1_layout, "field 'step_1_layout'");
    target.step_1_layout = (FrameLayout) finder.castView(view, R.id.order_detail_step_1_layout, "field 'step_1_layout'");
    view = finder.findRequiredView(source, R.id.order_detail_step_2_state, "field 'step_2_state'");
    target.step_2_state = (ImageView) finder.castView(view, R.id.order_detail_step_2_state, "field 'step_2_state'");
    view = finder.findRequiredView(source, R.id.order_detail_step_2_line_1, "field 'step_2_line_1'");
    target.step_2_line_1 = (ImageView) finder.castView(view, R.id.order_detail_step_2_line_1, "field 'step_2_line_1'");
    view = finder.findRequiredView(source, R.id.order_detail_step_2_layout, "field 'step_2_layout'");
    target.step_2_layout = (FrameLayout) finder.castView(view, R.id.order_detail_step_2_layout, "field 'step_2_layout'");
    view = finder.findRequiredView(source, R.id.order_detail_step_3_state, "field 'step_3_state'");
    target.step_3_state = (ImageView) finder.castView(view, R.id.order_detail_step_3_state, "field 'step_3_state'");
    view = finder.findRequiredView(source, R.id.order_detail_step_3_line_1, "field 'step_3_line_1'");
    target.step_3_line_1 = (ImageView) finder.castView(view, R.id.order_detail_step_3_line_1, "field 'step_3_line_1'");
    view = finder.findRequiredView(source, R.id.order_detail_step_3_layout, "field 'step_3_layout'");
    target.step_3_layout = (FrameLayout) finder.castView(view, R.id.order_detail_step_3_layout, "field 'step_3_layout'");
    view = finder.findRequiredView(source, R.id.order_detail_step_4_state, "field 'step_4_state'");
    target.step_4_state = (ImageView) finder.castView(view, R.id.order_detail_step_4_state, "field 'step_4_state'");
    view = finder.findRequiredView(source, R.id.order_detail_step_4_line_1, "field 'step_4_line_1'");
    target.step_4_line_1 = (ImageView) finder.castView(view, R.id.order_detail_step_4_line_1, "field 'step_4_line_1'");
    view = finder.findRequiredView(source, R.id.order_detail_step_4_layout, "field 'step_4_layout'");
    target.step_4_layout = (FrameLayout) finder.castView(view, R.id.order_detail_step_4_layout, "field 'step_4_layout'");
    view = finder.findRequiredView(source, R.id.order_detail_step_5_state, "field 'step_5_state'");
    target.step_5_state = (ImageView) finder.castView(view, R.id.order_detail_step_5_state, "field 'step_5_state'");
    view = finder.findRequiredView(source, R.id.order_detail_step_5_line_1, "field 'step_5_line_1'");
    target.step_5_line_1 = (ImageView) finder.castView(view, R.id.order_detail_step_5_line_1, "field 'step_5_line_1'");
    view = finder.findRequiredView(source, R.id.order_detail_step_5_layout, "field 'step_5_layout'");
    target.step_5_layout = (FrameLayout) finder.castView(view, R.id.order_detail_step_5_layout, "field 'step_5_layout'");
    // Rows wrapping steps 3 and 4. The activity switches between them, making one visible and the
    // other gone, depending on which editor or result it draws.
    view = finder.findRequiredView(source, R.id.order_detail_step_3_ll, "field 'order_detail_step_3_ll'");
    target.order_detail_step_3_ll = (LinearLayout) finder.castView(view, R.id.order_detail_step_3_ll, "field 'order_detail_step_3_ll'");
    view = finder.findRequiredView(source, R.id.order_detail_step_4_ll, "field 'order_detail_step_4_ll'");
    target.order_detail_step_4_ll = (LinearLayout) finder.castView(view, R.id.order_detail_step_4_ll, "field 'order_detail_step_4_ll'");
  }

  /**
   * Clears every field that bind set, so the activity stops holding the views once destroyed.
   * After this call, any click or callback that reads a bound field sees null.
   */
  @Override
  public void unbind(T target) {
    target.order_detail_ll = null;
    target.mToolbar = null;
    target.title_text = null;
    target.btn_title_right = null;
    target.btn_title_left = null;
    target.mOrderRepairType = null;
    target.mOrderContent = null;
    target.mImageLayout = null;
    target.mOrderCamera1 = null;
    target.mOrderCamera2 = null;
    target.mScanInfoLayout = null;
    target.mOrderEquipmentName = null;
    target.mOrderEquipmentAddress = null;
    target.mOrderOwnerName = null;
    target.mOrderOwnerPhone = null;
    target.mOrderOwnerAddress = null;
    target.step_1_line_1 = null;
    target.step_1_state = null;
    target.step_1_line_2 = null;
    target.step_1_layout = null;
    target.step_2_state = null;
    target.step_2_line_1 = null;
    target.step_2_layout = null;
    target.step_3_state = null;
    target.step_3_line_1 = null;
    target.step_3_layout = null;
    target.step_4_state = null;
    target.step_4_line_1 = null;
    target.step_4_layout = null;
    target.step_5_state = null;
    target.step_5_line_1 = null;
    target.step_5_layout = null;
    target.order_detail_step_3_ll = null;
    target.order_detail_step_4_ll = null;
  }
}
