/*
 * Holds a RequestService and exposes its getWeather call as a suspend function value that takes
 * one RequestBody and returns an RAWeatherBean payload.
 */
package com.telsaren.lib.net.remote

import com.telsaren.lib.domain.base.BaseResponse
import com.telsaren.lib.domain.entity.RAWeatherBean
import com.telsaren.lib.net.remote.service.RequestService
import kotlin.jvm.internal.FunctionReferenceImpl
import okhttp3.RequestBody
import retrofit2.Response

// Bound callable reference to RequestService.getWeather
private class GetWeatherReference(service: Any?) : FunctionReferenceImpl(
    2, service, RequestService::class.java, "getWeather",
    "getWeather(Lokhttp3/RequestBody;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0
), suspend (RequestBody) -> Response<BaseResponse<RAWeatherBean>> {

    override suspend fun invoke(body: RequestBody): Response<BaseResponse<RAWeatherBean>> {
        // No status check happens here, because the Retrofit Response comes back as it is, so the
        // caller has to deal with error codes.
        return (receiver as RequestService).getWeather(body)
    }
}
