/*
 * Builds a regular polygon outline in one reused Path: vertices spaced evenly around the center,
 * rotated by the given degrees, and joined by segments that subclasses draw in addSegment.
 */
package unnamed;

import android.graphics.Path;

public abstract class RegularPolygonPath implements PathFactory {

    /**
     * Reset and returned by every createPath call, so a path returned earlier changes when
     * createPath runs again.
     */
    private Path path = new Path();
    private PolygonParams params;

    public Path getPath() {
        return path;
    }

    @Override
    public Path createPath(PolygonParams polygonParams) {

        float lastX = 0;
        float lastY = 0;
        float currentX;
        float currentY;
        float rotatedCurrentX;
        float rotatedCurrentY;

        //rotate
        double radian = Math.toRadians(polygonParams.getRotation());

        // Must come before the loop, which reads the side count through this field.
        this.params = polygonParams;

        path.reset();
        // Runs sides+1 times, so the last vertex repeats the first and addSegment draws the
        // closing edge. With center (0,0), outerRadius 100, 4 sides and no rotation: (50,0),
        // (0,50), (-50,0), (0,-50), then (50,0).
        for (int i = 0; i <= polygonParams.getSides(); i++) {
            currentX = (polygonParams.getCenterX() + (polygonParams.getOuterRadius() / 2) * (float) Math.cos(2 * Math.PI * i / polygonParams.getSides()));
            currentY = (polygonParams.getCenterY() + (polygonParams.getOuterRadius() / 2) * (float) Math.sin(2 * Math.PI * i / params.getSides()));

            rotatedCurrentX = (float) (polygonParams.getCenterX() + (Math.cos(radian) * (currentX - polygonParams.getCenterX())
                    - Math.sin(radian) * (currentY - polygonParams.getCenterY())));
            rotatedCurrentY = (float) (polygonParams.getCenterY() + (Math.sin(radian) * (currentX - polygonParams.getCenterX())
                    + Math.cos(radian) * (currentY - polygonParams.getCenterY())));

            if (i == 0) {
                path.moveTo(rotatedCurrentX, rotatedCurrentY);
            } else {
                addSegment(lastX, lastY, rotatedCurrentX, rotatedCurrentY);
            }

            lastX = rotatedCurrentX;
            lastY = rotatedCurrentY;
        }
        path.close();
        return path;
    }

    protected abstract void addSegment(final float fromX, final float fromY, final float toX, final float toY);
}
