package com.telsaren.lib.domain.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 全局设置数据
 */
@JsonClass(generateAdapter = true)
data class RAGlobalSettingsDataBean(
    @Json(name = "jump_rope")
    val jump_rope: Int
)
