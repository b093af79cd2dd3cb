/*
 * Holds one device entry from JSON: a required integer id plus optional bracelet_id, nickname and
 * is_main.
 */
package com.telsaren.lib.domain.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RAAddDeviceBean(
    @Json(name = "id") val id: Int,
    @Json(name = "bracelet_id") val bracelet_id: Int?,
    @Json(name = "nickname") val nickname: String?,
    @Json(name = "is_main") val is_main: Int?
)
