/*
 * Provides the crop rectangle and the result Handler that the decoder reads for each frame.
 */
package unnamed;

import android.os.Handler;

public interface DecodeCallback {

    int getCropLeft();

    int getCropTop();

    int getCropWidth();

    int getCropHeight();

    Handler getHandler();

    void onResult(String message);

}
