/*
 * Wires the inspection screen's five view fields to the layout and clears them again. bind looks
 * up each view by resource id and casts it into the matching field of the target activity; unbind
 * nulls the same five fields so the activity stops holding them.
 */
package com.belnevio.propertycommunity.ui.house;

import android.view.View;

import com.belnevio.propertycommunity.R;

public class HouseInspectActivity$$ViewBinder<T extends HouseInspectActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails, naming the quoted field, when the id is missing from the
        // inflated layout, so every id used here must exist in that layout.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.hi_floor_listview, "field 'houseListView'");
        target.houseListView = finder.castView(view, R.id.hi_floor_listview, "field 'houseListView'");
        view = finder.findRequiredView(source, R.id.hi_text_batch, "field 'textView'");
        target.textView = finder.castView(view, R.id.hi_text_batch, "field 'textView'");
        view = finder.findRequiredView(source, R.id.hi_batch_rl, "field 'rl'");
        target.rl = finder.castView(view, R.id.hi_batch_rl, "field 'rl'");
        view = finder.findRequiredView(source, R.id.hi_ho_data_img, "field 'emptyView'");
        target.emptyView = finder.castView(view, R.id.hi_ho_data_img, "field 'emptyView'");
    }

    @Override public void unbind(T target) {
        target.mToolbar = null;
        target.houseListView = null;
        target.textView = null;
        target.rl = null;
        target.emptyView = null;
    }
}
