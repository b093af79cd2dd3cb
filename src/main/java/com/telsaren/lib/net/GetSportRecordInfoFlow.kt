/*
 * Wraps the remote sport-record-info request in a cold flow, so the request runs only when the
 * flow is collected.
 */
package com.telsaren.lib.net

import com.telsaren.lib.domain.entity.RAWalkRecordBean
import com.telsaren.lib.net.dto.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun DataRepository.getSportRecordInfoFlow(map: Map<*, *>): Flow<Resource<RAWalkRecordBean>> = flow {
    emit(remoteRepository.getSportRecordInfo(map))
}
