/*
 * Calls remote setLang with the map and emits its Resource.
 */
package com.telsaren.lib.net

import com.telsaren.lib.net.dto.Resource
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<Any?>>.setLangFlow(repository : DataRepository, map : Map<String, Any?>) {
    // Suspends until the collector accepts the value.
    emit(repository.remoteRepository.setLang(map))
}
