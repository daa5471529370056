/*
 * Injects the three view fields of a GalleryActivity from its inflated layout and clears them
 * again. bind looks up each id through the ButterKnife finder, which reports the quoted field
 * description when a required view is absent, and casts the view to the field's type. unbind sets
 * the same three fields back to null so the activity no longer holds those views.
 */
package com.belnevio.propertycommunity.utils.chooser;

import butterknife.ButterKnife;

/**
 * Binds the declared view injections of class "GalleryActivity".
 */
public class GalleryActivity$$ViewBinder<T extends GalleryActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Binds the declared view injections in class "GalleryActivity"
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        target.toolbar = finder.castView(finder.findRequiredView(source, com.belnevio.propertycommunity.R.id.toolbar, "field 'toolbar'"), com.belnevio.propertycommunity.R.id.toolbar, "field 'toolbar'");
        target.tv_title = finder.castView(finder.findRequiredView(source, com.belnevio.propertycommunity.R.id.tv_title, "field 'tv_title'"), com.belnevio.propertycommunity.R.id.tv_title, "field 'tv_title'");
        target.mRecyclerView = finder.castView(finder.findRequiredView(source, com.belnevio.propertycommunity.R.id.gallery_rv_photos, "field 'mRecyclerView'"), com.belnevio.propertycommunity.R.id.gallery_rv_photos, "field 'mRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.tv_title = null;
        target.mRecyclerView = null;
    }
}
