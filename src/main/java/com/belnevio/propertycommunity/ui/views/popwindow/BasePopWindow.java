/*
 * Full-screen popup base. Every constructor goes through initPopWindow, which makes a FrameLayout
 * the content, dims the window with a mostly opaque black background and dismisses on any tap that
 * reaches the container. Subclasses inflate their own layout and pass it to setPopView, which
 * keeps a single child in the container.
 */
package com.belnevio.propertycommunity.ui.views.popwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public class BasePopWindow extends PopupWindow {
	private static final String TAG = BasePopWindow.class.getSimpleName();
	public Context context;
	private FrameLayout container;

	public BasePopWindow(Context context) {
		super(context);
		initPopWindow(context);
	}

	public BasePopWindow(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPopWindow(context);
	}

	public BasePopWindow(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPopWindow(context);
	}

	/**
	 * This runs inside the base constructor, so context and container are set before any subclass
	 * constructor body runs. Subclass init methods rely on this when they read context.
	 */
	private void initPopWindow(Context context) {
		this.context = context;
		setFocusable(true);
		container = new FrameLayout(context);
		setContentView(container);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setOutsideTouchable(true);
		setBackgroundDrawable(new ColorDrawable(Color.parseColor("#CC000000")));
		container.setPadding(0, 0, 0, 0);
		container.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	/**
	 * Earlier content is cleared first, so a second call swaps the view instead of stacking two
	 * children.
	 */
	public void setPopView(View child) {
		if (container.getChildCount() > 0) {
			container.removeAllViews();
		}
		container.addView(child);
	}
}
