package com.telsaren.lib.net

import com.telsaren.lib.net.dto.Resource
import com.telsaren.lib.net.local.entity.LocationRoom
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun allLocationRoomsFlow(
    repository: DataRepository,
    ): Flow<Resource<List<LocationRoom>>> = flow {
    // The rooms are read inside the flow, so each collection sees the current rooms.
    emit(repository.localRepository.getAllLocationRooms())
}
