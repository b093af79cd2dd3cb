/*
 * Wraps the no-argument getSportModel call of one service as a suspend function value that yields
 * a list of RASportModelBean items.
 */
package com.telsaren.lib.net.remote

import com.telsaren.lib.domain.base.BaseResponse
import com.telsaren.lib.domain.entity.RASportModelBean
import com.telsaren.lib.net.remote.service.RequestService
import kotlin.jvm.internal.FunctionReferenceImpl
import retrofit2.Response

// Bound callable reference to RequestService.getSportModel
private class GetSportModelReference(
    service: Any?
) : FunctionReferenceImpl(
    1, service, RequestService::class.java, "getSportModel",
    "getSportModel(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0
), suspend () -> Response<BaseResponse<List<RASportModelBean>>> {
    override suspend fun invoke(): Response<BaseResponse<List<RASportModelBean>>> {
        // A receiver that is not a RequestService makes this cast throw when invoke is called, not
        // when the reference is built, since the constructor accepts Any?.
        return (receiver as RequestService).getSportModel()
    }
}
