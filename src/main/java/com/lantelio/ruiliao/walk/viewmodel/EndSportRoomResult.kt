/*
 * Passes the Int carried by the Resource to endLiveDataPrivate, unchanged, inside resource.launch.
 */
package com.lantelio.ruiliao.walk.viewmodel

import com.telsaren.lib.net.dto.Resource
import com.telsaren.lib.net.utils.ext.launch

fun RAWalkingViewModel.endSportRoomResult(resource: Resource<Int>){
    resource.launch{
        endLiveDataPrivate.value = it
    }
}
