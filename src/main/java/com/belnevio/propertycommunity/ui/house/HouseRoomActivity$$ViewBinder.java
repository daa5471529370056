/*
 * Wires the room screen's six view fields to the layout and clears them again. bind looks up each
 * view by resource id, including the tab strip, pager, title and unit label, and casts it into the
 * matching target field; unbind nulls the same six fields.
 */
package com.belnevio.propertycommunity.ui.house;

import android.view.View;

import com.belnevio.propertycommunity.R;

public class HouseRoomActivity$$ViewBinder<T extends HouseRoomActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails, naming the quoted field, when its id is missing from the layout, so
        // every id here must exist in the layout the activity inflates.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.hi_room_tab, "field 'mTabs'");
        target.mTabs = finder.castView(view, R.id.hi_room_tab, "field 'mTabs'");
        view = finder.findRequiredView(source, R.id.hi_room_viewpager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.hi_room_viewpager, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
        target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
        view = finder.findRequiredView(source, R.id.unit_text, "field 'unit_text'");
        target.unit_text = finder.castView(view, R.id.unit_text, "field 'unit_text'");
        view = finder.findRequiredView(source, R.id.hi_img_unit, "field 'imageView'");
        target.imageView = finder.castView(view, R.id.hi_img_unit, "field 'imageView'");
    }

    @Override public void unbind(T target) {
        target.mToolbar = null;
        target.mTabs = null;
        target.mViewPager = null;
        target.title_text = null;
        target.unit_text = null;
        target.imageView = null;
    }
}
