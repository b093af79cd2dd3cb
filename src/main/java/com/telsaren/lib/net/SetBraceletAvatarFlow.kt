/*
 * Calls remote setBraceletAvatar with the map and emits its Resource.
 */
package com.telsaren.lib.net

import com.telsaren.lib.net.dto.Resource
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<Any?>>.setBraceletAvatarFlow(repository : DataRepository, map : Map<String, Any?>) {
    // Exceptions from the remote call reach the collector uncaught.
    emit(repository.remoteRepository.setBraceletAvatar(map))
}
