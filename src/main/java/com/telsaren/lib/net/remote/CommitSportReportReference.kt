/*
 * Exposes commitSportReport of a bound RequestService as a suspend function value that takes one
 * RequestBody and yields a response whose payload is a String.
 */
package com.telsaren.lib.net.remote

import com.telsaren.lib.domain.base.BaseResponse
import com.telsaren.lib.net.remote.service.RequestService
import kotlin.jvm.internal.FunctionReferenceImpl
import okhttp3.RequestBody
import retrofit2.Response

// Bound callable reference to RequestService.commitSportReport
private class CommitSportReportReference(
    service: Any?
) : FunctionReferenceImpl(
    2, service, RequestService::class.java, "commitSportReport",
    "commitSportReport(Lokhttp3/RequestBody;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0
), suspend (RequestBody) -> Response<BaseResponse<String>> {

    override suspend fun invoke(
        body: RequestBody
    ): Response<BaseResponse<String>> {
        // The body is passed through as given, and the Response from the service is returned
        // without any check on its status.
        return (receiver as RequestService).commitSportReport(body)
    }
}
