/*
 * Calls remote setBraceletAlias with the map and emits its Resource.
 */
package com.telsaren.lib.net

import com.telsaren.lib.net.dto.Resource
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<Any?>>.setBraceletAliasFlow(repository : DataRepository, map : Map<String, Any?>) {
    // Emits exactly once per call.
    emit(repository.remoteRepository.setBraceletAlias(map))
}
