/*
 * Wraps the remote sport-record request in a cold flow that emits one result and then completes.
 */
package com.telsaren.lib.net

import com.telsaren.lib.domain.entity.RAWalkRecordDataBean
import com.telsaren.lib.net.dto.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun DataRepository.getSportRecordFlow(map: Map<*, *>): Flow<Resource<RAWalkRecordDataBean>> = flow {
    // Any exception thrown by the call reaches the collector.
    emit(remoteRepository.getSportRecord(map))
}
