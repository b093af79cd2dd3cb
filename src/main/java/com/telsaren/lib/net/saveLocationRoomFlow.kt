/*
 * Saves a LocationRoom via the local repository and emits its Resource<Unit> result once; the Unit
 * payload carries no data.
 */
package com.telsaren.lib.net

import com.telsaren.lib.net.dto.Resource
import com.telsaren.lib.net.local.entity.LocationRoom
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<Unit>>.saveLocationRoomFlow(
    repository: DataRepository,
    room: LocationRoom
) {
    emit(repository.localRepository.saveLocationRoom(room))
}
