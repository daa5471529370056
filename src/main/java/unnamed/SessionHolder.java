package unnamed;

/**
 * Process-wide session values: the device and app details that SplashScreen stores before any
 * request is sent, and the account and user id of the signed-in user.
 */
public class SessionHolder {
    public static String deviceId;
    public static String osVersion;
    public static String appVersion;
    public static String account;
    public static String userId;
}
