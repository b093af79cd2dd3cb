/*
 * Exposes the setBraceletAvatar call of one RequestService as a suspend (RequestBody) function
 * value whose response carries a nullable untyped payload.
 */
package com.telsaren.lib.net.remote

import com.telsaren.lib.domain.base.BaseResponse
import com.telsaren.lib.net.remote.service.RequestService
import kotlin.jvm.internal.FunctionReferenceImpl
import okhttp3.RequestBody
import retrofit2.Response

// Bound callable reference to RequestService.setBraceletAvatar
private class SetBraceletAvatarReference(
    service: Any?
) : FunctionReferenceImpl(
    2, service, RequestService::class.java, "setBraceletAvatar",
    "setBraceletAvatar(Lokhttp3/RequestBody;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0
), suspend (RequestBody) -> Response<BaseResponse<Any?>> {

    override suspend fun invoke(
        body: RequestBody
    ): Response<BaseResponse<Any?>> {
        // A null receiver makes this cast to a non-null type throw, because the constructor
        // accepts Any? without a check.
        return (receiver as RequestService).setBraceletAvatar(body)
    }
}
