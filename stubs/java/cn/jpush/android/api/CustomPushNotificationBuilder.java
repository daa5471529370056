package cn.jpush.android.api;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.widget.RemoteViews;

/**
 * Stand-in for the JPush custom-layout notification builder: holds the layout and the ids of its
 * icon, title and text views, and fills that layout for a push.
 */
public class CustomPushNotificationBuilder extends BasicPushNotificationBuilder {

    public int layoutIconDrawable;
    final int layoutId;
    final int iconViewId;
    final int titleViewId;
    final int textViewId;

    public CustomPushNotificationBuilder(Context context, int layoutId, int iconViewId, int titleViewId, int textViewId) {
        super(context);
        this.layoutId = layoutId;
        this.iconViewId = iconViewId;
        this.titleViewId = titleViewId;
        this.textViewId = textViewId;
    }

    @Override
    Notification build(Context context, String alert, PendingIntent tap) {
        Notification notification = super.build(context, alert, tap);
        RemoteViews views = new RemoteViews(context.getPackageName(), layoutId);
        views.setImageViewResource(iconViewId, layoutIconDrawable);
        views.setTextViewText(titleViewId, context.getApplicationInfo().loadLabel(context.getPackageManager()));
        views.setTextViewText(textViewId, alert);
        notification.contentView = views;
        return notification;
    }
}
