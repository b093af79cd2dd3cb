/*
 * Passes the time to the local location delete and emits its Int-carrying Resource once per
 * collection.
 */
package com.telsaren.lib.net

import com.telsaren.lib.net.dto.Resource
import kotlinx.coroutines.flow.Flow

fun DataRepository.deleteLocationRoomByTime(
    time : Long
): Flow<Resource<Int>> = dealDataFlow {
    localRepository.deleteLocationRoomByTime(time)
}
