/*
 * Describes one member entry read from JSON. It has two required integer ids, five nullable
 * fields, and four boolean flags that default to false when they are absent.
 */
package com.telsaren.lib.domain.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RAHomeBean(
    @Json(name = "id")
    val id: Int,
    @Json(name = "member_id")
    val member_id: Int,
    @Json(name = "is_host")
    val is_host: Int?,
    @Json(name = "identity")
    val identity: String?,
    @Json(name = "nickname")
    val nickname: String?,
    @Json(name = "phone")
    val phone: String?,
    @Json(name = "avatar")
    val avatar: String?,
    var isHome: Boolean = false,
    var isAdd: Boolean = false,
    var isSelf: Boolean = false,
    var isClear: Boolean = false
)
