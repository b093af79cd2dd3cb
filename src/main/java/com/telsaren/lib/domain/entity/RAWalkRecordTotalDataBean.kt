/*
 * Holds a walk record summary as nine nullable fields, each tied to its JSON key by @Json;
 * children carries a nested list of RAWalkTypeDataBean.
 */
package com.telsaren.lib.domain.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RAWalkRecordTotalDataBean (

    @Json(name = "count")
    val count: Int?,

    @Json(name = "sum")
    val sum: Double?,

    @Json(name = "time")
    val time: String?,

    @Json(name = "expend")
    val expend: Int?,

    @Json(name = "sport_id")
    val sport_id: Int?,

    @Json(name = "name")
    val name: String?,

    @Json(name = "unit")
    val unit: String?,

    @Json(name = "mets")
    val mets: Double?,

    @Json(name = "children")
    val children: List<RAWalkTypeDataBean>?

)
