/*
 * Shrinks the text size during each draw until the text fits the width inside the padding, less a
 * margin. The minimum and maximum come from dimension resources divided by the display density.
 * Each onDraw starts again from currentSize, which never changes after construction, and steps
 * down by one unit until the measured width fits or floorSize is reached. It then applies the
 * result with setTextSize.
 */
package com.belnevio.propertycommunity.utils.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;

public class FontFittingTextView extends TextView {
    private Paint paint;
    private float floorSize;
    private float currentSize;
    private float minTextSize;
    private float maxTextSize;
    private float density;

    public FontFittingTextView(Context context, AttributeSet attrs){
        super(context, attrs);
        density =getResources().getDisplayMetrics().density;
        minTextSize=context.getResources().getDimension(R.dimen.meter_serial_min)/density;
        Log.v(TAG,"DEFAULT_MIN_TEXT_SIZE------>"+minTextSize);
        maxTextSize=context.getResources().getDimension(R.dimen.meter_serial_max)/density;
        Log.v(TAG,"DEFAULT_MAX_TEXT_SIZE------>"+maxTextSize);
        initTextSize();
    }
    private void initTextSize(){
        paint = new Paint();
        paint.set(this.getPaint());
        // If the size from the layout is at or below the minimum, fitting starts from the maximum
        // instead. For example, with a minimum of 12, a maximum of 20 and a layout size of 10, it
        // starts at 20.
        currentSize=getTextSize()/density;
        if(currentSize<=minTextSize){
            this.currentSize=maxTextSize;
        }
        this.floorSize=minTextSize;
    }
    private static final String TAG=FontFittingTextView.class.getSimpleName();
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int availableWidth = getWidth()
                - this.getPaddingLeft()
                - this.getPaddingRight();
        String text=this.getText().toString();
        if (text.length() > 0) {
            float trySize = currentSize;
            Log.v(TAG,"trySize--->"+trySize);
            paint.setTextSize(trySize);
            while ((trySize > floorSize)
                    && (paint.measureText(text) *density > availableWidth - paint.measureText("hkakd"))) {
                trySize--;
                // Stops at floorSize without measuring there. Starting at 20 with a floor of 12,
                // at most eight steps are tried.
                if(trySize<=floorSize){
                    trySize=floorSize;
                    break;
                }
                paint.setTextSize(trySize);
            }
            this.setTextSize(trySize);
        }
    }
}
