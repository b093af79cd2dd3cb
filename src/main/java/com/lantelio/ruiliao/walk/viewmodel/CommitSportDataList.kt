/*
 * Replaces locationList with a new list of the received LocationRoom entries, dropping earlier
 * ones; a null value leaves the existing list untouched.
 */
package com.lantelio.ruiliao.walk.viewmodel

import com.telsaren.lib.net.dto.Resource
import com.telsaren.lib.net.local.entity.LocationRoom
import com.telsaren.lib.net.utils.ext.launch

fun RAWalkingViewModel.commitSportDataList(resource: Resource<List<LocationRoom>>){
    resource.launch{
        if (it != null) {
            locationList = arrayListOf()
            locationList.addAll(it)
        }
    }
}
