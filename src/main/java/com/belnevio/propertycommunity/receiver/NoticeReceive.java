/*
 * Forwards two push-related broadcast actions to a Handler supplied at construction. Each action
 * becomes an empty message whose what code the handler's owner must interpret: 0 for a pushed
 * message, 1 for a request to finish the main screen.
 */
package com.belnevio.propertycommunity.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import unnamed.AppLogger;

/**
 * 消息广播接收器
 */
public class NoticeReceive extends BroadcastReceiver {

    private Handler handler;

    public NoticeReceive(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AppLogger.d("收到消息推送广播................." + intent.getAction());
        // With no handler, the broadcast is only logged; actions other than the two cases below
        // are ignored.
        if (handler != null) {
            switch (intent.getAction()) {
                case "com.belnevio.propertycommunity.PUSH_MESSAGE":
                    handler.sendEmptyMessage(0);
                    break;
                case "com.belnevio.propertycommunity.FINISH_MAIN":
                    AppLogger.d("RECEIVE_FINISH_MAIN_ACTION.................");
                    handler.sendEmptyMessage(1);
                    break;
            }
        }
    }
}
