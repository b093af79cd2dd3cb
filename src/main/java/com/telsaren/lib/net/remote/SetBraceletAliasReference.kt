/*
 * Wraps setBraceletAlias of a bound service as a suspend function value that takes one RequestBody
 * and has an untyped nullable payload in its response.
 */
package com.telsaren.lib.net.remote

import com.telsaren.lib.domain.base.BaseResponse
import com.telsaren.lib.net.remote.service.RequestService
import kotlin.jvm.internal.FunctionReferenceImpl
import okhttp3.RequestBody
import retrofit2.Response

// Bound callable reference to RequestService.setBraceletAlias
private class SetBraceletAliasReference(
    service: Any?
) : FunctionReferenceImpl(
    2, service, RequestService::class.java, "setBraceletAlias",
    "setBraceletAlias(Lokhttp3/RequestBody;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0
), suspend (RequestBody) -> Response<BaseResponse<Any?>> {

    /**
     * The body is forwarded to the receiver stored at construction, and the Response of that call
     * is returned without any check.
     */
    override suspend fun invoke(
        body: RequestBody
    ): Response<BaseResponse<Any?>> {
        return (receiver as RequestService).setBraceletAlias(body)
    }
}
