/*
 * Holds a private flag that is true when the device runs Lollipop or later.
 */
package unnamed;

import android.os.Build;

public final class BuildVersions {
    private static final boolean IS_LOLLIPOP_OR_LATER = Build.VERSION_CODES.LOLLIPOP <= Build.VERSION.SDK_INT;
}
