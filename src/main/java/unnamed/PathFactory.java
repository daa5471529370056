package unnamed;

import android.graphics.Path;

/**
 * Turns polygon parameters into a Path; RegularPolygonPath returns the same Path object on each
 * call.
 */
public interface PathFactory {

    /**
     * Create a path for polygon that has been passed in parameters
     *
     * @param polygonParams polygon parameters.
     * @return new path.
     */
    Path createPath(final PolygonParams polygonParams);
}
