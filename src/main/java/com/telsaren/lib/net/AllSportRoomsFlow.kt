package com.telsaren.lib.net

import com.telsaren.lib.net.dto.Resource
import com.telsaren.lib.net.local.entity.SportRoom
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun allSportRoomsFlow(
    repository: DataRepository,
): Flow<Resource<List<SportRoom>>> = flow {
    // getAllSportRooms runs at collection time, not when this function returns.
    emit(repository.localRepository.getAllSportRooms())
}
