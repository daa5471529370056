/*
 * Grows or shrinks a RelativeLayout along one axis by animating its own layout height or width
 * between a closed size and an open size. The first measure records each child's size with
 * margins. The first layout records child offsets, the open size and the starting size, which a
 * child-count limit, a pixel threshold or a restored size may then cut down. expand, collapse,
 * expandTo and expandToChild animate through createAnimator, or jump at once when duration is zero
 * or less, and do nothing while an animation runs; setExpanded never animates.
 */
package com.belnevio.propertycommunity.ui.views.expandable;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import com.belnevio.propertycommunity.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ExpandableListener;
import unnamed.InterpolatorFactory;
import unnamed.SizeWeightSavedState;

public class ExpandableRelativeLayout extends RelativeLayout {
    private TimeInterpolator interpolator = new LinearInterpolator();
    /**
     * Collapsed size in pixels; 0 unless changed through setClosePosition or
     * setClosePositionIndex.
     */
    private int closePosition = 0;
    /**
     * Measured size from the first onLayout; expandTo rejects larger targets.
     */
    private int openPosition = 0;
    private int duration;
    private int orientation;
    private boolean initiallyExpanded;
    private int maxCount;
    private int shrinkThreshold;
    /**
     * Both flags make the captures in onLayout and onMeasure run only once.
     */
    private boolean laidOut = false;
    private boolean measured = false;
    /**
     * An animation counts as expanded when it ends above closePosition.
     */
    private boolean expanded;
    /**
     * True between the animator's start and end callbacks; the four size methods ignore calls
     * meanwhile.
     */
    private boolean animating = false;
    private ValueAnimator runningAnimator;
    private ExpandableListener listener;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /**
     * Child extents along the axis including both margins, indexed like getChildAt; childOffsets
     * holds their start coordinates in the same order.
     */
    private List<Integer> childSizes = new ArrayList<>();
    private List<Integer> childOffsets = new ArrayList<>();
    /**
     * Held until the first onLayout applies its size.
     */
    private SizeWeightSavedState savedState;

    public ExpandableRelativeLayout(Context context) {
        this(context, null);
    }

    public ExpandableRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ExpandableRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs, defStyleAttr);
    }

    /**
     * Builds, without starting, an animator from start to end that writes each value into the
     * layout height or width and requests a layout per frame; it also replaces runningAnimator.
     * Open and close callbacks fire only when end equals openPosition or closePosition exactly, so
     * a target in between reports only the generic start and end.
     */
    private ValueAnimator createAnimator(final int start, final int end, long duration, TimeInterpolator interpolator) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (isVertical()) {
                    getLayoutParams().height = (int) animation.getAnimatedValue();
                } else {
                    getLayoutParams().width = (int) animation.getAnimatedValue();
                }
                requestLayout();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                // For example, with closePosition 0, ending at 120 gives expanded true and ending
                // at 0 gives false.
                expanded = end > closePosition;
                if (listener != null) {
                    listener.onAnimationEnd();
                    if (end == openPosition) {
                        listener.onOpenEnd();
                    } else if (end == closePosition) {
                        listener.onCloseEnd();
                    }
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
                if (listener != null) {
                    listener.onAnimationStart();
                    if (openPosition == end) {
                        listener.onOpenStart();
                    } else if (closePosition == end) {
                        listener.onCloseStart();
                    }
                }
            }
        });
        runningAnimator = animator;
        return animator;
    }

    /**
     * Reads attributes by index in the expandableLayout styleable. The defaults are duration 300
     * ms, orientation 1 (vertical), maxCount Integer.MAX_VALUE and shrinkThreshold
     * Integer.MIN_VALUE, which the 0 < shrinkThreshold check in onLayout treats as off.
     */
    private void readAttributes(Context context, AttributeSet attributeSet, int defStyleAttr) {
        TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.expandableLayout, defStyleAttr, 0);
        duration = a.getInteger(0, 300);
        initiallyExpanded = a.getBoolean(1, false);
        orientation = a.getInteger(4, 1);
        maxCount = a.getInteger(2, Integer.MAX_VALUE);
        shrinkThreshold = a.getDimensionPixelSize(3, Integer.MIN_VALUE);
        int interpolatorId = a.getInteger(5, 8);
        a.recycle();
        this.interpolator = InterpolatorFactory.createInterpolator(interpolatorId);
        expanded = initiallyExpanded;
    }

    private boolean isVertical() {
        // Any other orientation value means horizontal.
        return orientation == 1;
    }

    /**
     * Gives instant changes the same callback order as an animation: start callbacks fire now and
     * end callbacks on the next global layout, after which the observer removes itself so it fires
     * once. Without a listener nothing is registered.
     */
    private void addLayoutListener() {
        if (listener != null) {
            listener.onAnimationStart();
            if (expanded) {
                listener.onOpenStart();
            } else {
                listener.onCloseStart();
            }
            //noinspection deprecation
            layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    //noinspection deprecation
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        //noinspection deprecation
                        getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
                    } else {
                        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                    }
                    listener.onAnimationEnd();
                    if (expanded) {
                        listener.onOpenEnd();
                    } else {
                        listener.onCloseEnd();
                    }
                }
            };
            getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
    }

    private void setLayoutSize(int size) {
        if (isVertical()) {
            getLayoutParams().height = size;
        } else {
            getLayoutParams().width = size;
        }
    }

    /**
     * Adds the recorded offset to the size with margins; for example, a child at y 40 with height
     * 100 and margins 8 and 8 ends at 40 + 116 = 156. Both lists must be filled, so call it after
     * the first measure and layout.
     */
    public int getChildExtent(int index) {
        if (0 > index || childSizes.size() <= index) {
            throw new IllegalArgumentException("There aren't the view having this index.");
        }
        int offset = childOffsets.get(index);
        return offset + childSizes.get(index);
    }

    public void expand() {
        if (!animating) {
            createAnimator(getCurrentPosition(), openPosition, duration, interpolator).start();
        }
    }

    /**
     *
     * @param size target size
     * @param duration [ms]
     * @param interpolator
     */
    public void expandTo(int size, long duration, TimeInterpolator interpolator) {
        // Targets below 0 or above openPosition are ignored. A duration of 0 or less sets the size
        // at once and reports through addLayoutListener; a null interpolator falls back to the
        // layout's own.
        if (!animating && 0 <= size && openPosition >= size) {
            if (0 >= duration) {
                expanded = size > closePosition;
                setLayoutSize(size);
                requestLayout();
                addLayoutListener();
            } else {
                createAnimator(getCurrentPosition(), size, duration, interpolator == null ? this.interpolator : interpolator).start();
            }
        }
    }

    public void collapse() {
        if (!animating) {
            createAnimator(getCurrentPosition(), closePosition, duration, interpolator).start();
        }
    }

    /**
     *
     * @param childIndex index of the last visible child
     * @param duration [ms]
     * @param interpolator
     */
    public void expandToChild(int childIndex, long duration, TimeInterpolator interpolator) {
        if (!animating) {
            // Trailing padding is added, so an extent of 156 plus bottom padding 12 gives 168; an
            // out-of-range index throws before anything changes.
            int size = getChildExtent(childIndex) + (isVertical() ? getPaddingBottom() : getPaddingRight());
            if (0 >= duration) {
                expanded = size > closePosition;
                setLayoutSize(size);
                requestLayout();
                addLayoutListener();
            } else {
                createAnimator(getCurrentPosition(), size, duration, interpolator == null ? this.interpolator : interpolator).start();
            }
        }
    }

    public boolean isExpanded() {
        return expanded;
    }

    public int getClosePosition() {
        return closePosition;
    }

    public int getCurrentPosition() {
        // This is the measured size, so it is 0 before the first measure and lags behind a newly
        // set size until the next measure.
        return (isVertical() ? getMeasuredHeight() : getMeasuredWidth());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        if (!laidOut) {
            // Taken before any shrinking below, so later targets are measured against the full
            // first-pass size.
            openPosition = getCurrentPosition();
            childOffsets.clear();
            for (int i = 0; i < getChildCount(); i++) {
                childOffsets.add((int) (isVertical() ? getChildAt(i).getY() : getChildAt(i).getX()));
            }

            //set initial size
            if (!initiallyExpanded) {
                setLayoutSize(closePosition);
            }
            int count = childSizes.size();
            // maxCount acts as a child index: with 5 children and maxCount 3, the layout ends
            // after the fourth child plus padding.
            if (count > maxCount && 0 < count) {
                expandToChild(maxCount, 0, null);
            }
            // Runs after the child limit and overrides it; for example, openPosition 400 and
            // threshold 250 leave a size of 250.
            if (0 < shrinkThreshold && openPosition >= shrinkThreshold && 0 < openPosition) {
                expandTo(shrinkThreshold, 0, null);
            }

            laidOut = true;
            // A restored size wins over both, and it is applied only in this first layout.
            if (savedState != null) {
                setLayoutSize(savedState.getSize());
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Children added later get no entry, so getChildExtent rejects their indexes.
        if (!measured) {
            childSizes.clear();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                childSizes.add(isVertical() ? child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin : child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            }
            measured = true;
        }
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Only SizeWeightSavedState carries a size; other state goes straight to the superclass.
        if (!(state instanceof SizeWeightSavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SizeWeightSavedState savedState = (SizeWeightSavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        this.savedState = savedState;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable parcelable = super.onSaveInstanceState();
        SizeWeightSavedState savedState = new SizeWeightSavedState(parcelable);
        // Only the size is saved, not the expanded flag.
        savedState.setSize(getCurrentPosition());
        return savedState;
    }

    /**
     * Changes no size by itself; the value is used by the next collapse, setExpanded(false) or, if
     * set in time, the first layout.
     */
    public void setClosePosition(int closePosition) {
        this.closePosition = closePosition;
    }

    /**
     * Throws unless the first measure and layout have filled both child lists.
     */
    public void setClosePositionIndex(int closePositionIndex) {
        this.closePosition = getChildExtent(closePositionIndex);
    }

    public void setDuration(int duration) {
        if (0 > duration) throw new IllegalArgumentException("Animators cannot have negative duration: " + duration);
        this.duration = duration;
    }

    public void setExpanded(boolean expanded) {
        // Cancelling also delivers onAnimationEnd, which clears animating before the size check
        // below.
        if (animating && runningAnimator != null) {
            runningAnimator.cancel();
        }
        int currentSize = getCurrentPosition();
        // Already at the target size, so only the flag is set (a cancelled animator may have
        // changed it). This path never animates.
        if ((expanded && currentSize == openPosition) || ((!expanded) && currentSize == closePosition)) {
            this.expanded = expanded;
            return;
        }

        this.expanded = expanded;
        // This path has no animation and no listener callbacks.
        setLayoutSize(expanded ? openPosition : closePosition);
        requestLayout();
    }

    public void setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setListener(ExpandableListener listener) {
        this.listener = listener;
    }

    public void setOrientation(int orientation) {
        // Sizes and offsets already captured stay on the old axis.
        this.orientation = orientation;
    }
}
