/*
 * Queries the local repository with both a type string and a status, and emits the resulting
 * SportRoom list once per collection.
 */
package com.telsaren.lib.net

import com.telsaren.lib.net.dto.Resource
import com.telsaren.lib.net.local.entity.SportRoom
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun DataRepository.getSportRoomsByTypeAndStatusFlow(type: String, status: Int): Flow<Resource<List<SportRoom>>> = flow {
    // Nothing runs until a collector subscribes.
    emit(localRepository.getSportRoom(type, status))
}
