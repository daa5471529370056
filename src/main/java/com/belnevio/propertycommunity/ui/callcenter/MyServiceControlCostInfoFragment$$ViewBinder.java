/*
 * Extends the RefreshRecyclerFragment binder. bind calls super first so the inherited views are
 * bound, then binds costTitle; unbind clears the parent's fields and then costTitle.
 */
package com.belnevio.propertycommunity.ui.callcenter;

import android.view.View;

import butterknife.ButterKnife;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.devices.RefreshRecyclerFragment$$ViewBinder;

public class MyServiceControlCostInfoFragment$$ViewBinder<T extends MyServiceControlCostInfoFragment> extends RefreshRecyclerFragment$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        target.costTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_my_service_cost_title, "field 'costTitle'"), R.id.tv_my_service_cost_title, "field 'costTitle'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);
        target.costTitle = null;
    }
}
