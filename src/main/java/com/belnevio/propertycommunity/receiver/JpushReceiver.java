package com.belnevio.propertycommunity.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.AppLogger;
import unnamed.JpushHelper;

/**
 * Hands JPush broadcasts on: a received notification is stored as an unread message, an opened
 * one is marked read and opens the screen its "data" code names. The extra holds the push's
 * custom fields as JSON, which is kept as the message type.
 */
public class JpushReceiver extends BroadcastReceiver {

    static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";

    @Override
    public void onReceive(Context context, Intent intent) {
        AppLogger.d("JPush broadcast................." + intent.getAction());
        String extra = intent.getStringExtra(EXTRA_EXTRA);
        int id = intent.getIntExtra(EXTRA_NOTIFICATION_ID, 0);
        if (ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            JpushHelper.recordJpushMessageWithContent(context, extra, intent.getStringExtra(EXTRA_ALERT), id);
        } else if (ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            JpushHelper.recordJpushMessage(context, extra, id);
            JpushHelper.jumpToJpushTarget(context, extra, true);
        }
    }
}
