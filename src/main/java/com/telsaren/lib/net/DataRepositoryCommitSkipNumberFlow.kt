/*
 * Sends the map to the remote skip-number commit and emits its single Resource result, once each
 * time the flow is collected.
 */
package com.telsaren.lib.net

import com.telsaren.lib.net.dto.Resource
import kotlinx.coroutines.flow.Flow

fun DataRepository.commitSkipNumber(
    map : Map<String, Any>
): Flow<Resource<Any>> = dealDataFlow {
    remoteRepository.commitSkipNumber(map)
}
