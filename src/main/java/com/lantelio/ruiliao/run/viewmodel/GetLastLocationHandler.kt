/*
 * Appends the stored location points to locationList and resumes tracking from the last one.
 */
package com.lantelio.ruiliao.run.viewmodel

import com.baidu.mapapi.model.LatLng
import com.telsaren.lib.net.dto.Resource
import com.telsaren.lib.net.local.entity.LocationRoom
import com.telsaren.lib.net.utils.ext.launch

/**
 * 获取所有位置点
 */
fun RARuningViewModel.getLastLocationHandler(resource: Resource<List<LocationRoom>>) = resource.launch {
    it?.let {
        // A null or empty list changes nothing, and getLiveDataPrivate is not signalled.
        if (it.isNotEmpty()) {
            // Points are appended, so any already in locationList are kept.
            it.forEach { location ->
                locationList.add(location)
            }
            val lastLocation = it.last()
            currentPoint = LatLng(lastLocation.latitude, lastLocation.longitude)
            // preTime holds epoch seconds, e.g. 1700000000123 ms becomes 1700000000.
            preTime = System.currentTimeMillis() / 1000
            getLiveDataPrivate.value = true
        }
    }
}
