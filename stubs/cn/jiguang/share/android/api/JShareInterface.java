// Stand-in for JiGuang JShare's JShareInterface: shares to QQ, QZone or Weibo when that app is installed.
package cn.jiguang.share.android.api;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A share to a platform whose app is installed completes (onComplete) and is recorded (shares()); otherwise it
 * fails (onError). Answers come on the main thread.
 */
public class JShareInterface {
    private static final Map<String, String> CLIENTS = new HashMap<>();
    static {
        CLIENTS.put("QQ", "com.tencent.mobileqq");
        CLIENTS.put("QZone", "com.tencent.mobileqq");
        CLIENTS.put("SinaWeibo", "com.sina.weibo");
    }
    private static final int ERROR_NOT_INITIALIZED = 40001;
    private static final int ERROR_CLIENT_NOT_INSTALLED = 40009;

    private static Context context;
    private static final List<String> shares = new ArrayList<>();

    public static void init(Context ctx, PlatformConfig config) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static List<String> getPlatformList() {
        return new ArrayList<>(Arrays.asList("QQ", "QZone", "SinaWeibo"));
    }

    /** Whether the platform's app is installed. */
    public static boolean isClientValid(String name) {
        String pkg = CLIENTS.get(name);
        if (context == null || pkg == null) return false;
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void share(String name, ShareParams params, PlatActionListener listener) {
        Platform platform = new Platform(name);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (context == null) {
                listener.onError(platform, Platform.ACTION_SHARE, ERROR_NOT_INITIALIZED,
                        new IllegalStateException("JShare is not initialized"));
            } else if (!isClientValid(name)) {
                listener.onError(platform, Platform.ACTION_SHARE, ERROR_CLIENT_NOT_INSTALLED,
                        new IllegalStateException(name + " client is not installed"));
            } else {
                shares.add(name + " " + params);
                listener.onComplete(platform, Platform.ACTION_SHARE, new HashMap<>());
            }
        });
    }

    /** Driver hook: the shares made so far ("PLATFORM ShareParams{...}"). */
    public static List<String> shares() {
        return Collections.unmodifiableList(shares);
    }
}
