package com.telsaren.lib.domain.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 跑步记录
 */
@JsonClass(generateAdapter = true)
data class RARunRecordBean(
    @Json(name = "date")
    val date:String?,
    @Json(name = "time")
    val time:String?,
    @Json(name = "title")
    var title:String?,
    @Json(name = "useTime")
    val useTime:String?,
    @Json(name = "speed")
    val speed:Double?,
    @Json(name = "calorie")
    val calorie:Double?,
    var index: Int = -1,
    override var itemType: Int = 0
): MultiItemEntity
