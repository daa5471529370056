package unnamed;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * 消息接收服务: starts and stops the push client that brings the app its messages.
 */
public class MessageServiceManager {

    private static MessageServiceManager instance;

    public static synchronized MessageServiceManager getInstance() {
        if (instance == null) {
            instance = new MessageServiceManager();
        }
        return instance;
    }

    public void startService(Context context) {
        JPushInterface.resumePush(context.getApplicationContext());
    }

    public void stopService(Context context) {
        JPushInterface.stopPush(context.getApplicationContext());
    }
}
