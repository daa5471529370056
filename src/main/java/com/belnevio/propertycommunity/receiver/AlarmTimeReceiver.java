/*
 * Reacts to an alarm broadcast by starting SyncIntentService, so each firing of the timer triggers
 * one run of that service; the receiver itself keeps no state.
 */
package com.belnevio.propertycommunity.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belnevio.propertycommunity.data.SyncIntentService;

/**
 * 同步定时器接收
 */
public class AlarmTimeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent syncSerIntent = new Intent(context, SyncIntentService.class);
        context.startService(syncSerIntent);
    }
}
