/*
 * A Moshi-serialized result holding one nullable id read from JSON key id.
 */
package com.telsaren.lib.domain.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RASportResultBean(
    @Json(name = "id")//跑步记录id
    val id: String?
)
