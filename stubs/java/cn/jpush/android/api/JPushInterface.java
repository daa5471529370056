package cn.jpush.android.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the JPush client (a push service, not rebuilt). It keeps the alias, tags and
 * notification builders and answers alias and tag requests with success; it opens no connection.
 * A push arrives through PushArrival.
 */
public class JPushInterface {

    static String alias;
    static Set<String> tags;
    static BasicPushNotificationBuilder defaultBuilder;
    static final Map<Integer, BasicPushNotificationBuilder> builders = new HashMap<>();
    static boolean stopped;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void setDefaultPushNotificationBuilder(BasicPushNotificationBuilder builder) {
        defaultBuilder = builder;
    }

    public static void setPushNotificationBuilder(Integer id, BasicPushNotificationBuilder builder) {
        builders.put(id, builder);
    }

    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        // A null alias or tag set leaves the one kept; an empty alias clears it.
        if (alias != null) {
            JPushInterface.alias = alias;
        }
        if (tags != null) {
            JPushInterface.tags = tags;
        }
        callback.gotResult(0, alias, tags);
    }

    /** Stops taking pushes. */
    public static void stopPush(Context context) {
        stopped = true;
    }

    /** Takes pushes again. */
    public static void resumePush(Context context) {
        stopped = false;
    }
}
