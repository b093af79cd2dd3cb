/*
 * Keeps the Wi-Fi radio in high-performance mode by creating and acquiring one WifiManager lock
 * when initOnServiceStarted is called. isUseful only reports whether Wi-Fi is currently on.
 */
package com.lantelio.ruiliao.service

import android.content.Context
import android.net.wifi.WifiManager

/**
 * Holds a Wi-Fi lock from the service's start; the lock goes with the service.
 */
class WifiAutoCloseDelegate : IWifiAutoCloseDelegate {
    private var wifiLock: WifiManager.WifiLock? = null

    /**
     * Returns false when the Wi-Fi service is unavailable as well as when Wi-Fi is off.
     */
    override fun isUseful(context: Context): Boolean {
        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager?
        return wifiManager?.isWifiEnabled == true
    }

    override fun initOnServiceStarted(context: Context) {
        // A repeated call keeps the first lock instead of acquiring another.
        if (wifiLock != null) return
        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "LocationService")
        wifiLock?.acquire()
    }
}
