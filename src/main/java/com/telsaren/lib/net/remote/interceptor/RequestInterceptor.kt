/*
 * Rewrites each outgoing OkHttp request so it carries the content-type header and every entry of
 * NetConfig.heads, then passes it down the chain.
 */
package com.telsaren.lib.net.remote.interceptor

import com.telsaren.lib.net.config.NetConfig
import com.telsaren.lib.net.config.contentType
import com.telsaren.lib.net.config.contentTypeValue
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds NetConfig's headers to each request.
 */
class RequestInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder().header(contentType, contentTypeValue)
        // These are applied after the content type, so an entry in heads with that same name
        // replaces it.
        NetConfig.heads.forEach { (key, value) -> builder.header(key, value) }
        return chain.proceed(builder.build())
    }
}
