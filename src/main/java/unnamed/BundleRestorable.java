/*
 * Declares one callback that gets a saved Bundle to rebuild state from.
 */
package unnamed;

import android.os.Bundle;

public interface BundleRestorable {
    void restoreState(Bundle savedInstanceState);
}
