package com.belnevio.propertycommunity.ui.views.PolygonImageView;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

import unnamed.LinePolygonPath;
import unnamed.PathFactory;
import unnamed.PolygonParams;

/**
 * ImageView that shows its image clipped to a regular hexagon filling the view.
 */
public class PolygonImageView extends ImageView {

    private final PolygonParams params = new PolygonParams();
    private final PathFactory pathFactory = new LinePolygonPath();

    public PolygonImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        params.setSides(6);
        params.setRotation(30);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        params.setCenterX(getWidth() / 2f);
        params.setCenterY(getHeight() / 2f);
        // The path puts its corners at half the outer radius from the centre.
        params.setOuterRadius(Math.min(getWidth(), getHeight()));
        canvas.save();
        canvas.clipPath(pathFactory.createPath(params));
        super.onDraw(canvas);
        canvas.restore();
    }
}
