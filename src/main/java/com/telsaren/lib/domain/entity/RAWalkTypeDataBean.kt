/*
 * Pairs a nullable name and type, read from the JSON keys name and type.
 */
package com.telsaren.lib.domain.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RAWalkTypeDataBean (

    @Json(name = "name")
    val name: String?,

    @Json(name = "type")
    val type: String?
)
