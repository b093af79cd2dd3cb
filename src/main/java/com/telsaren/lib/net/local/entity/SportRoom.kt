/*
 * Room entity for one Sport session. An id of 0 is replaced by a generated key on insert. The DAO
 * finds a session by stime and filters lists by type, subType and status.
 */
package com.telsaren.lib.net.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Sport")
data class SportRoom(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var type: String = "",
    var status: Int = 0,
    var stime:Long = 0,
    var etime:Long = 0,
    var subType: String = "",
    var step: Int = 0,
    var distance: Float = 0f,
    var num: Int = 0,
    var length: Int = 0,
    var calorie: Double = 0.0,
    val pace: Double = 0.0,
    val pace_min: Double = 0.0,
    val pace_max: Double = 0.0,
    var feeling :Int = 0,
    var sportTimes:Int = 0,
)
