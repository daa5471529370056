/*
 * Looks up each view of the ticket detail layout by resource id, stores it in the matching field
 * of a HelpCenterTicketDetailFragment, and clears those same fields again in unbind. bind goes
 * through the ButterKnife Finder, whose findRequiredView and castView take a description string
 * that is reported when a view is missing or has the wrong type. Five of the views also get a
 * DebouncingOnClickListener that forwards to the fragment's single onClick, which tells them apart
 * by view id. Lookups run one after another, so a lookup that fails stops the binding of every
 * view after it.
 */
package com.belnevio.propertycommunity.ui.helpcenter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnevio.propertycommunity.R;

/**
 * T is bounded to the fragment so bind and unbind can reach its package-private fields directly,
 * which requires this binder to live in the same package.
 */
public class HelpCenterTicketDetailFragment$$ViewBinder<T extends HelpCenterTicketDetailFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One View variable is reused for every lookup; the listeners close over the final target,
        // not this variable, so reassigning it after each listener is set does not affect them.
        View view;
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.rl_bottom_view, "field 'mBottomView'");
        // mBottomView and mRlTopRating are declared as plain View in the fragment, so no castView
        // call is needed for them.
        target.mBottomView = view;
        view = finder.findRequiredView(source, R.id.rt_help_center_ticket_ratingBar, "field 'mRtHelpCenterTicketRatingBar'");
        target.mRtHelpCenterTicketRatingBar = (RatingBar) finder.castView(view, R.id.rt_help_center_ticket_ratingBar, "field 'mRtHelpCenterTicketRatingBar'");
        view = finder.findRequiredView(source, R.id.rl_top_rating, "field 'mRlTopRating'");
        target.mRlTopRating = view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        // The description names both the field and the method because this one view backs
        // mTvRating and also gets a click listener.
        view = finder.findRequiredView(source, R.id.tv_help_ticket_detail_rating, "field 'mTvRating' and method 'onClick'");
        target.mTvRating = (TextView) finder.castView(view, R.id.tv_help_ticket_detail_rating, "field 'mTvRating'");
        // A DebouncingOnClickListener ignores a click that arrives before the previous click has
        // finished being handled, so a fast double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five listeners call the same onClick, which switches on v.getId(), so a new
                // clickable id also needs a case there.
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.kf5_activity_feed_back_choice_img, "field 'mChoiceImg' and method 'onClick'");
        target.mChoiceImg = (ImageView) finder.castView(view, R.id.kf5_activity_feed_back_choice_img, "field 'mChoiceImg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.kf5_activity_feed_back_submit, "field 'mKf5Submit' and method 'onClick'");
        target.mKf5Submit = (TextView) finder.castView(view, R.id.kf5_activity_feed_back_submit, "field 'mKf5Submit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.kf5_activity_feed_back_content, "field 'mFeedBackContent'");
        target.mFeedBackContent = (EditText) finder.castView(view, R.id.kf5_activity_feed_back_content, "field 'mFeedBackContent'");
        view = finder.findRequiredView(source, R.id.kf5_activity_feed_back_select_img, "field 'mKf5SelectImg' and method 'onClick'");
        target.mKf5SelectImg = (ImageView) finder.castView(view, R.id.kf5_activity_feed_back_select_img, "field 'mKf5SelectImg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.kf5_activity_feed_back_back_img, "field 'mBackImg' and method 'onClick'");
        target.mBackImg = (ImageView) finder.castView(view, R.id.kf5_activity_feed_back_back_img, "field 'mBackImg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.kf5_image_container_layout, "field 'mImageContainerLayout'");
        target.mImageContainerLayout = (LinearLayout) finder.castView(view, R.id.kf5_image_container_layout, "field 'mImageContainerLayout'");
        view = finder.findRequiredView(source, R.id.kf5_image_layout, "field 'mImageLayout'");
        target.mImageLayout = (LinearLayout) finder.castView(view, R.id.kf5_image_layout, "field 'mImageLayout'");
        view = finder.findRequiredView(source, R.id.kf5_ticket_edit_view, "field 'mKf5TicketEditView'");
        target.mKf5TicketEditView = (RelativeLayout) finder.castView(view, R.id.kf5_ticket_edit_view, "field 'mKf5TicketEditView'");
    }

    /**
     * Nulls every field that bind set, so the fragment drops its view references; the fragment's
     * null checks on mImageContainerLayout and mRtHelpCenterTicketRatingBar cover calls arriving
     * in this state.
     */
    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
        target.mBottomView = null;
        target.mRtHelpCenterTicketRatingBar = null;
        target.mRlTopRating = null;
        target.mTvTitle = null;
        target.mToolbar = null;
        target.mTvRating = null;
        target.mChoiceImg = null;
        target.mKf5Submit = null;
        target.mFeedBackContent = null;
        target.mKf5SelectImg = null;
        target.mBackImg = null;
        target.mImageContainerLayout = null;
        target.mImageLayout = null;
        target.mKf5TicketEditView = null;
    }
}
