/*
 * Passes the Int carried by the Resource to cleanLiveDataPrivate, unchanged, inside
 * resource.launch.
 */
package com.lantelio.ruiliao.walk.viewmodel

import com.telsaren.lib.net.dto.Resource
import com.telsaren.lib.net.utils.ext.launch

fun RAWalkingViewModel.cleanSportRoomCount(resource: Resource<Int>){
    resource.launch{
        cleanLiveDataPrivate.value = it
    }
}
