/*
 * Puts the report screen's layout views into MyReportFragment's fields and releases them again.
 * bind looks up each of thirteen ids in the source, casts each found view to its field's type and
 * stores it on the target. unbind clears the same thirteen fields. The two methods form a pair:
 * fields set by bind stay valid only until unbind runs.
 */
package com.belnevio.propertycommunity.ui.report;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.propertycommunity.R;

/**
 * The type parameter lets the same binder fill any subclass of MyReportFragment, because it only
 * touches fields declared in that class.
 */
public class MyReportFragment$$ViewBinder<T extends MyReportFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is resolved with findRequiredView, which fails with the given field description
   * instead of returning null when the layout lacks the id. So every field is set once bind
   * returns normally. The description strings only name the field in such error messages, and the
   * single local view is reused for every lookup.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView checks the found view against the field's declared type, such as Toolbar here, and
    // reports the same description if the cast fails.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.fragment_my_report_type_layout, "field 'typeLayout'");
    target.typeLayout = finder.castView(view, R.id.fragment_my_report_type_layout, "field 'typeLayout'");
    view = finder.findRequiredView(source, R.id.fragment_my_report_type, "field 'typeTv'");
    target.typeTv = finder.castView(view, R.id.fragment_my_report_type, "field 'typeTv'");
    view = finder.findRequiredView(source, R.id.fragment_my_report_department_layout, "field 'departmentLayout'");
    target.departmentLayout = finder.castView(view, R.id.fragment_my_report_department_layout, "field 'departmentLayout'");
    view = finder.findRequiredView(source, R.id.fragment_my_report_department, "field 'departmentTv'");
    target.departmentTv = finder.castView(view, R.id.fragment_my_report_department, "field 'departmentTv'");
    view = finder.findRequiredView(source, R.id.fragment_my_report_switch, "field 'aSwitch'");
    target.aSwitch = finder.castView(view, R.id.fragment_my_report_switch, "field 'aSwitch'");
    view = finder.findRequiredView(source, R.id.fragment_my_report_edit, "field 'editText'");
    target.editText = finder.castView(view, R.id.fragment_my_report_edit, "field 'editText'");
    view = finder.findRequiredView(source, R.id.fragment_my_report_photorecyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.fragment_my_report_photorecyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.fragment_my_report_camerabtn, "field 'cameraBtn'");
    target.cameraBtn = finder.castView(view, R.id.fragment_my_report_camerabtn, "field 'cameraBtn'");
    view = finder.findRequiredView(source, R.id.fragment_my_report_voicebtn, "field 'voiceBtn'");
    target.voiceBtn = finder.castView(view, R.id.fragment_my_report_voicebtn, "field 'voiceBtn'");
    view = finder.findRequiredView(source, R.id.fragment_my_report_submit, "field 'submitBtn'");
    target.submitBtn = finder.castView(view, R.id.fragment_my_report_submit, "field 'submitBtn'");
  }

  /**
   * Nulls every field that bind set, in the same order. After this the fragment must not touch
   * these views until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.toolbar_title = null;
    target.loadingView = null;
    target.typeLayout = null;
    target.typeTv = null;
    target.departmentLayout = null;
    target.departmentTv = null;
    target.aSwitch = null;
    target.editText = null;
    target.recyclerView = null;
    target.cameraBtn = null;
    target.voiceBtn = null;
    target.submitBtn = null;
  }
}
