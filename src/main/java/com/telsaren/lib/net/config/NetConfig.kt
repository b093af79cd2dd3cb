package com.telsaren.lib.net.config

import com.telsaren.lib.net.R
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Interceptor

/**
 * 网络配置
 */
object NetConfig {

    private var mBaseUrl: String? = null

    /**
     * The backend's address, ending with "/". Until set, the base_url string resource.
     */
    var baseUrl: String
        get() = mBaseUrl ?: NetAppContext.context.getString(R.string.base_url)
        set(value) {
            mBaseUrl = value
        }

    var interceptors: List<Interceptor> = emptyList()

    var networkInterceptors: List<Interceptor> = emptyList()

    var isEnableHttps = false

    /**
     * Headers sent with every request (RequestInterceptor), set by the app before each call.
     */
    val heads: MutableMap<String, String> = ConcurrentHashMap()

    /** Seconds, for each of the connect, read and write timeouts. */
    fun getDefaultTimeout(): Int = 20

    fun addHeads(key: String, value: String) {
        heads[key] = value
    }
}
