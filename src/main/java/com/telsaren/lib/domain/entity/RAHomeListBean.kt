/*
 * Holds one page of RAHomeBean entries, with required count and pages totals and optional page,
 * limit and list.
 */
package com.telsaren.lib.domain.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RAHomeListBean(
    @Json(name = "count")
    val count: Int,
    @Json(name = "pages")
    val pages: Int,
    @Json(name = "page")
    val page: Int?,
    @Json(name = "limit")
    val limit: Int?,
    @Json(name = "list")
    val list: MutableList<RAHomeBean>?
)
