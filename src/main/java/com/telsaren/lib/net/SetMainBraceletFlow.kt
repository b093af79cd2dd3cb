/*
 * Calls remote setMainBracelet with the map and emits its Resource.
 */
package com.telsaren.lib.net

import com.telsaren.lib.net.dto.Resource
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<Any?>>.setMainBraceletFlow(repository : DataRepository, map : Map<String, Any?>) {
    // The map is passed through unchanged.
    emit(repository.remoteRepository.setMainBracelet(map))
}
