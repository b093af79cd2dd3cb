/*
 * Exposes getSportRecord of a bound service object as a suspend (Map<String, String>) function
 * value whose response carries an RAWalkRecordDataBean.
 */
package com.telsaren.lib.net.remote

import com.telsaren.lib.domain.base.BaseResponse
import com.telsaren.lib.domain.entity.RAWalkRecordDataBean
import com.telsaren.lib.net.remote.service.RequestService
import kotlin.jvm.internal.FunctionReferenceImpl
import retrofit2.Response

// Bound callable reference to RequestService.getSportRecord
private class GetSportRecordReference(
    service: Any?
) : FunctionReferenceImpl(
    2, service, RequestService::class.java, "getSportRecord",
    "getSportRecord(Ljava/util/Map;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0
), suspend (Map<String, String>) -> Response<BaseResponse<RAWalkRecordDataBean>> {
    /**
     * This invoke suspends only inside the forwarded call, and any exception thrown by that call
     * reaches the caller unchanged because nothing here catches it.
     */
    override suspend fun invoke(
        map: Map<String, String>
    ): Response<BaseResponse<RAWalkRecordDataBean>> {
        return (receiver as RequestService).getSportRecord(map)
    }
}
