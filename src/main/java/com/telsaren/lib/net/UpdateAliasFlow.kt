/*
 * Calls remote updateAlias with the map and emits its Resource.
 */
package com.telsaren.lib.net

import com.telsaren.lib.net.dto.Resource
import kotlinx.coroutines.flow.FlowCollector

suspend  fun FlowCollector<Resource<Any?>>.updateAliasFlow(repository : DataRepository,map: Map<String, Any?>) {
    // The Resource is emitted as returned.
    emit(repository.remoteRepository.updateAlias(map))
}
