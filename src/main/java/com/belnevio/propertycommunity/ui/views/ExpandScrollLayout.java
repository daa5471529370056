/*
 * A RelativeLayout that animates the height of a target child with a Scroller. computeScroll reads
 * the scroller's current y, applies it as that child's layout height, and requests another frame
 * until the scroller finishes. setVisibleHeight can also set the height directly, adding
 * extraHeight to negative values.
 */
package com.belnevio.propertycommunity.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.Scroller;

/**
 * 自定义的下拉列表
 *
 */
public class ExpandScrollLayout extends RelativeLayout {
    // 受控制的对象【布局】
    private View targetView;
    // Scroller负责处理滑动
    Scroller scroller;
    private int screenWidth = 0; // 屏幕宽度值
    private float density = 0; // 屏幕密度
    private int extraHeight = 0; // 额外的高度

    // 标志 是否成功展开了（显示了targetView）
    private boolean expanded;

    public ExpandScrollLayout(Context context) {
        super(context);
        // The decelerating interpolator makes the height change slow down as it nears its end.
        scroller = new Scroller(context, new DecelerateInterpolator());
    }

    public ExpandScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context, new DecelerateInterpolator());
    }


    public ExpandScrollLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new Scroller(context, new DecelerateInterpolator());
    }

    /**
     * Stores the screen width in pixels and the display density from the current display metrics.
     */
    private void getSystemInfo() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        density = dm.density;
    }

    /*
     * 调用computeScroll()方法 (non-Javadoc)
     * @see android.view.ViewGroup#computeScroll()
     */
    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // The scroller's y is used as a height, not as a scroll offset.
            setVisibleHeight(scroller.getCurrY());
            postInvalidate();
        }

        super.computeScroll();
    }

    public void setIsExpand(boolean expanded) {
        this.expanded = expanded;
    }

    public void setVisibleHeight(int height) {
        // With extraHeight 0, negative values pass through unchanged, and LayoutParams reads -1
        // and -2 as MATCH_PARENT and WRAP_CONTENT.
        if (height < 0)
            height += extraHeight;

        // The target's layout params must be RelativeLayout.LayoutParams, or this cast throws.
        LayoutParams lp = (android.widget.RelativeLayout.LayoutParams) targetView
                .getLayoutParams();
        lp.height = height;
        targetView.setLayoutParams(lp);
    }
}
