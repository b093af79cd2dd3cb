/*
 * Holds a RequestService receiver and exposes its commitFeeling call as a suspend function value
 * over a single RequestBody.
 */
package com.telsaren.lib.net.remote

import com.telsaren.lib.domain.base.BaseResponse
import com.telsaren.lib.net.remote.service.RequestService
import kotlin.jvm.internal.FunctionReferenceImpl
import okhttp3.RequestBody
import retrofit2.Response

// Bound callable reference to RequestService.commitFeeling
private class CommitFeelingReference(service: Any?) : FunctionReferenceImpl(
    2, service, RequestService::class.java, "commitFeeling",
    "commitFeeling(Lokhttp3/RequestBody;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0
), suspend (RequestBody) -> Response<BaseResponse<Any?>> {

    override suspend fun invoke(
        body: RequestBody
    ): Response<BaseResponse<Any?>> {
        // The receiver is the service given to the constructor, and this cast throws if that
        // object is not a RequestService.
        return (receiver as RequestService).commitFeeling(body)
    }
}
