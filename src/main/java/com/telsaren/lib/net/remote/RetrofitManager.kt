/*
 * Builds one OkHttp client and one Retrofit instance from NetConfig when constructed, then hands
 * out service proxies that share them. Requests pass through logging, the request and response
 * interceptors, then any extra interceptors from NetConfig, and JSON is converted by Moshi.
 * Changes made to NetConfig afterwards do not reach an instance that already exists.
 */
package com.telsaren.lib.net.remote

import com.telsaren.lib.net.config.NetConfig
import com.telsaren.lib.net.remote.interceptor.RequestInterceptor
import com.telsaren.lib.net.remote.interceptor.ResponseInterceptor
import com.telsaren.lib.net.utils.SSLContextUtil
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class RetrofitManager {
    private val retrofit: Retrofit
    /**
     * Must stay above the init block: property initialisers and init run in declaration order, so
     * init placed earlier would find this builder still null.
     */
    private val okHttpBuilder = OkHttpClient.Builder().apply {
        // Added first, so it logs the request before later interceptors change it and the response
        // after they have handled it.
        addInterceptor(getLogger())
        addInterceptor(RequestInterceptor())
        addInterceptor(ResponseInterceptor())
        val interceptors=NetConfig.interceptors
        if (interceptors.isNotEmpty()){
            for (interceptor:Interceptor in interceptors){
                addInterceptor(interceptor)
            }
        }
        val networkInterceptors=NetConfig.networkInterceptors
        if (networkInterceptors.isNotEmpty()){
            for (interceptor: Interceptor in networkInterceptors){
                addNetworkInterceptor(interceptor)
            }
        }
        // One value in seconds covers connect, read and write; a value of 15 lets each phase take
        // up to 15 seconds.
        connectTimeout(NetConfig.getDefaultTimeout().toLong(), TimeUnit.SECONDS)
        readTimeout(NetConfig.getDefaultTimeout().toLong(), TimeUnit.SECONDS)
        writeTimeout(NetConfig.getDefaultTimeout().toLong(), TimeUnit.SECONDS)
        retryOnConnectionFailure(true)
        if (NetConfig.isEnableHttps){
            SSLContextUtil.getSslSocketFactory().let {
                sslSocketFactory(it.sSLSocketFactory, it.trustManager)
            }
        }
    }

    private val moshi: Moshi
        get() = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()


    init {
        val httpClient: OkHttpClient = okHttpBuilder.build()
        // Retrofit rejects a base URL whose path does not end in a slash, so construction fails
        // unless NetConfig.baseUrl keeps that form.
        retrofit = Retrofit.Builder()
            .baseUrl(NetConfig.baseUrl)
            .client(httpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    private fun getLogger() = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.BASIC
    }

    fun <S> create(serviceClass: Class<S>): S {
        return retrofit.create(serviceClass)
    }

    inline fun <reified T> create(): T = create(T::class.java)
}
