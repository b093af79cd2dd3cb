// Stand-in for JiGuang JPush's JPushInterface: registration id (made at the first consented init, kept) and alias.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import cn.jiguang.api.utils.JCollectionAuth;
import java.util.UUID;

public class JPushInterface {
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
}
