/*
 * Runs the local queryUnUploadRoom lookup for the given type and emits its Resource list to the
 * collector once.
 */
package com.telsaren.lib.net

import com.telsaren.lib.net.dto.Resource
import com.telsaren.lib.net.local.entity.SportRoom
import kotlinx.coroutines.flow.FlowCollector

/**
 *
 * @param repository DataRepository
 * @param type String
 * @receiver FlowCollector<Resource<List<SportRoom>>>
 */
suspend fun FlowCollector<Resource<List<SportRoom>>>.queryUnUploadRoomFlow(
    repository: DataRepository,
    type: String
) {
    // The emit call suspends until the downstream collector accepts the value.
    emit(repository.localRepository.queryUnUploadRoom(type))
}
