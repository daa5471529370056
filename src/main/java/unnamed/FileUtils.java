package unnamed;

import java.io.File;
import java.text.DecimalFormat;

/**
 * File helpers.
 */
public class FileUtils {

    public static boolean delete(File file) {
        return file.delete();
    }

    public static boolean deleteFile(File file) {
        return delete(file);
    }

    public static boolean isFileExists(File file) {
        return file.exists();
    }

    /** Bytes held by the file, or by all files under the folder. */
    public static long getFolderSize(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getFolderSize(child);
        }
        return size;
    }

    /** A size in bytes as text, such as "1.5MB". */
    public static String formatSize(long size) {
        String[] units = {"B", "KB", "MB", "GB"};
        double value = size;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return new DecimalFormat("0.##").format(value) + units[unit];
    }
}
