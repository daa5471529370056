/*
 * Wires the complaint detail screen's views to the fields of a ComplainDetailActivity and clears
 * them again. bind looks up each view by resource id in the given source, casts it to the field's
 * declared type and stores it on the target. Four of those views also get a click listener that
 * forwards to the target's single onClick method, which tells them apart by id. unbind nulls every
 * field that bind sets, so the two methods must stay in step whenever a field is added or removed.
 */
package com.belnevio.propertycommunity.ui.complain;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnevio.propertycommunity.R;

/**
 * The type parameter lets this binder serve ComplainDetailActivity and any subclass of it. The
 * fields it writes must not be private, because it assigns them directly.
 */
public class ComplainDetailActivity$$ViewBinder<T extends ComplainDetailActivity>
        implements ButterKnife.ViewBinder<T> {
  /**
   * finder abstracts where views are found, and source is the object it searches. Every lookup
   * here is required: findRequiredView throws if the id is absent from the layout, and the quoted
   * description names the field in that error. castView then converts the View to the field's type
   * and fails with the same kind of message if the view has a different class. The local view is
   * reused for each lookup, so each listener must be attached before view is reassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.complain_detail_rl, "field 'mRlayout'");
    target.mRlayout = finder.castView(view, R.id.complain_detail_rl, "field 'mRlayout'");
    view = finder.findRequiredView(source, R.id.activity_complain_rl1, "field 'mRl1'");
    target.mRl1 = finder.castView(view, R.id.activity_complain_rl1, "field 'mRl1'");
    view = finder.findRequiredView(source, R.id.activity_complain_rl2, "field 'mRl2'");
    target.mRl2 = finder.castView(view, R.id.activity_complain_rl2, "field 'mRl2'");
    view = finder.findRequiredView(source, R.id.activity_complain_rl3, "field 'mRl3'");
    target.mRl3 = finder.castView(view, R.id.activity_complain_rl3, "field 'mRl3'");
    view = finder.findRequiredView(source, R.id.activity_complain_type_text, "field 'mComplainTypeText'");
    target.mComplainTypeText = finder.castView(view, R.id.activity_complain_type_text, "field 'mComplainTypeText'");
    view = finder.findRequiredView(source, R.id.activity_complain_object, "field 'mComplainObject'");
    target.mComplainObject = finder.castView(view, R.id.activity_complain_object, "field 'mComplainObject'");
    view = finder.findRequiredView(source, R.id.activity_scheduled_type_iv, "field 'mComplainType'");
    target.mComplainType = finder.castView(view, R.id.activity_scheduled_type_iv, "field 'mComplainType'");
    view = finder.findRequiredView(source, R.id.activity_complain_person, "field 'mComplainPerson'");
    target.mComplainPerson = finder.castView(view, R.id.activity_complain_person, "field 'mComplainPerson'");
    view = finder.findRequiredView(source, R.id.activity_complain_phone, "field 'mComplainPhone'");
    target.mComplainPhone = finder.castView(view, R.id.activity_complain_phone, "field 'mComplainPhone'");
    // The description names both the field and the method, because this one view backs both and a
    // missing view breaks both.
    view = finder.findRequiredView(source, R.id.activity_complain_phone_btn, "field 'mComplainPhoneBtn' and method 'onClick'");
    target.mComplainPhoneBtn = finder.castView(view, R.id.activity_complain_phone_btn, "field 'mComplainPhoneBtn'");
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself, so a
    // quick double tap is delivered once. doClick passes the clicked view on, and onClick picks
    // the action by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_complain_time, "field 'mComplainTime'");
    target.mComplainTime = finder.castView(view, R.id.activity_complain_time, "field 'mComplainTime'");
    view = finder.findRequiredView(source, R.id.activity_complain_content, "field 'mComplainContent'");
    target.mComplainContent = finder.castView(view, R.id.activity_complain_content, "field 'mComplainContent'");
    view = finder.findRequiredView(source, R.id.activity_complain_deal_progress, "field 'mComplainDealProgress'");
    target.mComplainDealProgress = finder.castView(view, R.id.activity_complain_deal_progress, "field 'mComplainDealProgress'");
    view = finder.findRequiredView(source, R.id.activity_complain_deal_person, "field 'mComplainDealPerson'");
    target.mComplainDealPerson = finder.castView(view, R.id.activity_complain_deal_person, "field 'mComplainDealPerson'");
    view = finder.findRequiredView(source, R.id.activity_complain_deal_time, "field 'mComplainDealTime'");
    target.mComplainDealTime = finder.castView(view, R.id.activity_complain_deal_time, "field 'mComplainDealTime'");
    view = finder.findRequiredView(source, R.id.activity_complain_deal_result, "field 'mComplainDealResult'");
    target.mComplainDealResult = finder.castView(view, R.id.activity_complain_deal_result, "field 'mComplainDealResult'");
    view = finder.findRequiredView(source, R.id.activity_complain_visitor, "field 'mComplainVisitor'");
    target.mComplainVisitor = finder.castView(view, R.id.activity_complain_visitor, "field 'mComplainVisitor'");
    view = finder.findRequiredView(source, R.id.activity_complain_visit_time, "field 'mComplainVisitTime'");
    target.mComplainVisitTime = finder.castView(view, R.id.activity_complain_visit_time, "field 'mComplainVisitTime'");
    view = finder.findRequiredView(source, R.id.activity_complain_evaluation_ratingBar, "field 'mRatingBar'");
    target.mRatingBar = finder.castView(view, R.id.activity_complain_evaluation_ratingBar, "field 'mRatingBar'");
    view = finder.findRequiredView(source, R.id.activity_complain_person_grade, "field 'mComplainGrage'");
    target.mComplainGrage = finder.castView(view, R.id.activity_complain_person_grade, "field 'mComplainGrage'");
    view = finder.findRequiredView(source, R.id.activity_complain_evaluate, "field 'mComplainEvaluate'");
    target.mComplainEvaluate = finder.castView(view, R.id.activity_complain_evaluate, "field 'mComplainEvaluate'");
    view = finder.findRequiredView(source, R.id.activity_complain_content_photo_rl, "field 'mPhotoRl'");
    target.mPhotoRl = finder.castView(view, R.id.activity_complain_content_photo_rl, "field 'mPhotoRl'");
    // Both photo views forward to the same onClick, which chooses the photo URL by view id: index
    // 0 for this view, index 1 for the next.
    view = finder.findRequiredView(source, R.id.activity_complain_content_photo1, "field 'mPhoto1' and method 'onClick'");
    target.mPhoto1 = finder.castView(view, R.id.activity_complain_content_photo1, "field 'mPhoto1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_complain_content_photo2, "field 'mPhoto2' and method 'onClick'");
    target.mPhoto2 = finder.castView(view, R.id.activity_complain_content_photo2, "field 'mPhoto2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    // The toolbar's right button also forwards to onClick, where it opens the handling dialog.
    view = finder.findRequiredView(source, R.id.toolbar_right_btn, "field 'mRightBtn' and method 'onClick'");
    target.mRightBtn = finder.castView(view, R.id.toolbar_right_btn, "field 'mRightBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    // Lookups run in order, so if any earlier required view is missing, bind throws before
    // reaching this field and the remaining fields stay unset.
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
  }

  /**
   * Clears every field set in bind, so the target no longer holds its views. Only fields are
   * cleared here; the listeners attached in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.toolbarTitle = null;
    target.mRlayout = null;
    target.mRl1 = null;
    target.mRl2 = null;
    target.mRl3 = null;
    target.mComplainTypeText = null;
    target.mComplainObject = null;
    target.mComplainType = null;
    target.mComplainPerson = null;
    target.mComplainPhone = null;
    target.mComplainPhoneBtn = null;
    target.mComplainTime = null;
    target.mComplainContent = null;
    target.mComplainDealProgress = null;
    target.mComplainDealPerson = null;
    target.mComplainDealTime = null;
    target.mComplainDealResult = null;
    target.mComplainVisitor = null;
    target.mComplainVisitTime = null;
    target.mRatingBar = null;
    target.mComplainGrage = null;
    target.mComplainEvaluate = null;
    target.mPhotoRl = null;
    target.mPhoto1 = null;
    target.mPhoto2 = null;
    target.mRightBtn = null;
    target.loadingView = null;
  }
}
