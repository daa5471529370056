package com.belnevio.propertycommunity.ui.views.circularprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring with an arc for the progress (0 to 100) from the top, clockwise, a title in the middle
 * and a smaller subtitle below it.
 */
public class CircularProgressBar extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint subTitlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private int progress;
    private String title = "";
    private String subTitle = "";

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(4 * density);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setTextSize(16 * density);
        titlePaint.setColor(Color.DKGRAY);
        subTitlePaint.setTextAlign(Paint.Align.CENTER);
        subTitlePaint.setTextSize(10 * density);
        subTitlePaint.setColor(Color.GRAY);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setTitle(String title) {
        this.title = title;
        invalidate();
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        invalidate();
    }

    /**
     * @param colorResId a colour resource, as the callers pass
     */
    public void setSubTitleColor(int colorResId) {
        subTitlePaint.setColor(getResources().getColor(colorResId));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = ringPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        ring.set(inset, inset, size - inset, size - inset);
        ring.offset((getWidth() - size) / 2, (getHeight() - size) / 2);
        ringPaint.setColor(Color.LTGRAY);
        canvas.drawArc(ring, 0, 360, false, ringPaint);
        ringPaint.setColor(Color.rgb(0x4C, 0xAF, 0x50));
        canvas.drawArc(ring, -90, 360 * progress / 100f, false, ringPaint);
        canvas.drawText(title, ring.centerX(), ring.centerY(), titlePaint);
        canvas.drawText(subTitle, ring.centerX(), ring.centerY() + subTitlePaint.getTextSize() * 1.5f, subTitlePaint);
    }
}
