package unnamed;

import android.support.v4.view.ViewCompat;
import android.view.View;

public class ViewUtils {

    /**
     * Get the center of a view as seen from its parent across all ViewCompat versions
     */
    public static float getCenterX(View v) {
        // The float division keeps half pixels. With x 100 and width 51, the center is 125.5.
        return ViewCompat.getX(v) + (float)v.getWidth() / 2f;
    }

    public static float getCenterY(View v) {
        return ViewCompat.getY(v) + (float)v.getHeight() / 2f;
    }

    /**
     * Gets the absolute (root relative) top of a view.
     */
    public static int getAbsoluteTop(View v) {
        // Sums getTop of v and of each ancestor, stopping below the root view. Tops of 10 and 40
        // give 50. v must sit under the root view.
        if (v.getParent() == v.getRootView())
            return v.getTop();
        else
            return v.getTop() + getAbsoluteTop((View) v.getParent());
    }

}
