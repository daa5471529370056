/*
 * A swipe-to-reveal row. The child with id top_view is dragged sideways by a ViewDragHelper to
 * uncover the child with id bg_view. In EDGE_LEFT mode it slides to the right; in any other mode
 * it slides to the left. onLayout finds both children and takes the drag range from bg_view's
 * width. DragCallback clamps the drag, shows or hides bg_view, and on release snaps the row open
 * or closed. open() and close() start a smooth slide that computeScroll keeps settling frame by
 * frame. state is 1 when open and 2 when closed.
 */
package com.belnevio.propertycommunity.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.belnevio.propertycommunity.R;

/**
 * 侧滑控件
 *
 */
public class DragLinearLayout extends FrameLayout {

    private int edgeMode = ViewDragHelper.EDGE_RIGHT;
    private View topView;
    private ViewDragHelper dragHelper;
    private View bgView;
    /**
     * Width of bg_view, read in onLayout; it is how far topView travels to open.
     */
    private int dragRange;
    /**
     * Never assigned here, so the closed position is a left of 0.
     */
    private int closedLeft;
    /**
     * Fraction of dragRange a release must pass to open; with dragRange 200 that is 40 px.
     */
    private float threshold = 0.2f;
    protected int state = 2;

    /**
     * 用于DraglinearLayout在代码中的构造
     * @param context
     */
    public DragLinearLayout(Context context) {
        this(context, null);
    }

    /**
     * 用于DraglinearLayout在Xml中的构造
     * @param context
     * @param attrs
     */
    public DragLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 用于DraglinearLayout自定义属性的构造
     * @param context
     * @param attrs
     * @param defStyle
     */
    public DragLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.DragLinearLayout, defStyle, 0);
        // Reads the first attribute of the DragLinearLayout styleable, defaulting to right-edge
        // mode.
        edgeMode = array.getInteger(0,
                ViewDragHelper.EDGE_RIGHT);
        array.recycle();

        dragHelper = ViewDragHelper.create(this, 1.0f,
                new DragCallback());
        // Any value other than EDGE_RIGHT turns on left-edge tracking.
        dragHelper.setEdgeTrackingEnabled((edgeMode != ViewDragHelper.EDGE_RIGHT) ? ViewDragHelper.EDGE_LEFT
                : ViewDragHelper.EDGE_RIGHT);
    }

    /**
     * Dragger的回调
     */
    class DragCallback extends ViewDragHelper.Callback{
        @Override
        public boolean tryCaptureView(View view, int i) {
            // Only topView can be dragged; the background stays in place.
            return view == topView;
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            super.onViewReleased(releasedChild, xvel, yvel);
            int topViewLeft;// topViewleft值，根据measureRadio判断
            if (releasedChild == topView) {
                if (edgeMode == ViewDragHelper.EDGE_LEFT) {
                    // A row that is already open closes on any release. A closed row opens only
                    // past the threshold: with dragRange 200, a left of 50 opens it and 30 snaps
                    // it back.
                    if (topView.getLeft() >= (int) (dragRange * threshold)
                            && state != 1) {// 往右滑超过阀值，并且该item的状态不是open状态
                        topViewLeft = dragRange;
                        state = 1;
                        open();
                    } else {// 小于阀值就回复原状态
                        topViewLeft = closedLeft;
                        state = 2;
                        close();
                    }
                } else {
                    // 往左边，超过阀值，且item没有open时
                    if (topView.getLeft() <= -(int) (dragRange * threshold)
                            && state != 1) {
                        topViewLeft = -(dragRange);
                        state = 1;
                        open();
                    } else {
                        topViewLeft = closedLeft;
                        state = 2;
                        close();
                    }
                }

                // smoothSlideViewTo returns true while motion remains; the posted frame reaches
                // computeScroll, which keeps settling.
                if (dragHelper.smoothSlideViewTo(topView, topViewLeft, 0)) {
                    ViewCompat.postInvalidateOnAnimation(DragLinearLayout.this);
                }
                invalidate();
            }
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top /* 0 */,
                                          int dx, int dy /* 0 */) {
            // bg_view is shown while topView is away from the closed position and hidden once it
            // is back exactly there.
            if (left != closedLeft) {
                if (bgView.getVisibility() == View.GONE)
                    bgView.setVisibility(View.VISIBLE);
            } else {
                if (bgView.getVisibility() == View.VISIBLE)
                    bgView.setVisibility(View.GONE);
            }
            invalidate();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // A bound is enforced only when the movement pushes further past it. In right mode
            // with range 200, a left of -230 with dx < 0 becomes -200, and a left of 10 with dx >
            // 0 becomes 0.
            int newLeft = left;
            if (edgeMode == ViewDragHelper.EDGE_LEFT) {
                if (left > dragRange && dx > 0) {
                    newLeft = dragRange;
                } else if (left < 0 && dx < 0) {
                    newLeft = 0;
                }
            } else {
                if (left > 0 && dx > 0) {
                    newLeft = 0;
                } else if (left < -dragRange && dx < 0) {
                    newLeft = -dragRange;
                }
            }
            return newLeft;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A non-zero horizontal range lets ViewDragHelper treat horizontal moves over topView
            // as drags.
            return child == topView ? child.getWidth() : 0;
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return topView == child ? child.getHeight() : 0;
        }

        @Override
        public void onEdgeDragStarted(int edgeFlags, int pointerId) {
            // An edge swipe captures topView even when the touch did not begin on it.
            dragHelper.captureChildView(topView, pointerId);
            if (dragRange != 0)
                bgView.setVisibility(View.GONE);
        }
    }

    /**
     * 滚动。。。
     */
    @Override
    public void computeScroll() {
        super.computeScroll();
        // continueSettling returns true until the slide ends, so another frame is requested each
        // time.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev){
        // While closed, the background is hidden before interception is decided.
        if(state == 2){
            bgView.setVisibility(View.GONE);
        }
        return dragHelper.shouldInterceptTouchEvent(ev);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // 该方法在onMeasure 方法后执行
        View oldTop = topView;
        // The current left is saved because super.onLayout puts topView back at its layout
        // position, which would close an open row on relayout.
        int oldLeft = oldTop != null ? oldTop.getLeft() : 0;
        super.onLayout(changed, l, t, r, b);
        // Both ids must be present; otherwise findViewById returns null and reading bgView's width
        // throws.
        topView = findViewById(R.id.top_view);
        bgView = findViewById(R.id.bg_view);
        dragRange = bgView.getWidth();
        // Keep the current drag offset of topView across a relayout.
        if (oldTop != null && oldTop == topView && topView.getLeft() != oldLeft) {
            topView.offsetLeftAndRight(oldLeft - topView.getLeft());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true keeps the rest of the gesture coming to the helper.
        dragHelper.processTouchEvent(event);
        return true;
    }

    /**
     * Slides to the full dragRange on the side chosen by edgeMode and marks the row open.
     */
    public void open() {
        int finalLeft;
        if (edgeMode == ViewDragHelper.EDGE_LEFT) {
            finalLeft = dragRange;
        } else {
            finalLeft = -dragRange;
        }
        state = 1;
        if (dragHelper.smoothSlideViewTo(topView, finalLeft, 0)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
        invalidate();
    }

    public void close() {
        state = 2;
        if (dragHelper.smoothSlideViewTo(topView, closedLeft, 0)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
        invalidate();
    }

    /**
     * Applies the same edge-tracking rule as the constructor to a new mode.
     */
    public void setmTrackingEdges(int mTrackingEdges) {
        this.edgeMode = mTrackingEdges;
        dragHelper.setEdgeTrackingEnabled((edgeMode != ViewDragHelper.EDGE_RIGHT) ? ViewDragHelper.EDGE_LEFT
                : ViewDragHelper.EDGE_RIGHT);
    }
}
