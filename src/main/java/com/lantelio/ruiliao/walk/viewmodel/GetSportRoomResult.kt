/*
 * Loads a fetched SportRoom's length, step and distance into count, continueStep, currentStep and
 * totalDistance, then calls getPerKm and getLastLocation; a null room skips all of this.
 */
package com.lantelio.ruiliao.walk.viewmodel

import com.telsaren.lib.net.dto.Resource
import com.telsaren.lib.net.local.entity.SportRoom
import com.telsaren.lib.net.utils.ext.launch

fun RAWalkingViewModel.getSportRoomResult(resource: Resource<SportRoom?>){
    resource.launch{
        if(it != null) {
            sportRoom = it
            count = sportRoom.length
            continueStep = sportRoom.step
            currentStep = continueStep
            totalDistance = sportRoom.distance.toDouble()
            getPerKm()
            getLastLocation()
        }
    }
}
