/*
 * A LinearLayoutManager that measures every item and sizes the RecyclerView to fit them. Along the
 * orientation the size is the sum of all items; across it, the size is the first item's.
 * measureItem fetches each position from the Recycler, measures it, stores its size plus margins
 * in itemSize, and recycles it. An EXACTLY spec overrides the computed dimension.
 */
package com.belnevio.propertycommunity.ui.views;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class WrapLinearLayoutManager extends LinearLayoutManager {

    private final int[] measureBuffer = new int[2];
    private int defaultSize = 100;
    private int[] itemSize = new int[2];

    public WrapLinearLayoutManager(Context context) {
        super(context);
    }

    public WrapLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    private void measureItem(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int ret[]) {
        // Unlike the grid manager, each position is fetched and measured on its own.
        View view = recycler.getViewForPosition(position);
        if (view != null) {
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
            int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                    getPaddingTop() + getPaddingBottom(),
                    p.height);
            // The parent's width spec goes to the child unchanged; only the height spec is
            // adjusted for padding and the item's height.
            view.measure(widthSpec, childHeightSpec);
            ret[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
            ret[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
            // Recycled so the same view can be reused during layout.
            recycler.recycleView(view);
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Layout is left to LinearLayoutManager unchanged.
        super.onLayoutChildren(recycler, state);
    }


    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        int width = 0;
        int height = 0;

        //测量位置
                for (int i = 0; i < getItemCount(); i++) {
                    try {
                        // A position that can't be fetched is printed and skipped, and adds
                        // nothing to the size.
                        measureItem(recycler, i, widthSpec, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), itemSize);
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                        continue;
                    }
                    // In vertical orientation, items 80, 120 and 100 px tall give a height of 300,
                    // with the width taken from the first item.
                    if (getOrientation() == HORIZONTAL) {
                        width = width + itemSize[0];
                        if (i == 0) {
                            height = itemSize[1];
                        }
                    } else {
                        height = height + itemSize[1];
                        if (i == 0) {
                            width = itemSize[0];
                        }
                    }
                }


        // Only an EXACTLY height replaces the summed height; AT_MOST does not cap it.
        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                height = heightSize;
                break;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
            default:
                break;
        }
        // Likewise only an EXACTLY width replaces the computed width.
        if (widthMode == View.MeasureSpec.EXACTLY) {
            width = widthSize;
        }
        setMeasuredDimension(width, height);
    }
}
