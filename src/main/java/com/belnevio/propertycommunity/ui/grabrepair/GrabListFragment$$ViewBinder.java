/*
 * Binds GrabListFragment's toolbar and title view from its inflated layout, after the parent
 * binder fills the fields declared in RefreshRecyclerFragment, and sets both back to null on
 * unbind.
 */
package com.belnevio.propertycommunity.ui.grabrepair;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.devices.RefreshRecyclerFragment$$ViewBinder;

public class GrabListFragment$$ViewBinder<T extends com.belnevio.propertycommunity.ui.grabrepair.GrabListFragment> extends RefreshRecyclerFragment$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        // findRequiredView throws if the layout lacks this id, and the message names the field.
        target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.tv_title = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.toolbar = null;
        target.tv_title = null;
    }
}
