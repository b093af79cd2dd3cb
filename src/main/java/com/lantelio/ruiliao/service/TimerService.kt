/*
 * Once created, this foreground service shows a timing notification and broadcasts a
 * "TimeChangeAction" intent every second until destroyed. onCreate builds the notification before
 * startForeground needs it and then starts the timer. onDestroy cancels the timer, and further
 * start commands change nothing.
 */
package com.lantelio.ruiliao.service

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.IBinder

import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.utils.NotificationUtils

import java.util.Timer
import java.util.TimerTask

class TimerService : Service() {
    var timer:Timer? = null
    private var mNotification: Notification? = null
    /**
     * A single intent is reused by every tick, and its "time" extra is always an empty string.
     */
    val timeIntent = Intent()


    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // 通知提醒
        initNotification()
        // 打开当前服务为前台服务
        startForeground(1, mNotification)
        startTimer()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        stopTimer()
        super.onDestroy()
    }

    private fun stopTimer() {
        timer?.cancel()
        timer = null
    }

    private fun startTimer() {
        timer = Timer()
        // The first tick fires after 1000 ms and then every 1000 ms, on the Timer's own background
        // thread rather than the main thread.
        timer?.schedule(object : TimerTask() {
            override fun run() {
                timeIntent.putExtra("time","")
                timeIntent.action = "TimeChangeAction"
                sendBroadcast(timeIntent)
            }
        },1000,1000)
    }

    /**
     * 初始化通知
     */
    private fun initNotification() {
        val notificationUtils: NotificationUtils = NotificationUtils(this)
        var builder: Notification.Builder =
            notificationUtils.getAndroidChannelNotification(getString(R.string.notification_background_time_count), getString(R.string.notification_background_time_counting))
        // The notification is built before startForeground uses it in onCreate.
        mNotification = builder!!.build()
    }
}
