/*
 * Emits exactly one value into the receiving collector: the Resource returned by the remote
 * statistics call.
 */
package com.telsaren.lib.net

import com.telsaren.lib.net.dto.Resource
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<Any>>.getSportStatisticsFlow(
    repository: DataRepository, map: MutableMap<*, *>
) {
    emit(repository.remoteRepository.getSportStatistics(map))
}
