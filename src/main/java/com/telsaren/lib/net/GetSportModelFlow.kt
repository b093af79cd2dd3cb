/*
 * Exposes the remote sport-model list as a cold flow, so each collection repeats the request and
 * emits once.
 */
package com.telsaren.lib.net

import com.telsaren.lib.domain.entity.RASportModelBean
import com.telsaren.lib.net.dto.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun DataRepository.getSportModelFlow(): Flow<Resource<List<RASportModelBean>>> = flow {
    emit(remoteRepository.getSportModel())
}
