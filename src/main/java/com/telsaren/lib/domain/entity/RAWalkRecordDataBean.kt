package com.telsaren.lib.domain.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/*
* @描述： 步道数据
*/
@JsonClass(generateAdapter = true)
data class RAWalkRecordDataBean(
    @Json(name = "count") val count: Int?,
    @Json(name = "pages") val pages: Int?,
    @Json(name = "page") val page: Int?,
    @Json(name = "limit") val limit: Int?,
    @Json(name =  "list") val list: List<RAWalkRecordBean>?


)
