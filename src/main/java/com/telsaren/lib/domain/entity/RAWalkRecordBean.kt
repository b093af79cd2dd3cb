package com.telsaren.lib.domain.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 运动记录（行走、跑步、跳绳、训练共用）
 */
@JsonClass(generateAdapter = true)
data class RAWalkRecordBean(
    @Json(name = "id")
    val id: String?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "title")
    var title: String?,
    @Json(name = "time")
    val time: String?,
    @Json(name = "date")
    val date: String?,
    @Json(name = "member_id")
    val member_id: Int?,
    @Json(name = "s_id")
    val s_id: Int?,
    @Json(name = "child_id")
    val child_id: Int?,
    @Json(name = "type")
    val type: Int?,
    @Json(name = "device_type")
    val device_type: Int?,
    @Json(name = "length")
    val length: String?,
    @Json(name = "num")
    val num: Int?,
    @Json(name = "step")
    val step: Int?,
    @Json(name = "expend")
    val expend: String?,
    @Json(name = "distance")
    val distance: String?,
    @Json(name = "pace")
    val pace: String?,
    @Json(name = "pace_min")
    val pace_min: String?,
    @Json(name = "pace_max")
    val pace_max: String?,
    @Json(name = "pace_arr")
    val pace_arr: String?,
    @Json(name = "stride")
    val stride: String?,
    @Json(name = "steps")
    val steps: String?,
    @Json(name = "value")
    val value: String?,
    @Json(name = "create_time")
    val create_time: String?,
    @Json(name = "update_time")
    val update_time: String?,
    @Json(name = "count")
    val count: Int?,
    @Json(name = "feeling")
    val feeling: String?,
    var index: Int = -1,
    var isFirst: Boolean = false,
    var isLast: Boolean = false,
    override var itemType: Int = 0
) : MultiItemEntity
