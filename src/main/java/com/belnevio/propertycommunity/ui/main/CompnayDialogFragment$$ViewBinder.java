/*
 * Looks up the dialog's RecyclerView by id in the inflated view and assigns it to the fragment's
 * recyclerView field; findRequiredView throws, naming the field, if the id is absent. unbind sets
 * the field back to null.
 */
package com.belnevio.propertycommunity.ui.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.belnevio.propertycommunity.R;

public class CompnayDialogFragment$$ViewBinder<T extends CompnayDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_company_recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.fragment_company_recyclerview, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
