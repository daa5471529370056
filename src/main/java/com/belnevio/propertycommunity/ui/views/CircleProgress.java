/*
 * Draws a square progress ring: a full grey circle, a blue arc over it in proportion to the
 * progress, and a centred "N%" label. setProgress resets progress and sweep to zero and creates a
 * ProgressAnimator. The animator runs on its own thread: it waits 200 ms, then every 15 ms adds
 * one percent and 3.6 degrees and posts a redraw, until it reaches the target. The volatile fields
 * progress, sweepAngle, finished and targetProgress are shared between that thread and onDraw on
 * the UI thread. While finished is false, further setProgress calls return without effect.
 */
package com.belnevio.propertycommunity.ui.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.belnevio.propertycommunity.R;

/**
 * 图形进度条
 * <p/>
 */
public class CircleProgress extends View {

    private static final String TAG = CircleProgress.class.getSimpleName();

    private int trackColor = 0x70000000;// Light Track color
    private int shadowColor = 0xDDFFFFFF;// Shadow track color
    private static final int[] GRADIENT_COLORS = {Color.GREEN, Color.YELLOW, Color.RED};

    private Paint strokePaint;
    private Paint progressPaint;
    private Paint textPaint;

    private RectF arcRect;
    /**
     * Loaded in initPaints from a dimension resource. It insets the arc from the view edges, and a
     * fifth of it is the drawn stroke.
     */
    private float strokeWidth;

    /**
     * Percent shown in the label, counted up by the animator thread from 0 to targetProgress.
     */
    private volatile int progress;
    /**
     * Grows by 3.6 per percent, so 100 percent gives the full 360 degrees.
     */
    private volatile float sweepAngle = 0;   // Sweep angle in degrees

    /**
     * Cleared when an animator is created and set again when its loop exits; it guards setProgress
     * against overlapping animations.
     */
    private volatile boolean finished = true;
    private volatile int targetProgress;

    private Context context;

    public CircleProgress(Context context, int targetProgress) {
        super(context);
        this.context = context;

        initPaints();
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initPaints();
    }

    /**
     * Measures the view size.
     *
     * @param measureSpec the measured dimension
     */
    private int measureSize(int measureSpec) {
        int size;

        // Get the measured specifications.
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        // UNSPECIFIED falls back to 200 px; AT_MOST and EXACTLY both take the size from the spec.
        if (specMode == MeasureSpec.UNSPECIFIED) {
            size = 200;
        } else {
            size = specSize;
        }

        return size;
    }

    private int getTextHeight() {
        return (int) (-textPaint.ascent() + textPaint.descent());
    }

    @SuppressLint("WrongCall")
    public void initPaints() {

        strokeWidth = getResources().getDimension(R.dimen.historyscore_tb);

        textPaint = new Paint();
        if (targetProgress == 0) {
            textPaint.setColor(Color.parseColor("#D2D2D2"));
        } else {
            textPaint.setColor(Color.parseColor("#4199DD"));
        }

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(Color.parseColor("#D2D2D2"));
        // Both arcs use a fifth of strokeWidth as the line width; for example, strokeWidth 10 px
        // draws a 2 px ring.
        strokePaint.setStrokeWidth(strokeWidth * 0.2f);
        strokePaint.setStyle(Paint.Style.STROKE);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(Color.parseColor("#4199DD"));
        progressPaint.setTextSize(6 * strokeWidth);
        progressPaint.setStrokeWidth(strokeWidth * 0.2f);
        progressPaint.setTextAlign(Paint.Align.CENTER);
        progressPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * This function handles the drawing of the view.
     *
     * @param canvas The canvas on which the background is drawn.
     */
    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int scrWidth = getWidth();
        int scrHeight = getHeight();

        // Built again on every draw from the current width and height, so a size change needs no
        // extra handling.
        arcRect = new RectF();
        // Fits a square whose side is the shorter dimension minus two strokeWidths, centred along
        // the longer axis. For width 200, height 300 and strokeWidth 10, the side is 180, the top
        // is (300-180)/2 = 60, and the rect is (10, 60, 190, 240).
        if (scrWidth < scrHeight) {
            arcRect.set(strokeWidth,
                    (scrHeight - (scrWidth - strokeWidth * 2)) / 2,
                    scrWidth - strokeWidth,
                    scrHeight - (scrHeight - (scrWidth - strokeWidth * 2)) / 2);
        } else {
            arcRect.set((scrWidth - (scrHeight - strokeWidth * 2)) / 2,
                    strokeWidth,
                    scrWidth - (scrWidth - (scrHeight - strokeWidth * 2)) / 2,
                    scrHeight - strokeWidth);
        }


        // Grey full ring first, then the blue progress arc on top, both starting at 12 o'clock
        // (-90) and running clockwise.
        canvas.drawArc(arcRect, -90, 360, false, strokePaint);
        canvas.drawArc(arcRect, -90, sweepAngle, false, progressPaint);

        // The label colour is picked on each draw, turning blue as soon as progress is above zero.
        if (progress > 0) {
            textPaint.setColor(Color.parseColor("#4199DD"));
        } else {
            textPaint.setColor(Color.parseColor("#D2D2D2"));
        }
        textPaint.setTextSize(scrHeight / 4);

        // This value is used as the x passed to drawText: the arc's horizontal centre minus half
        // the label width. For left 10, width 180 and a 40 px label, it gives 10 + 90 - 20 = 80.
        int textStartY = (int) arcRect.left + ((int) arcRect.width() >> 1) - ((int) textPaint.measureText(String.valueOf(progress) + "%") >> 1);
        // This value is the baseline y passed to drawText. It centres the text height in the view,
        // then lifts it by the font's bottom metric.
        int textStartX = (int) (getHeight() - (getHeight() - getTextHeight()) / 2 - textPaint.getFontMetrics().bottom);

        canvas.drawText(String.valueOf(progress) + "%", textStartY, textStartX, textPaint);
    }

    /**
     * Sets the size of the view.
     *
     * @param widthMeasureSpec  The width requirements for this view.
     * @param heightMeasureSpec The height requirements for this view.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int width = measureSize(widthMeasureSpec);
        int height = measureSize(heightMeasureSpec);

        // Both dimensions take the smaller measured size, so the view is always square.
        int min = Math.min(width, height);
        setMeasuredDimension(min, min);
    }

    public synchronized void setProgress(int i) {
        //由于速度问题，当有线程动画线程启动，再次设置的时候，直接返回
        if (!finished) {
            return;
        }
        targetProgress = i;
        // Resetting before the animator starts makes the next draw show 0% and an empty arc.
        progress = 0;
        sweepAngle = 0;
        // The constructor starts the thread itself, so no reference is needed here.
        ProgressAnimator progressAnimator = new ProgressAnimator();
        invalidate();

    }

    class ProgressAnimator implements Runnable {

        private Thread thread;
        private int state;
        int step;

        public ProgressAnimator() {
            finished = false;
            thread = new Thread(this);
            thread.start();
        }

        @Override
        public void run() {

            // With a target of 0 or less the loop never runs and finished is set at once. A target
            // of 75 takes about 200 ms plus 75 × 15 ms and ends at a 270 degree sweep.
            while (step < targetProgress) {
                switch (state) {
                    case 0:
                        try {
                            // If the wait is interrupted, state stays 0, so the 200 ms wait is
                            // tried again.
                            Thread.sleep(200);
                            state = 1;
                        } catch (InterruptedException ignored) {
                        }
                        break;

                    case 1:
                        try {
                            Thread.sleep(15);
                            sweepAngle += 3.6f;
                            progress++;
                            step++;
                            // postInvalidate is used because this runs off the UI thread.
                            postInvalidate();
                        } catch (InterruptedException ex) {
                            ex.printStackTrace();
                        }
                        break;
                }
            }
            finished = true;
        }
    }
}
