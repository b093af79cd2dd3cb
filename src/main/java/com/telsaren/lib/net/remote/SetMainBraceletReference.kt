/*
 * Turns the setMainBracelet call of one service object into a suspend function value that takes
 * one RequestBody and has a nullable untyped payload.
 */
package com.telsaren.lib.net.remote

import com.telsaren.lib.domain.base.BaseResponse
import com.telsaren.lib.net.remote.service.RequestService
import kotlin.jvm.internal.FunctionReferenceImpl
import okhttp3.RequestBody
import retrofit2.Response

// Bound callable reference to RequestService.setMainBracelet
private class SetMainBraceletReference(service: Any?) : FunctionReferenceImpl(
    2, service, RequestService::class.java, "setMainBracelet",
    "setMainBracelet(Lokhttp3/RequestBody;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0
), suspend (RequestBody) -> Response<BaseResponse<Any?>> {

    override suspend fun invoke(
        body: RequestBody
    ): Response<BaseResponse<Any?>> {
        // The body goes to the bound service, and its Response is returned without any look at the
        // status or the body.
        return (receiver as RequestService).setMainBracelet(body)
    }
}
