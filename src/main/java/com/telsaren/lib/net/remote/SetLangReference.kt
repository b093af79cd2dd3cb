/*
 * Binds a RequestService so its setLang call can be passed around as a suspend function value over
 * one RequestBody.
 */
package com.telsaren.lib.net.remote

import com.telsaren.lib.domain.base.BaseResponse
import com.telsaren.lib.net.remote.service.RequestService
import kotlin.jvm.internal.FunctionReferenceImpl
import okhttp3.RequestBody
import retrofit2.Response

// Bound callable reference to RequestService.setLang
private class SetLangReference(
    service: Any?
) : FunctionReferenceImpl(
    2, service, RequestService::class.java, "setLang",
    "setLang(Lokhttp3/RequestBody;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0
), suspend (RequestBody) -> Response<BaseResponse<Any?>> {

    override suspend fun invoke(
        body: RequestBody
    ): Response<BaseResponse<Any?>> {
        // The name and descriptor given above must match this call, because equality checks and
        // reflection on the reference use them.
        return (receiver as RequestService).setLang(body)
    }
}
