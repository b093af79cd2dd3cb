/*
 * Wraps the remote bracelet list request in a cold flow that emits one Resource per collection.
 */
package com.telsaren.lib.net

import com.telsaren.lib.domain.entity.RADeviceBean
import com.telsaren.lib.net.dto.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun braceletListFlow(
    dataRepository: DataRepository,
): Flow<Resource<List<RADeviceBean>>> = flow {
    emit(dataRepository.remoteRepository.getBraceletList())
}
