/*
 * Holds a RequestService and exposes its getSplashAds call as a suspend function value with no
 * arguments.
 */
package com.telsaren.lib.net.remote

import com.telsaren.lib.domain.base.BaseResponse
import com.telsaren.lib.net.remote.service.RequestService
import kotlin.jvm.internal.FunctionReferenceImpl
import retrofit2.Response

// Bound callable reference to RequestService.getSplashAds
private class GetSplashAdsReference(service: Any?) : FunctionReferenceImpl(
    1, service, RequestService::class.java, "getSplashAds",
    "getSplashAds(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0
), suspend () -> Response<BaseResponse<Any>> {
    override suspend fun invoke(): Response<BaseResponse<Any>> {
        // The payload type is non-null Any, so callers get no typed shape for the data at this
        // level.
        return (receiver as RequestService).getSplashAds()
    }
}
