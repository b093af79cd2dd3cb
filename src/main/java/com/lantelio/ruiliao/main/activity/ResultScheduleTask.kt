package com.lantelio.ruiliao.main.activity

import com.telsaren.lib.net.utils.ThreadUtils

import java.util.Timer
import java.util.TimerTask

/**
 * 定时在主线程发送事件; the timer runs only this task, so its thread is ended after it.
 */
internal class ResultScheduleTask(private val timer: Timer) :TimerTask(){
    override fun run() {
        // Timer threads are not the UI thread, so the post is handed over.
        ThreadUtils.runOnUiThread(RefreshIgnoreBatteryRunnable)
        timer.cancel()
    }
}
