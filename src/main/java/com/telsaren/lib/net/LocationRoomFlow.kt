/*
 * Emits the local location rooms queried with the given time as one Resource list per collection.
 */
package com.telsaren.lib.net

import com.telsaren.lib.net.dto.Resource
import com.telsaren.lib.net.local.entity.LocationRoom
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun locationRoomFlow(
   repository: DataRepository,
   time:Long,
): Flow<Resource<List<LocationRoom>>> = flow {
    emit(repository.localRepository.getLocationRoom(time))
}
