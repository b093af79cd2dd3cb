/*
 * Describes a device from JSON by id, bracelet id, name, MAC and nickname, plus power and
 * isCurrent, which have no Json names and default to 0 and false.
 */
package com.telsaren.lib.domain.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RADeviceBean(
    @Json(name = "id") val id: Int,
    @Json(name = "bracelet_id") val bracelet_id: Int?,
    @Json(name = "name") val name: String?,
    @Json(name = "mac") val mac: String?,
    @Json(name = "nickname") val nickname: String?,
    @Json(name = "is_main") val is_main: Int?,
    var power: Int = 0,
    var isCurrent: Boolean = false
) {
}
