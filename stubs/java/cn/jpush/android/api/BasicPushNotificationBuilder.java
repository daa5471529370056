package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the JPush notification builder: holds the notification's icon, flags and
 * defaults.
 */
public class BasicPushNotificationBuilder {

    public int statusBarDrawable;
    public int notificationFlags;
    public int notificationDefaults;

    public BasicPushNotificationBuilder(Context context) {
    }
}
