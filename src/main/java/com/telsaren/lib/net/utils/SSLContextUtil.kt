/*
 * Builds the TLS socket factory and matching X509 trust manager that OkHttp needs, both resting on
 * the platform's default trust store.
 */
package com.telsaren.lib.net.utils

import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * TLS for OkHttp, trusting the system's certificate authorities.
 */
object SSLContextUtil {

    class SSLParams(val sSLSocketFactory: SSLSocketFactory, val trustManager: X509TrustManager)

    fun getSslSocketFactory(): SSLParams {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        /**
         * A null KeyStore makes the factory load the system's default trusted certificates.
         */
        factory.init(null as KeyStore?)
        /**
         * first() throws if the factory yields no X509TrustManager.
         */
        val trustManager = factory.trustManagers.filterIsInstance<X509TrustManager>().first()
        val sslContext = SSLContext.getInstance("TLS")
        /**
         * No key managers are passed, so no client certificate is offered.
         */
        sslContext.init(null, arrayOf(trustManager), null)
        return SSLParams(sslContext.socketFactory, trustManager)
    }
}
