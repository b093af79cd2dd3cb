/*
 * Handles the BLE reply to a sleep-history request and chains two requests through the activity.
 * With isFirst true, it stores today's items whose sleep status is not zero, moves the activity's
 * shared calendar back one day and requests again with isFirst false. With isFirst false, it
 * stores yesterday's items, has the activity process the sleep data, then requests the current
 * step count. Results that are not complete are ignored. A write failure goes straight to the step
 * request, so the sleep data is not processed.
 */
package com.lantelio.ruiliao.main.activity

import android.util.Log
import com.zhj.bluetooth.zhjbluetoothsdk.bean.HealthSleepItem
import com.zhj.bluetooth.zhjbluetoothsdk.ble.HandlerBleDataResult
import com.zhj.bluetooth.zhjbluetoothsdk.ble.bluetooth.OnLeWriteCharacteristicListener
import com.zhj.bluetooth.zhjbluetoothsdk.ble.bluetooth.exception.WriteBleException
import java.util.Calendar

/**
     * 获取睡眠/步数历史回调
     */
class SleepHistoryCallback(val year: Int,  val month: Int, val day: Int, val isFirst: Boolean,
                           val activity: RAMainActivity) :
    OnLeWriteCharacteristicListener {
    override fun onSuccess(handlerBleDataResult: HandlerBleDataResult) {
        if (handlerBleDataResult.isComplete) {
            Log.e("BluetoothLe", "getStepOrSleepHistory: ${year}-${month}-${day}")
            if (handlerBleDataResult.hasNext) {
                // 有子返回
                var sleepItems = handlerBleDataResult.sleepItems
                // If sleepItems is null, nothing is stored and the chain stops here, so neither
                // dealSleepData nor getCurrentStep runs.
                if (sleepItems != null) {
                    val list = sleepItems as List<*>
                    // Items with sleepStatus 0 are dropped; for example, statuses [0, 2, 3] keep
                    // two items.
                    val sList: List<HealthSleepItem> = list.filter {
                        (it as HealthSleepItem).sleepStatus != 0
                    } as List<HealthSleepItem>
                    if (isFirst) {
                        activity.sleepList.put("today", sList)
                        // 获取昨天的睡眠情况
                        activity.calendar.add(Calendar.DATE, -1)
                        activity.getSleepHistory(false)
                    } else {
                        activity.sleepList.put("yesterday", sList)
                        activity.dealSleepData()
                        activity.getCurrentStep()
                    }
                }
            } else {
                var sleepItems = handlerBleDataResult.sleepItems
                if (sleepItems != null) {
                    val list = sleepItems as List<*>
                    val sList: List<HealthSleepItem> = list.filter {
                        (it as HealthSleepItem).sleepStatus != 0
                    } as List<HealthSleepItem>
                    list.map {
                        val item = it as HealthSleepItem
                        Log.e("BluetoothLe", "sleepStatus: ${item.sleepStatus}---day:${item.day}-hour:${item.hour}-minuter:${item.minuter}")
                    }
                    // 无子返回
                    if (isFirst) {
                        activity.sleepList.put("today", sList)
                        activity.calendar.add(Calendar.DATE, -1)
                        activity.getSleepHistory(false)
                    } else {
                        activity.sleepList.put("yesterday", sList)
                        activity.dealSleepData()
                        activity.getCurrentStep()
                    }
                }
            }
        }
    }

    override fun onFailed(e: WriteBleException) {
        activity.getCurrentStep()
    }
}
