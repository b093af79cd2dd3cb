package com.telsaren.lib.net.remote.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Hands each response on as it is: RemoteData maps the status codes.
 */
class ResponseInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
