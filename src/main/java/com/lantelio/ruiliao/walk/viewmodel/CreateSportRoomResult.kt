/*
 * Keeps a non-null created SportRoom, copies startTime into preTime and signals
 * createLiveDataPrivate with true; a null room changes nothing.
 */
package com.lantelio.ruiliao.walk.viewmodel

import com.telsaren.lib.net.dto.Resource
import com.telsaren.lib.net.local.entity.SportRoom
import com.telsaren.lib.net.utils.ext.launch

fun RAWalkingViewModel.createSportRoomResult(resource: Resource<SportRoom?>){
    resource.launch{
        if(it != null){
            sportRoom = it
            preTime = startTime
            createLiveDataPrivate.value = true
        }
    }
}
