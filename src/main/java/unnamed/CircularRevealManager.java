/*
 * Makes a circular reveal by clipping a view's canvas to a circle. Each view maps to a RevealInfo
 * that holds the center, radius, clip operation and a reusable path. drawReveal looks up that
 * entry and, when one exists, asks it to clip the canvas. CIRCULAR_REVEAL_PROPERTY lets an
 * animator change the radius and invalidates the target on each step, so the view redraws with the
 * new clip.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.os.Build;
import android.util.Property;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class CircularRevealManager {
    public static final RevealRadiusProperty CIRCULAR_REVEAL_PROPERTY = new RevealRadiusProperty();
    /**
     * Keyed by view; a view with no entry is drawn without a clip.
     */
    private Map<View, RevealInfo> revealInfos = new HashMap<>();

    /**
     * Returns true only when an entry exists for this view and it clipped the canvas.
     */
    public boolean drawReveal(Canvas canvas, View view) {
        RevealInfo revealInfo = this.revealInfos.get(view);
        return revealInfo != null && revealInfo.clipCanvas(canvas, view);
    }

    static final class RevealRadiusProperty extends Property<RevealInfo, Float> {
        RevealRadiusProperty() {
            // The Float type and this name identify the property to the animation framework.
            super(Float.class, "supportCircularReveal");
        }

        public Float getRadius(RevealInfo target) {
            return target.getRadius();
        }

        public void setRadius(RevealInfo target, Float radius) {
            target.setRadius(radius.floatValue());
            // Invalidating after each change makes the target redraw, so clipCanvas runs again
            // with the new radius.
            target.getTarget().invalidate();
        }

        @Override
        public Float get(RevealInfo object) {
            return getRadius(object);
        }

        @Override
        public void set(RevealInfo object, Float value) {
            setRadius(object, value);
        }
    }

    public static final class RevealInfo {
        int centerX;
        int centerY;
        float radius;
        Region.Op clipOp;
        View target;
        Path clipPath;
        boolean enabled;
        private static final Paint DEBUG_PAINT = new Paint(1);

        public float getRadius() {
            return this.radius;
        }

        public void setRadius(float radius) {
            this.radius = radius;
        }

        /**
         * Clips only when its own target is the caller and the reveal is enabled; otherwise it
         * leaves the canvas unchanged and returns false.
         */
        boolean clipCanvas(Canvas canvas, View requester) {
            if (requester == this.target && this.enabled) {
                // The path is reused on every draw, so it is reset first; otherwise circles from
                // earlier frames would pile up.
                this.clipPath.reset();
                // Shifts the view-relative center by the view's position. For example, centerX 50
                // on a view whose getX is 100 gives a circle x of 150.
                this.clipPath.addCircle(this.centerX + requester.getX(), this.centerY + requester.getY(), this.radius, Path.Direction.CW);
                canvas.clipPath(this.clipPath, this.clipOp);
                // invalidateOutline exists only from API 21, so older devices skip the outline
                // refresh.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    requester.invalidateOutline();
                }

                return true;
            } else {
                return false;
            }
        }

        public View getTarget() {
            return this.target;
        }

        static {
            // DEBUG_PAINT was created with flag 1, the anti-alias flag; here it is set to a green
            // fill.
            DEBUG_PAINT.setColor(Color.GREEN);
            DEBUG_PAINT.setStyle(Paint.Style.FILL);
            DEBUG_PAINT.setStrokeWidth(2.0F);
        }
    }
}
