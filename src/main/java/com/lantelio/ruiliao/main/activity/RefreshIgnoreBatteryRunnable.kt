/*
 * Singleton Runnable that posts an ignore-battery refresh event with value 1 on EventBus.
 */
package com.lantelio.ruiliao.main.activity

import com.telsaren.lib.domain.entity.MessageEvent

import org.greenrobot.eventbus.EventBus
import com.lantelio.ruiliao.global.Constant

internal object RefreshIgnoreBatteryRunnable :Runnable{
    override fun run() {
        EventBus.getDefault().post(MessageEvent(Constant.REFRESH_Ignore_Battery,1))
    }
}
