package com.lantelio.ruiliao.main.activity

import com.telsaren.lib.net.utils.ThreadUtils

import java.util.TimerTask

/**
 * 定时在主线程发送事件
 */
internal class ResultScheduleTask :TimerTask(){
    override fun run() {
        // Timer threads are not the UI thread, so the post is handed over.
        ThreadUtils.runOnUiThread(RefreshIgnoreBatteryRunnable)
    }
}
