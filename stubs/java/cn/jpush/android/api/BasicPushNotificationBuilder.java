package cn.jpush.android.api;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

/**
 * Stand-in for the JPush notification builder: holds the notification's icon, flags and
 * defaults, and builds the notification of a push with them.
 */
public class BasicPushNotificationBuilder {

    public int statusBarDrawable;
    public int notificationFlags;
    public int notificationDefaults;

    public BasicPushNotificationBuilder(Context context) {
    }

    /** The notification of a push: the app's name as title, the alert as text; a tap sends tap. */
    Notification build(Context context, String alert, PendingIntent tap) {
        Notification notification = new Notification.Builder(context)
                .setSmallIcon(statusBarDrawable)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setContentText(alert)
                .setDefaults(notificationDefaults)
                .setContentIntent(tap)
                .build();
        notification.flags |= notificationFlags;
        return notification;
    }
}
