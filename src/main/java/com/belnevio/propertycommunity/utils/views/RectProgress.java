/*
 * Draws a horizontal progress bar as two rounded rectangles: a light grey track and a filled bar
 * whose width is the track width times progress. The track spans the view's width minus 20 pixels
 * and its full height. The corner radius is 0.3 times a base size read from a dimension resource.
 * setProgress stores the fraction and invalidates so onDraw repaints, while an arc value of 0
 * skips both paint setup and drawing.
 */
package com.belnevio.propertycommunity.utils.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.belnevio.propertycommunity.R;

public class RectProgress extends View {

    private static final String TAG = RectProgress.class.getSimpleName();
    private static final int[] COLORS = new int[] { Color.GREEN, Color.YELLOW, Color.RED };
    private Paint bgPaint;
    private Paint progressPaint;
    private float baseSize;
    private int arcValue = 90;
    private float progress = 0.0f;

    /**
     * An arc of 0 here yields a view that never draws.
     */
    public RectProgress(Context context, int arc) {
        super(context);
        setupPaints(arc);
    }

    public RectProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout constructor uses the default of 90, so its paints are always set up.
        setupPaints(arcValue);
    }

    public void setupPaints(int arc) {
        // An arc of 0 skips paint setup, and onDraw then draws nothing.
        arcValue = arc;
        if (arc == 0) {
            return;
        }
        baseSize = getResources().getDimension(R.dimen.historyscore_tb);
        bgPaint = new Paint();
        bgPaint.setStrokeWidth(baseSize * 0.1f);
        bgPaint.setColor(Color.parseColor("#e5e5e8"));
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setAntiAlias(true);

       
        progressPaint = new Paint();
        progressPaint.setStrokeWidth(baseSize * 0.1f);
        progressPaint.setColor(Color.parseColor("#ffb428"));
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setAntiAlias(true);
    }

    public void drawProgress(Canvas canvas) {
        RectF rectF = new RectF();
        rectF.set(0, 0, getWidth()-20, getHeight());
        canvas.drawRoundRect(rectF, baseSize * 0.3f, baseSize * 0.3f, bgPaint);

        RectF rectFProgress = new RectF();
        // progress is a fraction applied as given. For example, width 240 and progress 0.5 give a
        // track of 220 and a bar 110 px wide.
        rectFProgress.set(0, 0, (getWidth()-20)*progress, getHeight());
        canvas.drawRoundRect(rectFProgress, baseSize * 0.3f, baseSize * 0.3f, progressPaint);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (arcValue == 0) {
            return;
        }
        drawProgress(canvas);
    }

	public void setProgress(float progress) {
        this.progress = progress;
        // Invalidating makes onDraw repaint with the new fraction.
        invalidate();
    }

   
}
