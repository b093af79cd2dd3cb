/*
 * Stores track points in the Location table, where many point rows share one stime value that
 * groups them into a track. save reads the rows for a point's stime first, then either inserts the
 * point as a new row or updates the matching one. The other methods delete or read rows by stime
 * or for the whole table.
 */
package com.telsaren.lib.net.local.dao

import android.util.Log
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.telsaren.lib.net.local.entity.LocationRoom

@Dao
interface LocationRoomDao {
    @Delete
    fun deleteRoom(room: LocationRoom): Int

    @Query("Delete from Location where stime = :stime")
    fun deleteRoomByTime(stime: Long): Int

    @Query("Delete from Location")
    fun deleteAllRoom()

    @Insert
    fun insertRoom(room: LocationRoom): Long

    @Update
    fun updateRooms(list: List<LocationRoom>)

    @Update
    fun updateRoom(room: LocationRoom): Int

    @Query("select * from Location where stime = :stime")
    fun queryRoom(stime: Long): List<LocationRoom>

    @Query("select * from Location order by stime")
    fun queryAllRooms(): List<LocationRoom>

    fun save(room: LocationRoom) {
        // A track has many rows with its stime: insert, unless this object's id is one of them;
        // then update that row.
        if (queryRoom(room.stime).none { it.id == room.id }) {
            // 新插入数据
            room.id = 0
            // The time is stamped only on insert, so an update keeps whatever time the caller's
            // object carries.
            room.time = System.currentTimeMillis()
            Log.e("LocationRoomDao", "save: ${insertRoom(room)}")
        } else {
            // @Update matches on the primary key id, which the check above found among this
            // stime's rows.
            updateRoom(room)
        }
    }
}
