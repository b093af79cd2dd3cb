/*
 * Holds a nullable type and count, both strings; Moshi generates its JSON adapter.
 */
package com.telsaren.lib.domain.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RASkipTypeChooseBean(
    @Json(name = "type") val type:String?,
    @Json(name = "count") val count:String?) {}
