/*
 * Runs the local endSportRoom update with the given times and status, emitting its Int Resource
 * once.
 */
package com.telsaren.lib.net

import com.telsaren.lib.net.dto.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun endSportRoomFlow(
    repository: DataRepository,
    stime: Long,
    etime: Long,
    status: Int
): Flow<Resource<Int>> = flow {
    // Each collection of the flow repeats this update.
    emit(repository.localRepository.endSportRoom(stime, etime, status))
}
