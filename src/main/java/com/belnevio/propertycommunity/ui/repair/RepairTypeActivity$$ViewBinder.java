/*
 * Looks up the toolbar, title text and pull-to-load list in a RepairTypeActivity's view tree,
 * stores them in its fields, and clears those fields again on unbind.
 */
package com.belnevio.propertycommunity.ui.repair;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

public class RepairTypeActivity$$ViewBinder<T extends RepairTypeActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Each view goes through findRequiredView, so a layout missing any of the three ids fails here
     * instead of leaving a null field. castView then checks the view's type, and the field name is
     * passed along for the error text.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mToolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
        target.toolbarTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'toolbarTitle'"), R.id.title, "field 'toolbarTitle'");
        target.mListView = (PullLoadMoreRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.repair_type_listview, "field 'mListView'"), R.id.repair_type_listview, "field 'mListView'");
    }

    /**
     * Reverses bind by nulling the same three fields, so the target no longer holds the views.
     */
    @Override public void unbind(T target) {
        target.mToolbar = null;
        target.toolbarTitle = null;
        target.mListView = null;
    }
}
