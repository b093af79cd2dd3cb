/*
 * Data class read and written through RASkipRecordBeanJsonAdapter: the six @Json properties are
 * nullable with no defaults, while index, isFirst, isLast and itemType have defaults, and itemType
 * fulfils MultiItemEntity.
 */
package com.telsaren.lib.domain.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RASkipRecordBean(
    @Json(name = "date") val date:String?,
    @Json(name = "time") val time:String?,
    @Json(name = "title") var title:String?,
        @Json(name = "useTime") val useTime:String?,
    @Json(name = "times") val times: Int?,
    @Json(name = "calorie") val calorie:Double?,
var index:Int=-1,
var isFirst:Boolean=false,
var isLast:Boolean=false,
    override var itemType: Int=0):MultiItemEntity {}
