/*
 * Binds one RequestService so that its getSportRecordInfo call can be used as a suspend function
 * value over a string map, with an RAWalkRecordBean payload.
 */
package com.telsaren.lib.net.remote

import com.telsaren.lib.domain.base.BaseResponse
import com.telsaren.lib.domain.entity.RAWalkRecordBean
import com.telsaren.lib.net.remote.service.RequestService
import kotlin.jvm.internal.FunctionReferenceImpl
import retrofit2.Response

// Bound callable reference to RequestService.getSportRecordInfo
private class GetSportRecordInfoReference(
    service: Any?
) : FunctionReferenceImpl(
    2, service, RequestService::class.java, "getSportRecordInfo",
    "getSportRecordInfo(Ljava/util/Map;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0
), suspend (Map<String, String>) -> Response<BaseResponse<RAWalkRecordBean>> {
    /**
     * The map is forwarded as given, and no keys are added or checked here.
     */
    override suspend fun invoke(
        map: Map<String, String>
    ): Response<BaseResponse<RAWalkRecordBean>> {
        return (receiver as RequestService).getSportRecordInfo(map)
    }
}
