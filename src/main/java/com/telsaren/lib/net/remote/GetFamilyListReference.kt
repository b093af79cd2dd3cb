/*
 * Exposes the no-argument getFamilyList call of a bound RequestService as a suspend function value
 * with an RAHomeListBean payload.
 */
package com.telsaren.lib.net.remote

import com.telsaren.lib.domain.base.BaseResponse
import com.telsaren.lib.domain.entity.RAHomeListBean
import com.telsaren.lib.net.remote.service.RequestService
import kotlin.jvm.internal.FunctionReferenceImpl
import retrofit2.Response

// Bound callable reference to RequestService.getFamilyList
private class GetFamilyListReference(
    service: Any?
) : FunctionReferenceImpl(
    1, service, RequestService::class.java, "getFamilyList",
    "getFamilyList(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0
), suspend () -> Response<BaseResponse<RAHomeListBean>> {

    override suspend fun invoke(): Response<BaseResponse<RAHomeListBean>> {
        // Each invoke reads the receiver stored at construction, so every call goes to that same
        // service instance.
        return (receiver as RequestService).getFamilyList()
    }
}
