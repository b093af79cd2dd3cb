// Stand-in for JiGuang JPush's JPushInterface: registration id (made at the first consented init, kept) and alias.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import cn.jiguang.api.utils.JCollectionAuth;
import java.util.UUID;

public class JPushInterface {
    /** What the push service broadcasts to the app's JPushMessageReceiver (declared for it in the manifest). */
    public static final String ACTION_RECEIVER_MESSAGE = "cn.jpush.android.intent.RECEIVER_MESSAGE";

    private static boolean debugMode;
    private static boolean initialized;
    private static String alias;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE);
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** Registers the device, which needs the collection consent (JCollectionAuth). */
    public static void init(Context context) {
        if (!JCollectionAuth.getAuth(context)) return;
        initialized = true;
        if (prefs(context).getString("registration_id", null) == null) {
            String id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            prefs(context).edit().putString("registration_id", id).apply();
        }
    }

    /** "" until init has registered the device. */
    public static String getRegistrationID(Context context) {
        return initialized ? prefs(context).getString("registration_id", "") : "";
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        if (initialized) alias = newAlias;
    }

    public static void deleteAlias(Context context, int sequence) {
        if (initialized) alias = null;
    }

    /** Driver hook: the alias the push service holds for this device, or null. */
    public static String currentAlias() {
        return alias;
    }

    /**
     * Driver hook: the user opens a notification the push service showed; the app's JPushMessageReceiver gets
     * onNotifyMessageOpened. Nothing arrives on a device init has not registered (false).
     */
    public static boolean openNotification(Context context, NotificationMessage message) {
        if (!initialized) return false;
        context.sendBroadcast(new Intent(ACTION_RECEIVER_MESSAGE)
                .setPackage(context.getPackageName())
                .putExtra(cn.jpush.android.service.JPushMessageReceiver.EXTRA_EVENT,
                        cn.jpush.android.service.JPushMessageReceiver.EVENT_NOTIFY_OPENED)
                .putExtra("title", message.notificationTitle)
                .putExtra("content", message.notificationContent)
                .putExtra("extras", message.notificationExtras));
        return true;
    }
}
