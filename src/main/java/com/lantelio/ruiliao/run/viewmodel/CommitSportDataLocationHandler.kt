/*
 * Keeps the location points returned for this workout in locationList.
 */
package com.lantelio.ruiliao.run.viewmodel

import com.telsaren.lib.net.dto.Resource
import com.telsaren.lib.net.local.entity.LocationRoom
import com.telsaren.lib.net.utils.ext.launch

/**
 * 返回本次运动的位置点集合
 */
fun RARuningViewModel.commitSportDataLocationHandler(resource: Resource<List<LocationRoom>>) = resource.launch {
    it?.let {
        // A new list replaces the old one, so earlier points are dropped; a null payload leaves
        // the old list untouched.
        locationList = arrayListOf()
        locationList.addAll(it)
    }
}
