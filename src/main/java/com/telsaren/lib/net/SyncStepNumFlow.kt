/*
 * Calls remote syncStepNum with the map and emits its Resource.
 */
package com.telsaren.lib.net

import com.telsaren.lib.net.dto.Resource
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<Any?>>.syncStepNumFlow(repository : DataRepository, map : Map<String, Any?>) {
    // Emits once, with no retry.
    emit(repository.remoteRepository.syncStepNum(map))
}
