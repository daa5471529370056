/*
 * Binds the feedback form's title, toolbar, thumbnail container and text field into
 * HelpCenterFeedBackFragment, and routes clicks on the image-preview area to its onClick.
 * Unbinding clears the four fields, but the click listener stays on the view.
 */
package com.belnevio.propertycommunity.ui.helpcenter;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnevio.propertycommunity.R;

public class HelpCenterFeedBackFragment$$ViewBinder<T extends HelpCenterFeedBackFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each required view throws if the layout lacks its id, and the message names the field.
        target.mTvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        target.mToolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
        target.mLayoutContainer = finder.castView((View) finder.findRequiredView(source, R.id.layout_container, "field 'mLayoutContainer'"), R.id.layout_container, "field 'mLayoutContainer'");
        target.mContent = finder.castView((View) finder.findRequiredView(source, R.id.content, "field 'mContent'"), R.id.content, "field 'mContent'");
        View view;
        view = finder.findRequiredView(source, R.id.rl_image_preview, "method 'onClick'");
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a quick double tap starts one pick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mTvTitle = null;
        target.mToolbar = null;
        target.mLayoutContainer = null;
        target.mContent = null;
    }
}
