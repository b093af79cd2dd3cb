package com.telsaren.lib.domain.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 跑步的每公里分段数据
 */
@JsonClass(generateAdapter = true)
data class RAStepPerKmBean(
    @Json(name = "number")//公里数
    val number: Int?,
    @Json(name = "step")//每公里内步数
    val step: Int?,
    @Json(name = "pace")//每公里内配速
    val pace: Double?,
    @Json(name = "useTime")//耗时
    val useTime: Long?,
    @Json(ignore = true)
    var ratio: Double = 0.5,  // 公里比例，比如 = 0.5 表示 0.5公里
    var isEnough: Boolean = true
) {

}
