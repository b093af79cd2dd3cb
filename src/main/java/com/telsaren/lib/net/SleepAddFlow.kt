/*
 * Calls remote sleepAdd with the map and emits its Resource.
 */
package com.telsaren.lib.net

import com.telsaren.lib.net.dto.Resource
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<Any?>>.sleepAddFlow(repository : DataRepository, map : Map<String, Any?>) {
    // The remote call completes before emit runs.
    emit(repository.remoteRepository.sleepAdd(map))
}
