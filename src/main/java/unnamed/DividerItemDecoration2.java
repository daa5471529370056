/*
 * Reserves a right and bottom gap around RecyclerView items and paints the theme's divider
 * drawable into them. getItemOffsets combines the span count with the last-row and last-column
 * tests: items in the last column get no right gap, and items in the last row get no gaps. onDraw
 * paints a bottom strip and a right strip for each visible child.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class DividerItemDecoration2 extends RecyclerView.ItemDecoration
{
    // android.R.attr.listDivider
    private static final int[] ATTRS = { 16843284 };
    private Drawable divider;

    public DividerItemDecoration2(Context context)
    {
        TypedArray typedArray = context.obtainStyledAttributes(ATTRS);
        this.divider = typedArray.getDrawable(0);
        // Recycled as soon as the drawable is read, because TypedArray instances are pooled and
        // must be returned.
        typedArray.recycle();
    }

    private int getSpanCount(RecyclerView parent)
    {
        // Stays -1 for layout managers that are neither grid nor staggered, where the last-row and
        // last-column tests return false, so every item gets both gaps.
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if ((layoutManager instanceof GridLayoutManager))
            spanCount = ((GridLayoutManager)layoutManager).getSpanCount();
        // The loop body returns at once, so this acts as an if: non-staggered managers return the
        // grid count or -1.
        while (!(layoutManager instanceof StaggeredGridLayoutManager))
            return spanCount;
        return ((StaggeredGridLayoutManager)layoutManager).getSpanCount();
    }

    private boolean isLastColumn(RecyclerView parent, int position, int spanCount, int childCount)
    {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if ((layoutManager instanceof GridLayoutManager))
        {
            // In a grid, a column ends where position+1 is a multiple of the span: with span 3
            // that is positions 2, 5 and 8.
            if ((position + 1) % spanCount == 0)
                return true;
        }
        else if ((layoutManager instanceof StaggeredGridLayoutManager))
        {
            // Orientation 1 is vertical, where columns end as in a grid. Horizontal staggered
            // lists treat the final partial group as the last column: 10 items with span 3 gives a
            // threshold of 9, so only position 9.
            if (((StaggeredGridLayoutManager)layoutManager).getOrientation() == 1)
            {
                if ((position + 1) % spanCount == 0)
                    return true;
            }
            else if (position >= childCount - childCount % spanCount)
                return true;
        }
        return false;
    }

    /**
     * With 10 items and span 3 only position 9 counts as last row. With 9 items in a grid the
     * threshold is 6, so positions 6 to 8 count as last row.
     */
    private boolean isLastRow(RecyclerView parent, int position, int spanCount, int childCount)
    {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if ((layoutManager instanceof GridLayoutManager))
        {
            if (position >= childCount - (childCount % spanCount == 0 ? spanCount : childCount % spanCount))
                return true;
        }
        else if ((layoutManager instanceof StaggeredGridLayoutManager))
        {
            if (((StaggeredGridLayoutManager)layoutManager).getOrientation() == 1)
            {
                // Vertical staggered lists use the plain remainder, so when the count divides
                // evenly (9 items, span 3) the threshold is 9 and no item is in the last row.
                if (position >= childCount - childCount % spanCount)
                    return true;
            }
            else if ((position + 1) % spanCount == 0)
                return true;
        }
        return false;
    }

    public void drawHorizontal(Canvas canvas, RecyclerView parent)
    {
        for (int i = 0; i < parent.getChildCount(); i++)
        {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)child.getLayoutParams();
            // The strip runs under the child from its left margin to one divider width past its
            // right margin, so it also fills the corner below the vertical strip.
            int left = child.getLeft() - params.leftMargin;
            int right = child.getRight() + params.rightMargin + this.divider.getIntrinsicWidth();
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + this.divider.getIntrinsicHeight();
            this.divider.setBounds(left, top, right, bottom);
            this.divider.draw(canvas);
        }
    }

    public void drawVertical(Canvas canvas, RecyclerView parent)
    {
        for (int i = 0; i < parent.getChildCount(); i++)
        {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)child.getLayoutParams();
            // The strip sits to the right of the child's right margin and spans the child's full
            // height, margins included.
            int top = child.getTop() - params.topMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            int left = child.getRight() + params.rightMargin;
            int right = left + this.divider.getIntrinsicWidth();
            this.divider.setBounds(left, top, right, bottom);
            this.divider.draw(canvas);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, int position, RecyclerView parent)
    {
        int spanCount = getSpanCount(parent);
        // Uses the adapter's total count, not the visible child count, so the row and column tests
        // work on adapter positions.
        int childCount = parent.getAdapter().getItemCount();
        // Items in the last row get no offset here, and outRect is left as passed in.
        if (!isLastRow(parent, position, spanCount, childCount))
        {
            if (isLastColumn(parent, position, spanCount, childCount))
                outRect.set(0, 0, 0, this.divider.getIntrinsicHeight());
            else
                outRect.set(0, 0, this.divider.getIntrinsicWidth(), this.divider.getIntrinsicHeight());
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state)
    {
        // Bottom strips are drawn first, then right strips, beneath the item views because this is
        // onDraw.
        drawHorizontal(canvas, parent);
        drawVertical(canvas, parent);
    }
}
