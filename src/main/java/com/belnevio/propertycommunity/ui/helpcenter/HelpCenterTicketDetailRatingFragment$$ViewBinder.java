/*
 * Copies four views from an inflated rating layout into the matching fields of a
 * HelpCenterTicketDetailRatingFragment and clears them again. bind looks up each view by resource
 * id and casts it to the field's type, and unbind sets the same four fields back to null.
 */
package com.belnevio.propertycommunity.ui.helpcenter;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.propertycommunity.R;

public class HelpCenterTicketDetailRatingFragment$$ViewBinder<T extends HelpCenterTicketDetailRatingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, so every bound field
    // is non-null after bind returns; the quoted field name only labels that failure.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.rg_help_ticket_detail_rating, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.rg_help_ticket_detail_rating, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, R.id.et_help_center_ticket_detail_rating_comment, "field 'ratingComment'");
    target.ratingComment = finder.castView(view, R.id.et_help_center_ticket_detail_rating_comment, "field 'ratingComment'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references lets the fragment drop its views when the view is destroyed; any
    // later use of these fields before a new bind meets null.
    target.mTvTitle = null;
    target.mToolbar = null;
    target.mRadioGroup = null;
    target.ratingComment = null;
  }
}
