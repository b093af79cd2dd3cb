/*
 * Broadcast receiver whose onReceive ignores every context and intent it receives.
 */
package com.lantelio.ruiliao.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class TimerReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
    }
}
