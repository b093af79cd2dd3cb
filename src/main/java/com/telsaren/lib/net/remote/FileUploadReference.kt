/*
 * Binds a RequestService so its fileUpload call can be handed around as a suspend function value
 * over one multipart part, answered with an RAImageDataBean payload.
 */
package com.telsaren.lib.net.remote

import com.telsaren.lib.domain.base.BaseResponse
import com.telsaren.lib.domain.entity.RAImageDataBean
import com.telsaren.lib.net.remote.service.RequestService
import kotlin.jvm.internal.FunctionReferenceImpl
import okhttp3.MultipartBody
import retrofit2.Response

// Bound callable reference to RequestService.fileUpload
private class FileUploadReference(service: Any?) : FunctionReferenceImpl(
    2, service, RequestService::class.java, "fileUpload",
    "fileUpload(Lokhttp3/MultipartBody\$Part;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0
), suspend (MultipartBody.Part) -> Response<BaseResponse<RAImageDataBean>> {

    /**
     * The dollar sign in the descriptor names the nested class MultipartBody.Part, and the arity
     * of 2 covers that part and the Continuation.
     */
    override suspend fun invoke(part: MultipartBody.Part): Response<BaseResponse<RAImageDataBean>> {
        return (receiver as RequestService).fileUpload(part)
    }
}
