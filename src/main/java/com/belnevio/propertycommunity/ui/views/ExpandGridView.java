/*
 * A GridView that lays out all its rows at full height instead of scrolling them.
 */
package com.belnevio.propertycommunity.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

//自定义的GridView，需要重写onMeasure()
public class ExpandGridView extends GridView {

    public ExpandGridView(Context context) {
        super(context);
    }

    public ExpandGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A quarter of Integer.MAX_VALUE is used because MeasureSpec keeps the mode in the top two
        // bits; a larger size would overflow into them.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
