/*
 * Joins consecutive polygon vertices with straight lines, giving a plain sharp-cornered outline.
 */
package unnamed;

public class LinePolygonPath extends RegularPolygonPath {

    @Override
    protected void addSegment(float fromX, float fromY, float currentX, float currentY) {
        getPath().lineTo(currentX, currentY);
    }
}
