// Stands in for com.benshanyang.toolslibrary.utils.SPUtils (BenShanYang toolslibrary, not served): one named SharedPreferences file, opened once by init and then reached through getInstance.
package com.benshanyang.toolslibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtils {
    private static SPUtils instance;
    private final SharedPreferences preferences;

    private SPUtils(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** Opens the preferences file name (private to the app) and makes it the instance. */
    public static synchronized SPUtils init(Context context, String name) {
        instance = new SPUtils(context.getSharedPreferences(name, Context.MODE_PRIVATE));
        return instance;
    }

    public static synchronized SPUtils getInstance() {
        if (instance == null) {
            throw new IllegalStateException("SPUtils.init was not called");
        }
        return instance;
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void putFloat(String key, float value) {
        preferences.edit().putFloat(key, value).apply();
    }
}
