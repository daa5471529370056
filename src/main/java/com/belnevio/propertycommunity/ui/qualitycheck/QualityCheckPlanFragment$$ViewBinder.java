/*
 * Binds the four view fields of QualityCheckPlanFragment to views in a layout and releases them
 * again. bind looks each id up through the Finder as a required view and casts it to the field's
 * type, passing the field name along so a failed lookup or cast can be reported by field; unbind
 * sets the same four fields back to null.
 */
package com.belnevio.propertycommunity.ui.qualitycheck;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

public class QualityCheckPlanFragment$$ViewBinder<T extends QualityCheckPlanFragment> implements ButterKnife.ViewBinder<T> {

    public QualityCheckPlanFragment$$ViewBinder() {
    }


    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // ButterKnife's findRequiredView fails with an error instead of returning null when the id
        // is absent, so once bind returns each field holds a view.
        target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field \'toolbar\'"), R.id.toolbar, "field \'toolbar\'");
        target.tool_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tool_title, "field \'tool_title\'"), R.id.tool_title, "field \'tool_title\'");
        target.pullLoadMoreRecyclerView = (PullLoadMoreRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.fragment_quality_check_recyclerView, "field \'pullLoadMoreRecyclerView\'"), R.id.fragment_quality_check_recyclerView, "field \'pullLoadMoreRecyclerView\'");
        target.editText = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.fragment_quality_check_edittext, "field \'editText\'"), R.id.fragment_quality_check_edittext, "field \'editText\'");
    }

    @Override
    public void unbind(T target) {
        // Must clear the same fields that bind sets, or the fragment keeps a view referenced after
        // unbind.
        target.toolbar = null;
        target.tool_title = null;
        target.pullLoadMoreRecyclerView = null;
        target.editText = null;
    }
}
