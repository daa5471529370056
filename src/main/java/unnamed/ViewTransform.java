/*
 * Holds one view transform's geometry: start, end and current bounds, a clip rectangle, a pivot,
 * scale, rotation and scale type.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.RectF;
import android.widget.ImageView;

public class ViewTransform {

    public RectF startRect = new RectF();
    public RectF endRect = new RectF();
    public RectF currentRect = new RectF();
    RectF clipRect = new RectF();
    PointF pivot = new PointF();
    float scale;
    public float rotation;
    public ImageView.ScaleType scaleType;

    /**
     * Copies each rectangle and the pivot into this object's own instances, so later changes to
     * the caller's objects leave it unchanged.
     */
    public ViewTransform(RectF startRect, RectF endRect, RectF currentRect, RectF clipRect, PointF pivotPoint,
                         float scale, float rotation,
                         ImageView.ScaleType scaleType) {
        this.startRect.set(startRect);
        this.endRect.set(endRect);
        this.currentRect.set(currentRect);
        this.scale = scale;
        this.scaleType = scaleType;
        this.rotation = rotation;
        this.clipRect.set(clipRect);
        this.pivot.set(pivotPoint);
    }
}
