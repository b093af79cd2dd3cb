/*
 * Holds one splash ad as an image and a link, each of which may be absent.
 */
package com.telsaren.lib.domain.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RASplashAdsBean(
        @Json(name = "image") val image: String?,
        @Json(name = "url") val url: String?
)
