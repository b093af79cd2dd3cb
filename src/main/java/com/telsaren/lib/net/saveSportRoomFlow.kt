/*
 * Saves a SportRoom via the local repository and emits its Resource<Unit> result to the collector
 * once.
 */
package com.telsaren.lib.net

import com.telsaren.lib.net.dto.Resource
import com.telsaren.lib.net.local.entity.SportRoom
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<Unit>>.saveSportRoomFlow(
    repository: DataRepository,
    room: SportRoom
) {
    emit(repository.localRepository.saveSportRoom(room))
}
