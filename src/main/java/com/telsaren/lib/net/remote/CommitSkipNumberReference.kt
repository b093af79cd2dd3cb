/*
 * Turns one service object into a suspend (RequestBody) function value, and every call on it goes
 * to that object's commitSkipNumber.
 */
package com.telsaren.lib.net.remote

import com.telsaren.lib.domain.base.BaseResponse
import com.telsaren.lib.net.remote.service.RequestService
import kotlin.jvm.internal.FunctionReferenceImpl
import okhttp3.RequestBody
import retrofit2.Response

// Bound callable reference to RequestService.commitSkipNumber
private class CommitSkipNumberReference(
    service: Any?
) : FunctionReferenceImpl(
    2, service, RequestService::class.java, "commitSkipNumber",
    "commitSkipNumber(Lokhttp3/RequestBody;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0
), suspend (RequestBody) -> Response<BaseResponse<Any?>> {

    /**
     * The descriptor above returns Object because a suspend call on the JVM may return a
     * suspension marker instead of its result, while invoke still exposes the typed Response.
     */
    override suspend fun invoke(
        body: RequestBody
    ): Response<BaseResponse<Any?>> {
        return (receiver as RequestService).commitSkipNumber(body)
    }
}
