/*
 * Watches connectivity broadcasts and starts or stops the message-receiving service through the
 * MessageServiceManager singleton, depending on which network is connected. Each broadcast
 * re-reads both the Wi-Fi state and the mobile state into instance fields and then picks one of
 * three branches. When either state is unavailable, or both networks are connected, nothing is
 * started or stopped.
 */
package com.belnevio.propertycommunity.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import unnamed.MessageServiceManager;

/**
 * 网络状态变化监听器
 */

public class NetworkStateReceiver extends BroadcastReceiver {

    private static final String TAG = NetworkStateReceiver.class.getSimpleName();

    /**
     * Overwritten on every onReceive; it is null when the system reports no network of that type.
     */
    NetworkInfo.State wifiState = null;
    NetworkInfo.State mobileState = null;
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.v(TAG, "onReceive  网络变化...........");
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        wifiState = wifiInfo != null ? wifiInfo.getState() : null;
        mobileState = mobileInfo != null ? mobileInfo.getState() : null;
        // The service starts only when exactly one of the two networks is connected; with both
        // Wi-Fi and mobile CONNECTED, no branch matches and the service is left as it was.
        if (wifiState != null && mobileState != null
                && NetworkInfo.State.CONNECTED != wifiState
                && NetworkInfo.State.CONNECTED == mobileState) {
            Log.v(TAG, "手机网络连接成功...........");
            //启动消息接收服务
            MessageServiceManager.getInstance().startService(context);
        } else if (wifiState != null && mobileState != null
                && NetworkInfo.State.CONNECTED == wifiState
                && NetworkInfo.State.CONNECTED != mobileState) {
            Log.v(TAG, "无线网络连接成功...........");
            //启动消息接收服务
            MessageServiceManager.getInstance().startService(context);
        } else if (wifiState != null && mobileState != null
                && NetworkInfo.State.CONNECTED != wifiState
                && NetworkInfo.State.CONNECTED != mobileState) {
            // Stopping requires both network types to exist and neither to be CONNECTED; a device
            // that reports no mobile network gives a null mobileState and so never reaches this
            // branch.
            Log.v(TAG, "断网了...........");
            MessageServiceManager.getInstance().stopService(context);
        }
    }
}
