/*
 * Holds one weather reading as fifteen nullable strings, each tied by @Json to a JSON key spelled
 * like the property; every value, numeric-looking ones included, stays text and is null when
 * absent.
 */
package com.telsaren.lib.domain.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi finds RAWeatherBeanJsonAdapter by name for this type, so adding, renaming or reordering a
 * property here means changing that adapter to match.
 */
@JsonClass(generateAdapter = true)
data class RAWeatherBean(
    @Json(name = "cityid") val cityid: String?,
    @Json(name = "city") val city: String?,
    @Json(name = "update_time") val update_time: String?,
    @Json(name = "wea") val wea: String?,
    @Json(name = "wea_img") val wea_img: String?,
    @Json(name = "tem") val tem: String?,
    @Json(name = "tem_day") val tem_day: String?,
    @Json(name = "tem_night") val tem_night: String?,
    @Json(name = "win") val win: String?,
    @Json(name = "win_speed") val win_speed: String?,
    @Json(name = "win_meter") val win_meter: String?,
    @Json(name = "air") val air: String?,
    @Json(name = "air_type") val air_type: String?,
    @Json(name = "pressure") val pressure: String?,
    @Json(name = "humidity") val humidity: String?
)
