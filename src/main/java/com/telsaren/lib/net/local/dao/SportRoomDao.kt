/*
 * Stores sport sessions in the Sport table, where a session is looked up by its stime. save
 * inserts a session when no row has its stime and otherwise overwrites that row. updateRoom(stime,
 * etime, step) reads, changes and writes back a row. The list queries filter by type, subType or
 * status and return rows in stime order.
 */
package com.telsaren.lib.net.local.dao

import android.util.Log
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.telsaren.lib.net.local.entity.SportRoom

@Dao
interface SportRoomDao {
    @Delete
    fun deleteRoom(room: SportRoom): Int

    @Query("Delete from Sport where stime = :stime")
    fun deleteRoomByTime(stime: Long) {
        val room = queryRoom(stime) ?: return
        deleteRoom(room)
    }

    @Query("Delete from Sport where status = :status")
    fun deleteRoomByStatus(status: Int)

    @Query("Delete from Sport")
    fun deleteAllRoom()

    @Insert
    fun insertRoom(room: SportRoom): Long

    @Update
    fun updateRooms(list: List<SportRoom>)

    @Update
    fun updateRoom(room: SportRoom): Int

    fun updateRoom(stime: Long, etime: Long, step: Int): Int {
        val room = queryRoom(stime) ?: return 0
        room.etime = etime
        room.step = step
        return updateRoom(room)
    }

    @Query("update Sport set status = :status,etime = :etime where stime = :stime")
    fun endRoom(stime: Long, etime: Long, status: Int): Int {
        val room = queryRoom(stime) ?: return 0
        room.etime = etime
        room.status = status
        return updateRoom(room)
    }

    /**
     * Returns null when no row has this stime, which the default methods use to skip or insert.
     */
    @Query("select * from Sport where stime = :stime")
    fun queryRoom(stime: Long): SportRoom?

    @Query("select * from Sport where status = :status order by stime")
    fun queryRoom(status: Int): List<SportRoom>

    @Query("select * from Sport where type = :type and status in (1,2,3) order by stime")
    fun queryRoom(type: String, status: Int): List<SportRoom>

    @Query("select * from Sport where type = :type and subType = :subType and status in (1,2,3) order by stime")
    fun queryRoom(type: String, subType: String, status: Int): List<SportRoom>

    @Query("select * from Sport where type = :type and (status = 1 or status = 2) order by stime")
    fun queryUnUploadRoom(type: String): List<SportRoom> // 查询没有上传成功的运动

    @Query("select * from Sport order by stime")
    fun queryAllRooms(): List<SportRoom>

    fun save(room: SportRoom) {
        val existing = queryRoom(room.stime)
        if (existing == null) {
            // 新插入数据
            room.id = 0
            Log.e("SportRoomDao", "save: ${insertRoom(room)}")
        } else {
            // Copying the stored id makes @Update overwrite that row. For example, a caller's
            // object with id 0 and the stime of row 7 gets id 7, so row 7 is replaced.
            room.id = existing.id
            updateRoom(room)
        }
    }
}
