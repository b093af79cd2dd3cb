/*
 * Restores a saved sport room by copying its length, step and distance into the view model's
 * counters, then calls getPerKm and getLastLocation.
 */
package com.lantelio.ruiliao.run.viewmodel

import com.telsaren.lib.net.dto.Resource
import com.telsaren.lib.net.local.entity.SportRoom
import com.telsaren.lib.net.utils.ext.launch

/**
 * 获取本次运动数据
 */
fun RARuningViewModel.getSportRoomHandler(resource: Resource<SportRoom?>) = resource.launch {
    it?.let {
        sportRoom = it
        count = sportRoom.run { length }
        continueStep = sportRoom.run { step }
        // currentStep starts from the saved step count, the same value as continueStep.
        currentStep = continueStep
        totalDistance = sportRoom.run { distance }.toDouble()
        getPerKm()
        // Runs only after sportRoom and the counters are set.
        getLastLocation()
    }
}
