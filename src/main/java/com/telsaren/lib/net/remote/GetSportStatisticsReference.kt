/*
 * Turns the getSportStatistics call of one RequestService into a suspend function value over a
 * string map, with an untyped nullable payload.
 */
package com.telsaren.lib.net.remote

import com.telsaren.lib.domain.base.BaseResponse
import com.telsaren.lib.net.remote.service.RequestService
import kotlin.jvm.internal.FunctionReferenceImpl
import retrofit2.Response

// Bound callable reference to RequestService.getSportStatistics
private class GetSportStatisticsReference(
    service: Any?
) : FunctionReferenceImpl(
    2, service, RequestService::class.java, "getSportStatistics",
    "getSportStatistics(Ljava/util/Map;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0
), suspend (Map<String, String>) -> Response<BaseResponse<Any?>> {

    /**
     * Because the payload is Any?, the data may be null and has no static type at this level.
     */
    override suspend fun invoke(map: Map<String, String>): Response<BaseResponse<Any?>> {
        return (receiver as RequestService).getSportStatistics(map)
    }
}
