/*
 * Binds the views of MyServiceControlSettingFragment's layout to its fields and sends clicks on
 * four container views to its settingOnClick method. bind must run against the inflated layout
 * before the fragment reads any of those fields. unbind clears only the six view fields and leaves
 * the click listeners on the views.
 */
package com.belnevio.propertycommunity.ui.callcenter;

import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnevio.propertycommunity.R;

public class MyServiceControlSettingFragment$$ViewBinder<T extends MyServiceControlSettingFragment>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found with findRequiredView, which fails with the given description when the id
   * is absent, and castView then checks it against the field's declared type. A layout missing any
   * of these ids cannot be bound at all.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.service_setting_record_switch, "field 'record'");
    target.record = finder.castView(view, R.id.service_setting_record_switch, "field 'record'");
    view = finder.findRequiredView(source, R.id.service_setting_wifi_switch, "field 'wifi'");
    target.wifi = finder.castView(view, R.id.service_setting_wifi_switch, "field 'wifi'");
    view = finder.findRequiredView(source, R.id.service_setting_audio_switch, "field 'audio'");
    target.audio = finder.castView(view, R.id.service_setting_audio_switch, "field 'audio'");
    view = finder.findRequiredView(source, R.id.service_setting_clear, "field 'clearNo'");
    target.clearNo = finder.castView(view, R.id.service_setting_clear, "field 'clearNo'");
    view = finder.findRequiredView(source, R.id.service_control_setting_record_switch, "method 'settingOnClick'");
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // dispatched. All four containers share one handler, which tells them apart by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.settingOnClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.service_control_setting_white_node, "method 'settingOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.settingOnClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.service_control_setting_wifi_switch, "method 'settingOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.settingOnClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.service_control_setting_clear, "method 'settingOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.settingOnClick(clickedView);
      }
    });
  }

  /**
   * Nulls the view fields so the fragment holds no views once its layout is gone; the target must
   * not read them again until the next bind.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tv_title = null;
    target.record = null;
    target.wifi = null;
    target.audio = null;
    target.clearNo = null;
  }
}
