/*
 * Connects InitiateRepairActivity's view fields to the views in its layout and sends taps to its
 * Click method. bind looks up twenty views by resource id in source, casts each one to its field's
 * type and stores it on target. Eight of these views also get a click listener that forwards to
 * target.Click(v), which switches on the view id. unbind clears the same twenty fields, so it
 * belongs after bind, once the views should no longer be referenced.
 */
package com.belnevio.propertycommunity.ui.repair;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnevio.propertycommunity.R;

/**
 * Generic over T so one binder serves InitiateRepairActivity or any subclass. The fields it writes
 * must stay non-private, because this class assigns them directly.
 */
public class InitiateRepairActivity$$ViewBinder<T extends InitiateRepairActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Pairs each lookup with a cast, one field at a time. target is final because the anonymous
   * listeners below capture it. source is handed unchanged to every lookup.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is absent. The quoted
    // description names the field in that failure message, so a layout missing any of these ids
    // stops binding at that view.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    // castView converts the found View to the declared type of mToolbar. A layout widget of a
    // different type makes this step throw, again naming the field.
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.initiate_repair_ll, "field 'initiateRepairLl'");
    target.initiateRepairLl = finder.castView(view, R.id.initiate_repair_ll, "field 'initiateRepairLl'");
    view = finder.findRequiredView(source, R.id.initiate_repair_type, "field 'mRepairType'");
    target.mRepairType = finder.castView(view, R.id.initiate_repair_type, "field 'mRepairType'");
    view = finder.findRequiredView(source, R.id.initiate_repair_edit, "field 'mRepairContent'");
    target.mRepairContent = finder.castView(view, R.id.initiate_repair_edit, "field 'mRepairContent'");
    // The description names both the field and the Click method because this view serves both. A
    // missing id is therefore reported against either use.
    view = finder.findRequiredView(source, R.id.initiate_repair_edit_layout, "field 'mEditLayout' and method 'Click'");
    target.mEditLayout = finder.castView(view, R.id.initiate_repair_edit_layout, "field 'mEditLayout'");
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a fast double tap on the edit area calls Click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Click receives the tapped view itself, and its switch on v.getId() picks the action.
        // That is why every listener here can be identical.
        target.Click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.initiate_repair_camera_layout, "field 'mRepairCameraLayout'");
    target.mRepairCameraLayout = finder.castView(view, R.id.initiate_repair_camera_layout, "field 'mRepairCameraLayout'");
    view = finder.findRequiredView(source, R.id.initiate_repair_scan_layout, "field 'mRepairScanLayout'");
    target.mRepairScanLayout = finder.castView(view, R.id.initiate_repair_scan_layout, "field 'mRepairScanLayout'");
    view = finder.findRequiredView(source, R.id.initiate_repair_equipment_name, "field 'mRepairEquipmentName'");
    target.mRepairEquipmentName = finder.castView(view, R.id.initiate_repair_equipment_name, "field 'mRepairEquipmentName'");
    view = finder.findRequiredView(source, R.id.initiate_repair_equipment_address, "field 'mRepairEquipmentAddress'");
    target.mRepairEquipmentAddress = finder.castView(view, R.id.initiate_repair_equipment_address, "field 'mRepairEquipmentAddress'");
    view = finder.findRequiredView(source, R.id.initiate_repair_image_1, "field 'mRepairImage1' and method 'Click'");
    target.mRepairImage1 = finder.castView(view, R.id.initiate_repair_image_1, "field 'mRepairImage1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.initiate_repair_image_2, "field 'mRepairImage2' and method 'Click'");
    target.mRepairImage2 = finder.castView(view, R.id.initiate_repair_image_2, "field 'mRepairImage2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.initiate_repair_camera_btn, "field 'mRepairCamera' and method 'Click'");
    target.mRepairCamera = finder.castView(view, R.id.initiate_repair_camera_btn, "field 'mRepairCamera'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.initiate_repair_voice_btn, "field 'mRepairVoice' and method 'Click'");
    target.mRepairVoice = finder.castView(view, R.id.initiate_repair_voice_btn, "field 'mRepairVoice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.initiate_repair_scanning_btn, "field 'mRepairScanning' and method 'Click'");
    target.mRepairScanning = finder.castView(view, R.id.initiate_repair_scanning_btn, "field 'mRepairScanning'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.initiate_repair_person_name, "field 'mRepairPersonName'");
    target.mRepairPersonName = finder.castView(view, R.id.initiate_repair_person_name, "field 'mRepairPersonName'");
    view = finder.findRequiredView(source, R.id.initiate_repair_phone_number, "field 'mRepairPhoneNumber'");
    target.mRepairPhoneNumber = finder.castView(view, R.id.initiate_repair_phone_number, "field 'mRepairPhoneNumber'");
    view = finder.findRequiredView(source, R.id.initiate_repair_address, "field 'mRepairAddress'");
    target.mRepairAddress = finder.castView(view, R.id.initiate_repair_address, "field 'mRepairAddress'");
    view = finder.findRequiredView(source, R.id.initiate_repair_change_room, "field 'mRepairChangeRoom' and method 'Click'");
    target.mRepairChangeRoom = finder.castView(view, R.id.initiate_repair_change_room, "field 'mRepairChangeRoom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Click(v);
      }
    });
    // On the commit button the debounce is a first guard against double submission. The activity
    // also disables the button while a request is pending.
    view = finder.findRequiredView(source, R.id.initiate_repair_commit_btn, "field 'mRepairCommit' and method 'Click'");
    target.mRepairCommit = finder.castView(view, R.id.initiate_repair_commit_btn, "field 'mRepairCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Click(v);
      }
    });
  }

  /**
   * Nulls the twenty bound fields so the activity stops holding its views. The click listeners set
   * in bind stay on the views themselves, and any code that reads these fields afterwards sees
   * null.
   */
  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.toolbarTitle = null;
    target.initiateRepairLl = null;
    target.mRepairType = null;
    target.mRepairContent = null;
    target.mEditLayout = null;
    target.mRepairCameraLayout = null;
    target.mRepairScanLayout = null;
    target.mRepairEquipmentName = null;
    target.mRepairEquipmentAddress = null;
    target.mRepairImage1 = null;
    target.mRepairImage2 = null;
    target.mRepairCamera = null;
    target.mRepairVoice = null;
    target.mRepairScanning = null;
    target.mRepairPersonName = null;
    target.mRepairPhoneNumber = null;
    target.mRepairAddress = null;
    target.mRepairChangeRoom = null;
    target.mRepairCommit = null;
  }
}
