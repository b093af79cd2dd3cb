/*
 * Keeps the created sport room and signals creation when the payload is not null.
 */
package com.lantelio.ruiliao.run.viewmodel

import com.telsaren.lib.net.dto.Resource
import com.telsaren.lib.net.local.entity.SportRoom
import com.telsaren.lib.net.utils.ext.launch

fun RARuningViewModel.createSportRoomHandler(resource: Resource<SportRoom?>) = resource.launch {
    it?.let {
        sportRoom = it
        // preTime is seeded from startTime, and createLiveDataPrivate fires only after sportRoom
        // is set.
        preTime = startTime
        createLiveDataPrivate.value = true
    }
}
