/*
 * Publishes the integer payload of an end result to endLiveDataPrivate.
 */
package com.lantelio.ruiliao.run.viewmodel

import com.telsaren.lib.net.dto.Resource
import com.telsaren.lib.net.utils.ext.launch

fun RARuningViewModel.endSportRoomHandler(resource: Resource<Int>) = resource.launch {
    endLiveDataPrivate.value = it
}
