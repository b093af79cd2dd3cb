/*
 * Turns the getGlobalSetting call of one service object into a suspend function value that takes
 * no arguments and has an RAGlobalSettingsDataBean payload.
 */
package com.telsaren.lib.net.remote

import com.telsaren.lib.domain.base.BaseResponse
import com.telsaren.lib.domain.entity.RAGlobalSettingsDataBean
import com.telsaren.lib.net.remote.service.RequestService
import kotlin.jvm.internal.FunctionReferenceImpl
import retrofit2.Response

// Bound callable reference to RequestService.getGlobalSetting
private class GetGlobalSettingReference(service: Any?) : FunctionReferenceImpl(
    1, service, RequestService::class.java, "getGlobalSetting",
    "getGlobalSetting(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0
), suspend () -> Response<BaseResponse<RAGlobalSettingsDataBean>> {
     /**
      * The descriptor lists only the Continuation, which matches the arity of 1 passed to the base
      * class.
      */
     override suspend fun invoke(): Response<BaseResponse<RAGlobalSettingsDataBean>> {
        return (receiver as RequestService).getGlobalSetting()
    }
}
