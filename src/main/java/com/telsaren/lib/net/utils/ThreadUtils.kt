package com.telsaren.lib.net.utils

import android.os.Handler
import android.os.Looper

object ThreadUtils {

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Runs at once on the main thread, else posts to it.
     */
    fun runOnUiThread(runnable: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run()
        } else {
            mainHandler.post(runnable)
        }
    }
}
