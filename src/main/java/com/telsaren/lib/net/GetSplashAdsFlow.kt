/*
 * Wraps the remote splash-ads request in a cold flow that emits its single result and then
 * completes.
 */
package com.telsaren.lib.net

import com.telsaren.lib.net.dto.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun DataRepository.getSplashAdsFlow(): Flow<Resource<Any>> = flow {
    emit(remoteRepository.getSplashAds())
}
