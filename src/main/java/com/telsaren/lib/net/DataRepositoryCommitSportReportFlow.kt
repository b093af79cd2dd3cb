/*
 * Sends the map to the remote sport-report commit and emits its single Resource result, once per
 * collection, so nothing is sent until collected.
 */
package com.telsaren.lib.net

import com.telsaren.lib.net.dto.Resource
import kotlinx.coroutines.flow.Flow

fun DataRepository.commitSportReport(
    map : Map<String, Any>
): Flow<Resource<String>> = dealDataFlow {
    remoteRepository.commitSportReport(map)
}
