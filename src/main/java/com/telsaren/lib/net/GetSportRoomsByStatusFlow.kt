/*
 * Queries the local repository for SportRoom entries by an Int status and emits the resulting list
 * once from a cold flow.
 */
package com.telsaren.lib.net

import com.telsaren.lib.net.dto.Resource
import com.telsaren.lib.net.local.entity.SportRoom
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun DataRepository.getSportRoomsByStatusFlow(status: Int): Flow<Resource<List<SportRoom>>> = flow {
    emit(localRepository.getSportRoom(status))
}
