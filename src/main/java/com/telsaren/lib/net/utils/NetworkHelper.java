/*
 * Answers the connectivity check from Android's ConnectivityManager and reports offline when there
 * is no manager or no active network.
 */
package com.telsaren.lib.net.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Java, so that Kotlin callers may write both isConnected() and isConnected.
 */
public class NetworkHelper implements NetworkConnectivity {
    private final Context context;

    public NetworkHelper(Context context) {
        // Holds the application context, so an Activity passed in is not kept.
        this.context = context.getApplicationContext();
    }

    @Override
    public boolean isConnected() {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
