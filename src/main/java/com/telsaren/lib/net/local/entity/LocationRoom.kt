/*
 * Room entity for one Location point. An id of 0 is replaced by a generated key on insert, and
 * stime ties the point to its track.
 */
package com.telsaren.lib.net.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Location")
data class LocationRoom(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,

    var stime: Long = 0,

    var time: Long = 0,
    val longitude: Double = 0.0,
    val latitude: Double = 0.0,
    var step: Int = 0,
    var distance: Double = 0.0,
)
