package cn.jpush.android.api;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the JPush client's arrival of a push from the push server (not rebuilt): a push is
 * the broadcast PUSH with extras "alert" (text), "extras" (the custom fields as JSON) and
 * optionally "builderId". Unless pushes are stopped, it shows the notification with the builder
 * the push asks for (else the default one) and tells the app's receiver NOTIFICATION_RECEIVED; a
 * tap on the notification tells it NOTIFICATION_OPENED.
 */
public class PushArrival extends BroadcastReceiver {

    public static final String PUSH = "cn.jpush.android.intent.PUSH";
    static int nextId = (int) (System.currentTimeMillis() / 1000);

    @Override
    public void onReceive(Context context, Intent push) {
        if (JPushInterface.stopped) {
            return;
        }
        int id = nextId++;
        BasicPushNotificationBuilder builder = JPushInterface.builders.get(push.getIntExtra("builderId", 0));
        PendingIntent tap = PendingIntent.getBroadcast(context, id, toApp(context, "NOTIFICATION_OPENED", push, id),
                PendingIntent.FLAG_UPDATE_CURRENT);
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id,
                (builder != null ? builder : JPushInterface.defaultBuilder).build(context, push.getStringExtra("alert"), tap));
        context.sendBroadcast(toApp(context, "NOTIFICATION_RECEIVED", push, id));
    }

    private static Intent toApp(Context context, String action, Intent push, int id) {
        return new Intent("cn.jpush.android.intent." + action).addCategory(context.getPackageName())
                .setPackage(context.getPackageName())
                .putExtra("cn.jpush.android.ALERT", push.getStringExtra("alert"))
                .putExtra("cn.jpush.android.EXTRA", push.getStringExtra("extras"))
                .putExtra("cn.jpush.android.NOTIFICATION_ID", id);
    }
}
