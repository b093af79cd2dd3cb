// Stand-in for JiGuang JCore's JCollectionAuth: the user's consent to the SDKs' data collection.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    private static boolean auth;

    public static void setAuth(Context context, boolean granted) {
        auth = granted;
    }

    public static boolean getAuth(Context context) {
        return auth;
    }
}
