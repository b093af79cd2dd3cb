/*
 * Supplies the code-to-message table that ErrorManager reads. It covers standard HTTP status codes
 * plus custom codes from 1000 up, and each one resolves to a localized string through
 * NetAppContext.context. The whole map and all its strings are rebuilt on every getErrorsMap call,
 * so that context must be set before the first lookup.
 */
package com.telsaren.lib.net.error.mapper

import com.telsaren.lib.net.R
import com.telsaren.lib.net.config.NetAppContext
import java.net.HttpURLConnection

/**
 * Http错误映射
 */
class ErrorMapper : ErrorMapperInterface {

    /**
     * 根据错误码获取错误详细信息
     */
    override fun getErrorsMap() = mapOf(
        HttpURLConnection.HTTP_NOT_MODIFIED to getErrorString(R.string.NO_CACHE),
        HttpURLConnection.HTTP_UNAUTHORIZED to getErrorString(R.string.UNAUTHORIZED),
        HttpURLConnection.HTTP_FORBIDDEN to getErrorString(R.string.FORBIDDEN),
        HttpURLConnection.HTTP_NOT_FOUND to getErrorString(R.string.NOT_FOUND),
        HttpURLConnection.HTTP_CLIENT_TIMEOUT to getErrorString(R.string.REQUEST_TIMEOUT),
        HttpURLConnection.HTTP_INTERNAL_ERROR to getErrorString(R.string.INTERNAL_SERVER_ERROR),
        HttpURLConnection.HTTP_UNAVAILABLE to getErrorString(R.string.SERVICE_UNAVAILABLE),

        // 自定义
        1001 to getErrorString(R.string.PARSE_ERROR),
        1002 to getErrorString(R.string.NETWORD_ERROR),
        1006 to getErrorString(R.string.TIMEOUT_ERROR),
        1007 to getErrorString(R.string.NULL_DATA),
        1008 to getErrorString(R.string.NOT_NETWORD),
        1000 to getErrorString(R.string.TIMEOUT_ERROR)
    ).withDefault {
        // Fallback for codes absent from the map, reached only through getValue: e.g. 418 yields
        // the TIMEOUT_ERROR text while 500 yields INTERNAL_SERVER_ERROR; a plain get of 418 still
        // returns null.
        getErrorString(R.string.TIMEOUT_ERROR)
    }

    /**
     * 获取错误信息
     */
    override fun getErrorString(errorId: Int): String = NetAppContext.context.getString(errorId)

}
