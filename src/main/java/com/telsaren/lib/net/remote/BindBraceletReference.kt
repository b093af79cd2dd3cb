/*
 * Lets the bindBracelet call of one RequestService instance be held and invoked as a suspend
 * (RequestBody) function value.
 */
package com.telsaren.lib.net.remote

import com.telsaren.lib.domain.base.BaseResponse
import com.telsaren.lib.domain.entity.RAAddDeviceBean
import com.telsaren.lib.net.remote.service.RequestService
import kotlin.jvm.internal.FunctionReferenceImpl
import okhttp3.RequestBody
import retrofit2.Response

// Bound callable reference to RequestService.bindBracelet
private class BindBraceletReference(service: Any?) : FunctionReferenceImpl(
    2, service, RequestService::class.java, "bindBracelet",
    "bindBracelet(Lokhttp3/RequestBody;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0
), suspend (RequestBody) -> Response<BaseResponse<RAAddDeviceBean>> {

    /**
     * The arity of 2 passed to the base class counts the body plus the Continuation that every
     * suspend call carries on the JVM.
     */
    override suspend fun invoke(
        body: RequestBody
    ): Response<BaseResponse<RAAddDeviceBean>> {
        return (receiver as RequestService).bindBracelet(body)
    }
}
