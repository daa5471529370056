/*
 * Finds each view that the report-handling detail screen needs by its resource id, casts it to the
 * type of the matching fragment field and stores it there, and unbind later clears the same twenty
 * fields. The fields on the fragment are package-private, so this binder must sit in the same
 * package to assign them. bind has to run after the layout is inflated and before any code reads
 * the fields. unbind must follow once the views are released, so that the fragment no longer holds
 * them.
 */
package com.belnevio.propertycommunity.ui.report;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.propertycommunity.R;

/**
 * T is bounded by the fragment type, so the one binder also serves any subclass that keeps the
 * same bound fields.
 */
public class ReportWaitingDetailFragment$$ViewBinder<T extends ReportWaitingDetailFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so an id missing from the inflated layout stops
   * binding with an error that quotes the field description string. The layout therefore has to
   * contain all twenty ids. The single local view is reused between each lookup and its cast.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same id is passed to both calls so that a failed cast reports the same id and field as a
    // failed lookup.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    // From here the field names no longer follow the id names, so the quoted description is the
    // only link between a failure and the field it concerns.
    view = finder.findRequiredView(source, R.id.fragment_report_detail_type, "field 'reportTypeTv'");
    target.reportTypeTv = finder.castView(view, R.id.fragment_report_detail_type, "field 'reportTypeTv'");
    view = finder.findRequiredView(source, R.id.fragment_report_detail_content, "field 'reportContentTv'");
    target.reportContentTv = finder.castView(view, R.id.fragment_report_detail_content, "field 'reportContentTv'");
    view = finder.findRequiredView(source, R.id.fragment_report_detail_camera_layout, "field 'mImageLayout'");
    target.mImageLayout = finder.castView(view, R.id.fragment_report_detail_camera_layout, "field 'mImageLayout'");
    view = finder.findRequiredView(source, R.id.fragment_report_detail_recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.fragment_report_detail_recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.fragment_report_detail_owner_name, "field 'reportOwnerNameTv'");
    target.reportOwnerNameTv = finder.castView(view, R.id.fragment_report_detail_owner_name, "field 'reportOwnerNameTv'");
    view = finder.findRequiredView(source, R.id.fragment_report_detail_owner_phone, "field 'reportOwnerPhoneTv'");
    target.reportOwnerPhoneTv = finder.castView(view, R.id.fragment_report_detail_owner_phone, "field 'reportOwnerPhoneTv'");
    // The step-one views come as two connector lines, a state marker and a container, and the
    // fragment marks them together once step one has data.
    view = finder.findRequiredView(source, R.id.fragment_report_detail_step_1_line_1, "field 'step_1_line_1'");
    target.step_1_line_1 = finder.castView(view, R.id.fragment_report_detail_step_1_line_1, "field 'step_1_line_1'");
    view = finder.findRequiredView(source, R.id.fragment_report_detail_step_1_state, "field 'step_1_state'");
    target.step_1_state = finder.castView(view, R.id.fragment_report_detail_step_1_state, "field 'step_1_state'");
    view = finder.findRequiredView(source, R.id.fragment_report_detail_step_1_line_2, "field 'step_1_line_2'");
    target.step_1_line_2 = finder.castView(view, R.id.fragment_report_detail_step_1_line_2, "field 'step_1_line_2'");
    view = finder.findRequiredView(source, R.id.fragment_report_detail_step_1_layout, "field 'step_1_layout'");
    target.step_1_layout = finder.castView(view, R.id.fragment_report_detail_step_1_layout, "field 'step_1_layout'");
    view = finder.findRequiredView(source, R.id.fragment_report_detail_step_2_state, "field 'step_2_state'");
    target.step_2_state = finder.castView(view, R.id.fragment_report_detail_step_2_state, "field 'step_2_state'");
    view = finder.findRequiredView(source, R.id.fragment_report_detail_step_2_line_1, "field 'step_2_line_1'");
    target.step_2_line_1 = finder.castView(view, R.id.fragment_report_detail_step_2_line_1, "field 'step_2_line_1'");
    view = finder.findRequiredView(source, R.id.fragment_report_detail_step_2_layout, "field 'step_2_layout'");
    target.step_2_layout = finder.castView(view, R.id.fragment_report_detail_step_2_layout, "field 'step_2_layout'");
    view = finder.findRequiredView(source, R.id.fragment_report_detail_step_3_state, "field 'step_3_state'");
    target.step_3_state = finder.castView(view, R.id.fragment_report_detail_step_3_state, "field 'step_3_state'");
    view = finder.findRequiredView(source, R.id.fragment_report_detail_step_3_line_1, "field 'step_3_line_1'");
    target.step_3_line_1 = finder.castView(view, R.id.fragment_report_detail_step_3_line_1, "field 'step_3_line_1'");
    view = finder.findRequiredView(source, R.id.fragment_report_detail_step_3_layout, "field 'step_3_layout'");
    target.step_3_layout = finder.castView(view, R.id.fragment_report_detail_step_3_layout, "field 'step_3_layout'");
    // This is the only field named exactly after its id, and it is bound last, after the
    // step-three container.
    view = finder.findRequiredView(source, R.id.fragment_report_detail_step_3_ll, "field 'fragment_report_detail_step_3_ll'");
    target.fragment_report_detail_step_3_ll = finder.castView(view, R.id.fragment_report_detail_step_3_ll, "field 'fragment_report_detail_step_3_ll'");
  }

  /**
   * Clears the fields that bind set, in the same order. A field added to bind needs a matching
   * line here, or the fragment keeps a reference to a released view.
   */
  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.toolbar_title = null;
    target.loadingView = null;
    target.reportTypeTv = null;
    target.reportContentTv = null;
    target.mImageLayout = null;
    target.recyclerView = null;
    target.reportOwnerNameTv = null;
    target.reportOwnerPhoneTv = null;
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
    target.fragment_report_detail_step_3_ll = null;
  }
}
