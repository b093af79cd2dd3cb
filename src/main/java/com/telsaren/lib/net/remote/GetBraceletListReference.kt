/*
 * Wraps the no-argument getBraceletList call of one RequestService as a suspend function value
 * that returns a list of RADeviceBean entries.
 */
package com.telsaren.lib.net.remote

import com.telsaren.lib.domain.base.BaseResponse
import com.telsaren.lib.domain.entity.RADeviceBean
import com.telsaren.lib.net.remote.service.RequestService
import kotlin.jvm.internal.FunctionReferenceImpl
import retrofit2.Response

// Bound callable reference to RequestService.getBraceletList
private class GetBraceletListReference(
    service: Any?
) : FunctionReferenceImpl(
    1, service, RequestService::class.java, "getBraceletList",
    "getBraceletList(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0
), suspend () -> Response<BaseResponse<List<RADeviceBean>>> {

    /**
     * The arity is 1 here because the Continuation is the only JVM parameter of the call, as the
     * descriptor shows.
     */
    override suspend fun invoke(): Response<BaseResponse<List<RADeviceBean>>> {
        return (receiver as RequestService).getBraceletList()
    }
}
