/*
 * Receives each rotation step in degrees with the point it turned around.
 */
package unnamed;

public interface RotateListener {
    void onRotate(float deltaAngleDegree, float pivotX, float pivotY);
}
