/*
 * Builds the ongoing notification that foreground services show, wrapping the given context so
 * that system services and resources come from it. On Android 8 and later, every call registers
 * the low-importance sport channel before building the notification against it.
 */
package com.lantelio.ruiliao.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import com.lantelio.ruiliao.R

/**
 * 前台服务（后台定位、计时）常驻通知
 */
class NotificationUtils(context: Context) : ContextWrapper(context) {

    companion object {
        /**
         * Once a channel is created, the app cannot change its importance. Showing with a
         * different importance needs a new id.
         */
        const val ANDROID_CHANNEL_ID = "com.lantelio.ruiliao.sport"
        const val ANDROID_CHANNEL_NAME = "Sport"
    }

    /**
     * 返回所给标题、内容的通知构建器；Android 8 起先建立通知渠道
     */
    fun getAndroidChannelNotification(title: String, content: String): Notification.Builder {
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Re-creating a channel with an existing id keeps the registered channel; only its
            // name and description may be updated.
            val channel = NotificationChannel(
                ANDROID_CHANNEL_ID, ANDROID_CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW
            )
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
            Notification.Builder(this, ANDROID_CHANNEL_ID)
        } else {
            @Suppress("DEPRECATION")
            Notification.Builder(this)
        }
        // setOngoing stops the user from swiping the notification away while the service runs.
        return builder.setContentTitle(title)
            .setContentText(content)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setOngoing(true)
    }
}
