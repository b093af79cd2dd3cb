package com.telsaren.lib.net

import com.telsaren.lib.net.dto.Resource
import com.telsaren.lib.net.local.entity.SportRoom
import kotlinx.coroutines.flow.FlowCollector

/**
 *
 * @param repository DataRepository
 * @param type String
 * @param subType String
 * @param status Int
 * @receiver FlowCollector<Resource<List<SportRoom>>>
 */
suspend fun FlowCollector<Resource<List<SportRoom>>>.getSportRoomFlow(
    repository: DataRepository, type: String, subType: String, status: Int) {
    // Emits one Resource per call; type, subType and status pass to the local query unchanged.
    emit(repository.localRepository.getSportRoom(type, subType, status))
}
