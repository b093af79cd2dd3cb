/*
 * Exposes getSportInfo of a bound RequestService as a suspend function value that takes a
 * string-to-string map and returns an RAWalkRecordTotalDataBean payload.
 */
package com.telsaren.lib.net.remote

import com.telsaren.lib.domain.base.BaseResponse
import com.telsaren.lib.domain.entity.RAWalkRecordTotalDataBean
import com.telsaren.lib.net.remote.service.RequestService
import kotlin.jvm.internal.FunctionReferenceImpl
import retrofit2.Response

// Bound callable reference to RequestService.getSportInfo
private class GetSportInfoReference(
    service: Any?
) : FunctionReferenceImpl(
    2, service, RequestService::class.java, "getSportInfo",
    "getSportInfo(Ljava/util/Map;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0
), suspend (Map<String, String>) -> Response<BaseResponse<RAWalkRecordTotalDataBean>> {
    /**
     * The Kotlin Map appears as java.util.Map in the descriptor, and the arity of 2 counts the map
     * and the Continuation.
     */
    override suspend fun invoke(
        map: Map<String, String>
    ): Response<BaseResponse<RAWalkRecordTotalDataBean>> {
        return (receiver as RequestService).getSportInfo(map)
    }
}
