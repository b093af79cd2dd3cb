/*
 * Stores the integer payload of a clean result in cleanLiveDataPrivate when launch runs the block.
 */
package com.lantelio.ruiliao.run.viewmodel

import com.telsaren.lib.net.dto.Resource
import com.telsaren.lib.net.utils.ext.launch

fun RARuningViewModel.cleanSportRoomCountHandler(resource: Resource<Int>) = resource.launch {
    cleanLiveDataPrivate.value = it
}
