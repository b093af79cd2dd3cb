/*
 * Runs the remote weather request with the given map and emits its Resource result to the
 * collector once.
 */
package com.telsaren.lib.net

import com.telsaren.lib.domain.entity.RAWeatherBean
import com.telsaren.lib.net.dto.Resource
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<RAWeatherBean>>.getWeatherFlow(
    repository: DataRepository,
    map: MutableMap<*, *>
) {
    emit(repository.remoteRepository.getWeather(map))
}
