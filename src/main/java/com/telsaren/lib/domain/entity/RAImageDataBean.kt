package com.telsaren.lib.domain.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 图片
 */
@JsonClass(generateAdapter = true)
data class RAImageDataBean(
    /**
     * 图片地址
     */
    @Json(name = "file_url")
    val file_url: String?,
    /**
     * 文件id
     */
    @Json(name = "file_id")
    val file_id: Int?
)
