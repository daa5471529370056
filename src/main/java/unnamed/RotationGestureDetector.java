/*
 * Turns two-finger movement into rotation steps: each move reports the change in angle of the line
 * through two pointers, pivoting on their midpoint, while pointer down and up events only re-base
 * the stored slope.
 */
package unnamed;

import android.view.MotionEvent;

public class RotationGestureDetector {
    private RotateListener listener;

    private float firstX;
    private float firstY;
    private float secondX;
    private float secondY;

    private float lastAngle;

    public RotationGestureDetector( RotateListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the slope, not an angle, of the line from pointer 0 to pointer 1, and keeps their
     * coordinates for the pivot.
     */
    private float calculateAngle(MotionEvent event) {

        firstX = event.getX(0);
        firstY = event.getY(0);
        secondX = event.getX(1);
        secondY = event.getY(1);

        return (secondY - firstY) / (secondX - firstX);
    }


    public void onTouchEvent(MotionEvent event) {

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                if (event.getPointerCount() == 2) {
                    lastAngle = calculateAngle(event);
                }
                // Three pointers with one lifting: use the two that stay, e.g. up index 0 uses
                // pointers 1 and 2, index 2 uses 0 and 1.
                if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getPointerCount() == 3) {
                    int up = event.getActionIndex();
                    int a = up == 0 ? 1 : 0;
                    int b = up <= 1 ? 2 : 1;
                    lastAngle = (event.getY(b) - event.getY(a)) / (event.getX(b) - event.getX(a));
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    float currentAngle = calculateAngle(event);
                    double currentAngleRadian = Math.atan(currentAngle);
                    double lastAngleRadian = Math.atan(lastAngle);

                    // atan keeps angles within -90..90, so swinging past vertical jumps, e.g. 89
                    // to -89 gives -178, which the 120 limit drops; lastAngle still moves on.
                    double deltaAngleDegree = Math.toDegrees(currentAngleRadian) - Math.toDegrees
                            (lastAngleRadian);

                    //防止旋转过激过滤掉
                    if (Math.abs(deltaAngleDegree) <= 120) {
                        listener.onRotate((float) deltaAngleDegree, (secondX + firstX) / 2, (secondY + firstY) / 2);
                    }
                    lastAngle = currentAngle;
                }
                break;
        }
    }
}
