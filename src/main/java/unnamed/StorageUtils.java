package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Folders the app writes to.
 */
public class StorageUtils {

    /** The folder of the downloaded update APK. */
    public static File getDownloadDir(Context context) {
        return context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
    }
}
