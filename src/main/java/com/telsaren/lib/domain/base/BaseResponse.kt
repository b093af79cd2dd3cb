package com.telsaren.lib.domain.base

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 封装响应体
 */
@JsonClass(generateAdapter = true)
class BaseResponse<T>(
    @Json(name = "code") val code: Int? = 0,
    @Json(name = "msg") val msg: String? = "",
    @Json(name = "data") val data: T? = null,
    @Json(name = "success") var success: Boolean = false
)
