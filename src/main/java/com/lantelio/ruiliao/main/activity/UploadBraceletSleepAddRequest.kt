/*
 * Uploads one sleep record through DataRepository.sleepAdd. The record holds the start and end
 * time, the length, and the sleep items, along with a bracelet id and request headers. The
 * function suspends while the returned flow is collected and does nothing with the results.
 */
package com.lantelio.ruiliao.main.activity

import com.benshanyang.toolslibrary.utils.SPUtils
import com.telsaren.lib.domain.entity.RASleepItemBean
import com.telsaren.lib.net.DataRepository
import com.telsaren.lib.net.utils.ext.launch
import com.telsaren.lib.net.utils.toJson
import com.lantelio.ruiliao.MyApp
import com.lantelio.ruiliao.utils.RequestHeaderUtils
import kotlinx.coroutines.flow.collectLatest

suspend fun uploadBraceletSleepAddRequest(startTime: String,endTime: String,length:Int,list:List<RASleepItemBean>,) {
    val map = HashMap<String, String>()
    // Fall back to the stored main device id when no device is connected
    if (MyApp.raDevice != null){
        map["bracelet_id"] = MyApp.raDevice?.bracelet_id.toString()
    }else{
        map["bracelet_id"] = SPUtils.getInstance().getString("main_device_id", "")
    }
    map["start_time"] = startTime
    map["end_time"] = endTime
    map["length"] =  length.toString()
    // The whole item list goes out as one JSON string field, because the map only holds strings.
    map["value"] = list.toJson()
    RequestHeaderUtils.getRequestHeader(map)
    DataRepository().sleepAdd(map).collectLatest {
        it.launch {

        }
    }
}
