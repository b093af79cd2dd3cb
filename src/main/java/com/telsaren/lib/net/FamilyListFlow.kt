/*
 * Emits the remote family list as one Resource value each time the returned flow is collected.
 */
package com.telsaren.lib.net

import com.telsaren.lib.domain.entity.RAHomeListBean
import com.telsaren.lib.net.dto.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun familyListFlow(
    dataRepository: DataRepository,
): Flow<Resource<RAHomeListBean>> = flow {
    emit(dataRepository.remoteRepository.getFamilyList())
}
