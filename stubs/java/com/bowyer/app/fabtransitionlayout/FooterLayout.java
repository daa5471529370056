package com.bowyer.app.fabtransitionlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Stand-in for the bowyer fab-transition footer (a widget library, not served; called by shrunk
 * names): a frame whose children are the footer, hidden until the floating button expands it,
 * without animation.
 */
public class FooterLayout extends FrameLayout {

    private ImageView fab;

    public FooterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        showFooter(false);
    }

    public void setFab(ImageView fab) {
        this.fab = fab;
    }

    /** Contracts: hides the footer and shows the floating button again. */
    public void a() {
        showFooter(false);
        fab.setVisibility(View.VISIBLE);
    }

    /** Expands: hides the floating button and shows the footer. */
    public void b() {
        fab.setVisibility(View.INVISIBLE);
        showFooter(true);
    }

    private void showFooter(boolean shown) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != fab) {
                getChildAt(i).setVisibility(shown ? View.VISIBLE : View.GONE);
            }
        }
    }
}
