/*
 * Calls remote unbindBracelet with the map and emits its Resource to the collector.
 */
package com.telsaren.lib.net

import com.telsaren.lib.net.dto.Resource
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<Any?>>.unbindBraceletFlow( repository: DataRepository
                                                             ,map: Map<String, Any?>) {
    // Exceptions from the call are not caught here.
    emit(repository.remoteRepository.unbindBracelet(map))
}
