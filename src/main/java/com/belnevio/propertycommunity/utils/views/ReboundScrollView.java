/*
 * A ScrollView that lets its single child be dragged past the top or bottom edge by half the
 * finger movement and slides it back on release. onLayout records the child's resting bounds in
 * originalRect. A down event notes whether the view is at an edge, moves shift the child from
 * originalRect when the drag pulls away from that edge, and an up event restores originalRect with
 * a 300 ms animation. Every event is then passed on to ScrollView's own handling. When there was
 * no child at inflation, contentView stays null and events pass straight through.
 */
package com.belnevio.propertycommunity.utils.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

/**
 * 实现弹性滑动的ScrollView
 */

public class ReboundScrollView extends ScrollView {

    private static final String TAG = ReboundScrollView.class.getName();
    private View contentView;
    private Rect originalRect = new Rect();
    private float startY;

    // 是否可以下拉
    private boolean atTop = false;
    // 是否可以上拉
    private boolean atBottom = false;
    // 内容是否被拉动过
    private boolean moved = false;

    public ReboundScrollView(Context context) {
        super(context);
    }

    public ReboundScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 判断是否滚动到顶部
    private boolean isAtTop() {
        // The second condition holds when the content is shorter than the viewport, so short
        // content counts as both at the top and at the bottom.
        return getScrollY() == 0
                || contentView.getHeight() < getHeight() + getScrollY();
    }

    // 判断是否滚动到底部
    private boolean isAtBottom() {
        return contentView.getHeight() <= getHeight() + getScrollY();
    }

    /**
     * Returning 0 keeps ScrollView from scrolling on its own to bring a focused child's rectangle
     * on screen.
     */
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        return 0;
    }

    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean isDesdation = false;
        if (contentView == null) {
            isDesdation = super.dispatchTouchEvent(ev);
        } else {
            switch (ev.getAction()) {

                case MotionEvent.ACTION_DOWN: {
                    atTop = isAtTop();
                    atBottom = isAtBottom();
                    startY = ev.getY();
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    if (moved) {
                        Log.v(TAG, "contentView.getTop()----》" + contentView.getTop() + "-----originalRect.top----》" + originalRect.top);

                        // 开启动画
                        TranslateAnimation ta = new TranslateAnimation(0, 0, contentView.getTop(), originalRect.top);
                        ta.setDuration(300);

                        contentView.startAnimation(ta);
                        // 设置回到正常的布局位置
                        contentView.layout(originalRect.left, originalRect.top, originalRect.right, originalRect.bottom);
                        atTop = false;
                        atBottom = false;
                        moved = false;
                    }
                    break;
                }
                case MotionEvent.ACTION_MOVE:

                    // A gesture that began mid-content rechecks the edges on each move and resets
                    // startY. The pull is then measured from where an edge was reached, not from
                    // the touch-down.
                    if (!atTop && !atBottom) {
                        startY = ev.getY();
                        atTop =  isAtTop();
                        atBottom = isAtBottom();
                        break;
                    }

                    int deltaYs = (int) (ev.getY() - startY);
                    // When both flags are true, the child follows the finger in either direction.
                    boolean shouldmove = (atTop && deltaYs > 0)
                            || (atBottom && deltaYs < 0) || (atBottom && atTop);

                    if (shouldmove) {
                        // Halving gives the drag resistance: an 80 px pull at the top shifts the
                        // child 40 px.
                        int offset = (int) (deltaYs * 0.5f);
                        contentView.layout(originalRect.left, originalRect.top + offset,
                                originalRect.right, originalRect.bottom + offset);
                        moved = true;
                    }
                    break;
            }
            isDesdation = super.dispatchTouchEvent(ev);
        }


        return isDesdation;
    }

    protected void onFinishInflate() {
        if (getChildCount() > 0) {
            // Only the first child is tracked, matching ScrollView's single-child layout.
            contentView = getChildAt(0);
        }
    }

    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (contentView != null) {
            // Refreshed after each layout pass, so it holds the resting bounds that drags offset
            // from and that release returns to.
            originalRect.set(contentView.getLeft(), contentView.getTop(), contentView.getRight(), contentView.getBottom());
        }
    }
}
