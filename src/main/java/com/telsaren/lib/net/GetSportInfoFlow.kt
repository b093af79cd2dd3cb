/*
 * Exposes the remote sport-info request as a cold flow that emits one Resource each time it is
 * collected.
 */
package com.telsaren.lib.net

import com.telsaren.lib.domain.entity.RAWalkRecordTotalDataBean
import com.telsaren.lib.net.dto.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun DataRepository.getSportInfoFlow(map: Map<*, *>): Flow<Resource<RAWalkRecordTotalDataBean>> = flow {
    // The map is forwarded to the request unchanged.
    emit(remoteRepository.getSportInfo(map))
}
