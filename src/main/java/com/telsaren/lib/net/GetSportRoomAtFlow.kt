/*
 * Reads a SportRoom from the local repository using the Long time argument, and emits that single
 * result through a cold flow.
 */
package com.telsaren.lib.net

import com.telsaren.lib.net.dto.Resource
import com.telsaren.lib.net.local.entity.SportRoom
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun DataRepository.getSportRoomAtFlow(time: Long): Flow<Resource<SportRoom>> = flow {
    emit(localRepository.getSportRoom(time))
}
