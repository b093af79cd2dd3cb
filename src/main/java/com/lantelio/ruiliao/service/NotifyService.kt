/*
 * Runs the service in the foreground with an ongoing notification so the system keeps it alive.
 * applyNotiKeepMech posts the notification and promotes the service, and unApplyNotiKeepMech
 * demotes it and removes the notification.
 */
package com.lantelio.ruiliao.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.utils.NotificationUtils

/**
 * 常驻通知保活：服务带着通知在前台运行，直到 unApplyNotiKeepMech
 */
open class NotifyService : Service() {

    /**
     * Returning null means clients can only start this service, not bind to it.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    fun applyNotiKeepMech() {
        val builder = NotificationUtils(this).getAndroidChannelNotification(
            getString(R.string.app_name), getString(R.string.notification_background_location)
        )
        // Id 1 is TimerService's notification.
        startForeground(2, builder.build())
    }

    fun unApplyNotiKeepMech() {
        stopForeground(STOP_FOREGROUND_REMOVE)
    }
}
