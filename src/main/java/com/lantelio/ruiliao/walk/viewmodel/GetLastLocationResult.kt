/*
 * Appends fetched LocationRoom entries to locationList, so existing points stay, makes the last
 * entry currentPoint, sets preTime to now and signals getLiveDataPrivate; a null or empty list
 * changes nothing.
 */
package com.lantelio.ruiliao.walk.viewmodel

import com.baidu.mapapi.model.LatLng
import com.telsaren.lib.net.dto.Resource
import com.telsaren.lib.net.local.entity.LocationRoom
import com.telsaren.lib.net.utils.ext.launch

fun RAWalkingViewModel.getLastLocationResult(resource: Resource<List<LocationRoom>>){
    resource.launch{
        if(it != null && it.isNotEmpty()) {
            locationList.addAll(it)
            val location = it.last()
            currentPoint = LatLng(location.latitude, location.longitude)
            // Timestamp in seconds
            preTime = System.currentTimeMillis() / 1000
            getLiveDataPrivate.value = true
        }
    }
}
