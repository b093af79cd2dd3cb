/*
 * Inserts a LocationRoom through the local repository and emits the returned Resource<Long> once.
 */
package com.telsaren.lib.net

import com.telsaren.lib.net.dto.Resource
import com.telsaren.lib.net.local.entity.LocationRoom
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<Long>>.insertLocationRoomFlow(
    repository: DataRepository, room: LocationRoom) {
    // The emit call suspends until the collector has handled the value.
    emit(repository.localRepository.insertLocationRoom(room))
}
