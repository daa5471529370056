/*
 * Binds the login screen's views into the fields of a LoginActivity and sends click events back to
 * it. In bind, each view is found by id in the given source and then cast to its field's type,
 * with one local variable reused for every lookup. Five views also get a click listener that calls
 * the target's onClick, and two of them are bound only for clicks and have no field. unbind undoes
 * only the field assignments.
 */
package com.belnevio.propertycommunity.ui.signin;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.views.expandable.ExpandableRelativeLayout;

public class LoginActivity$$ViewBinder<T extends LoginActivity>
		implements ButterKnife.ViewBinder<T> {
	/**
	 * Every lookup goes through findRequiredView, so a layout that lacks any of these ids stops
	 * binding instead of leaving a field null. The quoted text only names the field or method when
	 * that error is reported.
	 */
	@Override public void bind(final ButterKnife.Finder finder,
			final T target,
			Object source) {

		View view;
		view = finder.findRequiredView(source, R.id.email, "field 'mEmailView'");
		target.mEmailView = finder.castView(view, R.id.email, "field 'mEmailView'");
		view = finder.findRequiredView(source, R.id.password, "field 'mPasswordView'");
		target.mPasswordView = finder.castView(view, R.id.password, "field 'mPasswordView'");
		view = finder.findRequiredView(source, R.id.sign_content, "field 'viewGroup'");
		target.viewGroup = finder.castView(view, R.id.sign_content, "field 'viewGroup'");
		view = finder.findRequiredView(source, R.id.expandableLayout, "field 'mExpandLayout'");
		target.mExpandLayout = finder.castView(view, R.id.expandableLayout, "field 'mExpandLayout'");
		view = finder.findRequiredView(source, R.id.appbar, "field 'appbar'");
		target.appbar = finder.castView(view, R.id.appbar, "field 'appbar'");
		// The view found here gets both the field assignment and the click listener, so the same
		// view object ends up in clearEmailTextButton and calls onClick.
		view = finder.findRequiredView(source, R.id.ib_delete, "field 'clearEmailTextButton' and method 'onClick'");
		target.clearEmailTextButton = finder.castView(view, R.id.ib_delete, "field 'clearEmailTextButton'");
		// Each listener is a separate debouncing wrapper, and all of them forward to the single
		// onClick method, which tells the views apart by id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		view = finder.findRequiredView(source, R.id.ib_look, "field 'clearPassWordTextButton' and method 'onClick'");
		target.clearPassWordTextButton = finder.castView(view, R.id.ib_look, "field 'clearPassWordTextButton'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		view = finder.findRequiredView(source, R.id.email_sign_in_button, "field 'sign' and method 'onClick'");
		target.sign = finder.castView(view, R.id.email_sign_in_button, "field 'sign'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		view = finder.findRequiredView(source, R.id.sign_checkbox, "field 'mCheckBox'");
		target.mCheckBox = finder.castView(view, R.id.sign_checkbox, "field 'mCheckBox'");
		view = finder.findRequiredView(source, R.id.loading_progress, "field 'mProgressView'");
		target.mProgressView = finder.castView(view, R.id.loading_progress, "field 'mProgressView'");
		view = finder.findRequiredView(source, R.id.errorView, "field 'errorView'");
		target.errorView = finder.castView(view, R.id.errorView, "field 'errorView'");
		// ib_temp and sign_in_forget have no field on the target. They are looked up only so a
		// click listener can be attached.
		view = finder.findRequiredView(source, R.id.ib_temp, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		view = finder.findRequiredView(source, R.id.sign_in_forget, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
	}

	/**
	 * Only the eleven fields are set to null. The click listeners attached in bind stay on the
	 * views.
	 */
	@Override public void unbind(T target) {
		target.mEmailView = null;
		target.mPasswordView = null;
		target.viewGroup = null;
		target.mExpandLayout = null;
		target.appbar = null;
		target.clearEmailTextButton = null;
		target.clearPassWordTextButton = null;
		target.sign = null;
		target.mCheckBox = null;
		target.mProgressView = null;
		target.errorView = null;
	}
}
