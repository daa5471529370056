package unnamed;

/**
 * Device checks.
 */
public class DeviceUtils {

    /**
     * Whether the device cannot show system-alert windows, so that dialogs fall back to the toast
     * window type. The code names no such device.
     */
    public static boolean isSpecialDevice() {
        return false;
    }
}
