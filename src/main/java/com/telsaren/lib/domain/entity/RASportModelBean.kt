/*
 * Describes one sport type read from JSON keys such as sport_id and img_url. mark and sportStatus
 * are mutable, and sportStatus falls back to false when it is not supplied.
 */
package com.telsaren.lib.domain.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The adapter in RASportModelBeanJsonAdapter is paired with this class.
 */
@JsonClass(generateAdapter = true)
data class RASportModelBean(
        @Json(name = "sport_id") val sport_id: Int?,
        @Json(name = "name") val name: String?,
        @Json(name = "alias") val alias: String?,
        @Json(name = "mark") var mark: String?,
        @Json(name = "description") val description: String?,
        @Json(name = "sort") val sort: Int?,
        @Json(name = "unit") val unit: String?,
        @Json(name = "unit_xs") val unit_xs: String?,
        @Json(name = "is_delete") val is_delete: Int?,
        @Json(name = "img_url") val img_url: String?,
        @Json(name = "icon_img_url") val icon_img_url: String?,

        var sportStatus: Boolean=false
)
