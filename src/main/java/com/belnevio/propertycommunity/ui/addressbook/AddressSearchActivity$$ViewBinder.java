/*
 * Binds and releases AddressSearchActivity's five view fields: toolbar, search field, cancel text,
 * history list and clear-history row. bind finds each required view by id in the source and casts
 * it into the field's declared type. A layout missing any of these ids fails at bind time. unbind
 * sets the same five fields to null, so the activity holds no view references after unbinding.
 * Every field assigned in bind has a matching line in unbind, and the two sets must stay in step
 * when views are added or removed.
 */
package com.belnevio.propertycommunity.ui.addressbook;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

public class AddressSearchActivity$$ViewBinder<T extends AddressSearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.activity_address_edittext, "field 'editText'");
        target.editText = finder.castView(view, R.id.activity_address_edittext, "field 'editText'");
        view = finder.findRequiredView(source, R.id.activity_address_cancel, "field 'cancel'");
        target.cancel = finder.castView(view, R.id.activity_address_cancel, "field 'cancel'");
        view = finder.findRequiredView(source, R.id.activity_address_recyclerview, "field 'pullLoadMoreRecyclerView'");
        target.pullLoadMoreRecyclerView = finder.castView(view, R.id.activity_address_recyclerview, "field 'pullLoadMoreRecyclerView'");
        // The clear-history control is cast to RelativeLayout, so the view with this id must be
        // that type.
        view = finder.findRequiredView(source, R.id.activity_address_clear_history, "field 'clear_btn'");
        target.clear_btn = finder.castView(view, R.id.activity_address_clear_history, "field 'clear_btn'");
    }

    @Override
    public void unbind(T target) {
        // These clears must cover exactly the fields assigned in bind.
        target.toolbar = null;
        target.editText = null;
        target.cancel = null;
        target.pullLoadMoreRecyclerView = null;
        target.clear_btn = null;
    }
}
