/*
 * Mutable settings for building and drawing a polygon: center, radii, side count, rotation, colors
 * and stroke style. RegularPolygonPath.createPath reads the center, outer radius, side count and
 * rotation.
 */
package unnamed;

import android.graphics.Color;

public class PolygonParams {
    //center of the polygon
    private float centerX;
    private float centerY;

    private float offsetX;
    private float offsetY;

    //rounded corner
    private float cornerRadius;

    //radius
    private float outerRadius;
    private float innerRadius;

    /**
     * Must be positive before createPath, which divides by it to space the vertices.
     */
    private int sides;
    private int fillColor;

    private boolean clockwise;

    private float strokeWidth;

    //rotation angle
    private float rotation;

    private int shadowColor;

    private boolean customStyle;

    /**
     * Fields that resetDefaults skips start at Java defaults: zero sides, radii and fillColor, and
     * both flags false.
     */
    public PolygonParams() {
        resetDefaults();
    }

    /**
     * Restores only stroke width, offsets and shadow color; every other field keeps its value.
     */
    private void resetDefaults() {
        strokeWidth = 7.5f;

        offsetX = 0;
        offsetY = 0;

        shadowColor = Color.BLACK;
    }


    public int getFillColor() {
        return fillColor;
    }

    public void setInnerRadius(float innerRadius) {
        this.innerRadius = innerRadius;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    /**
     * Turning custom style off after setShadowColor(Color.RED) puts the shadow back to black and
     * the stroke width back to 7.5; turning it on changes nothing else.
     */
    public void setCustomStyle(boolean customStyle) {
        this.customStyle = customStyle;

        // reset the defaults if disabled
        if (!this.customStyle) {
            resetDefaults();
        }
    }

    public float getInnerRadius() {
        return innerRadius;
    }

    public void setCenterX(float centerX) {
        this.centerX = centerX;
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
    }

    public void setClockwise(boolean clockwise) {
        this.clockwise = clockwise;
    }

    public float getCenterX() {
        return centerX;
    }

    public void setCenterY(float centerY) {
        this.centerY = centerY;
    }

    public float getCenterY() {
        return centerY;
    }

    public void setSides(int sides) {
        this.sides = sides;
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public void setOuterRadius(float outerRadius) {
        this.outerRadius = outerRadius;
    }

    /**
     * createPath puts vertices at half this distance from the center, so 100 places them 50 away.
     */
    public float getOuterRadius() {
        return outerRadius;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public boolean isCustomStyle() {
        return customStyle;
    }

    public boolean isClockwise() {
        return clockwise;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public float getOffsetY() {
        return offsetY;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public int getSides() {
        return sides;
    }

    /**
     * In degrees; createPath converts it to radians and turns every vertex about the center.
     */
    public float getRotation() {
        return rotation;
    }
}
