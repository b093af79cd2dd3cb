/*
 * Fetches global settings from the remote repository inside a flow, emitting a single Resource per
 * collection.
 */
package com.telsaren.lib.net

import com.telsaren.lib.domain.entity.RAGlobalSettingsDataBean
import com.telsaren.lib.net.dto.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun globalSettingFlow(
    repository: DataRepository,
): Flow<Resource<RAGlobalSettingsDataBean>> = flow {
    emit(repository.remoteRepository.getGlobalSetting())
}
