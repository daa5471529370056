/*
 * A GridLayoutManager that sizes its RecyclerView to the content unless a dimension is EXACTLY.
 * onMeasure calls measureItem for each position, and measureItem measures the view at position 0
 * into itemSize. In vertical orientation, one item height is added per row, at every span-th item,
 * and the width comes from the first item; horizontal orientation swaps the two. AT_MOST and
 * UNSPECIFIED keep the computed size, while EXACTLY replaces it. The result is also stored in
 * lastWidth and lastHeight.
 */
package com.belnevio.propertycommunity.ui.views;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class ScrollGridLayoutManager extends GridLayoutManager {

    private int lastWidth = 0;
    private int lastHeight = 0;
    private int[] itemSize = new int[2];

    public ScrollGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public ScrollGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * Because only the first view is measured, every item is sized like the first one. If
     * measuring throws, ret keeps the values from the previous call.
     */
    private void measureItem(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int ret[]) {

        if (position < getItemCount()) {
            try {
                // 总是测量第一个item
                View view = recycler.getViewForPosition(0);
                if (view != null) {
                    RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                    // The child specs subtract the manager's padding from the parent spec.
                    int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                            getPaddingLeft() + getPaddingRight(),
                            p.width);
                    int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                            getPaddingTop() + getPaddingBottom(),
                            p.height);
                    view.measure(childWidthSpec, childHeightSpec);
                    ret[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                    ret[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                    // Recycling the view makes it available again for the real layout pass.
                    recycler.recycleView(view);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }


    public void setLastWidth(int lastWidth) {
        this.lastWidth = lastWidth;
    }

    public void setLastHeight(int lastHeight) {
        this.lastHeight = lastHeight;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {

        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        int width = 0;
        int height = 0;

        int count = getItemCount();
        int span = getSpanCount();
        for (int i = 0; i < count; i++) {
            // The parent specs are UNSPECIFIED, so a wrap or match item reports its own preferred
            // size and a fixed size stays as set.
            measureItem(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), itemSize);

            if (getOrientation() == HORIZONTAL) {
                // Counting once per span gives one entry per row; with span 3, 7 items and 100 px
                // items, i = 0, 3 and 6 add up to 300.
                if (i % span == 0) {
                    width = width + itemSize[0];
                }
                if (i == 0) {
                    height = itemSize[1];
                }
            } else {
                if (i % span == 0) {
                    height = height + itemSize[1];
                }
                if (i == 0) {
                    width = itemSize[0];
                }
            }
        }

        switch (widthMode) {
            case View.MeasureSpec.EXACTLY:
                width = widthSize;
                break;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
            default:
                break;
        }

        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                height = heightSize;
                break;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
            default:
                break;
        }

        // Records the size set below in lastHeight and lastWidth.
        setLastHeight(height);
        setLastWidth(width);

        setMeasuredDimension(width, height);
    }
}
