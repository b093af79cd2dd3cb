/*
 * Stores a SportRoom through the local repository and emits the single Resource<Long> it returns.
 */
package com.telsaren.lib.net

import com.telsaren.lib.net.dto.Resource
import com.telsaren.lib.net.local.entity.SportRoom
import kotlinx.coroutines.flow.FlowCollector

/**
 *
 * @param repository DataRepository
 * @param room SportRoom
 * @receiver FlowCollector<Resource<Long>>
 */
suspend fun FlowCollector<Resource<Long>>.insertSportRoomFlow(repository: DataRepository, room: SportRoom) {
    // If the insert call throws, nothing is emitted.
    emit(repository.localRepository.insertSportRoom(room))
}
