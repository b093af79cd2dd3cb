/*
 * Builds a string map of the reading's total steps and calories, adds request headers, and sends
 * it through DataRepository.syncStepNum, suspending while the returned flow is collected.
 */
package com.lantelio.ruiliao.main.activity

import com.benshanyang.toolslibrary.utils.DateUtils
import com.benshanyang.toolslibrary.utils.SPUtils
import com.telsaren.lib.net.DataRepository
import com.telsaren.lib.net.utils.ext.launch
import com.lantelio.ruiliao.MyApp
import com.lantelio.ruiliao.utils.RequestHeaderUtils
import com.zhj.bluetooth.zhjbluetoothsdk.bean.HealthSport
import kotlinx.coroutines.flow.collectLatest

suspend fun syncStepNumUpload(bean:HealthSport){
    val map = HashMap<String, String>()
    map["type"] = "0"
    map["step"] = bean.totalStepCount.toString()
    map["expend"] = bean.totalCalory.toString()
    map["device_type"] = "2"
    // The date is the phone's current day, not a time taken from the reading, so a reading synced
    // after midnight is filed under the next day.
    map["date"] =  DateUtils.formatTimeStamp(System.currentTimeMillis(),"yyyy-MM-dd")
    // Fall back to the stored main device id when no device is connected
    if (MyApp.raDevice != null){
        map["bracelet_id"] = MyApp.raDevice?.bracelet_id.toString()
    }else{
        map["bracelet_id"] = SPUtils.getInstance().getString("main_device_id", "")
    }
    RequestHeaderUtils.getRequestHeader(map)
    DataRepository().syncStepNum(map).collectLatest {
        // Each result gets an empty launch block, so the response is not acted on here.
        it.launch {  }
    }
}
