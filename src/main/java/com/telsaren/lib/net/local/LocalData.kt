/*
 * Thin synchronous facade over the Room DAOs. Every method makes one DAO call on the shared
 * AppDatabase and wraps the return value in Resource.Success. No method catches errors, so a
 * failing query throws to the caller instead of producing another Resource type.
 */
package com.telsaren.lib.net.local

import com.telsaren.lib.net.config.NetAppContext
import com.telsaren.lib.net.dto.Resource
import com.telsaren.lib.net.local.entity.LocationRoom
import com.telsaren.lib.net.local.entity.SportRoom

/**
 * 本地数据库操作
 */

class LocalData {

    /**
     * Opened on first use through the synchronized singleton, so all LocalData instances share one
     * database; NetAppContext.context must be set by then.
     */
    private val appDatabase: AppDatabase by lazy {
        AppDatabase.getDatabase(NetAppContext.context)
    }

    /**
     * Blocking call, like every method here. AppDatabase's builder doesn't allow main-thread
     * queries, so Room rejects these calls on the main thread.
     */
    fun getAllSportRooms(): Resource<List<SportRoom>> {
        return Resource.Success(appDatabase.sportRoomDao().queryAllRooms())
    }

    /**
     * Overloaded with the Int version by parameter type: getSportRoom(5L) queries by time, while
     * getSportRoom(5) queries by status. The row is nullable, so Success can carry null.
     */
    fun getSportRoom(time: Long): Resource<SportRoom?> {
        return Resource.Success(appDatabase.sportRoomDao().queryRoom(time))
    }

    fun getSportRoom(status: Int): Resource<List<SportRoom>> {
        return Resource.Success(appDatabase.sportRoomDao().queryRoom(status))
    }

    fun getSportRoom(type: String, status: Int): Resource<List<SportRoom>> {
        return Resource.Success(appDatabase.sportRoomDao().queryRoom(type, status))
    }

    fun queryUnUploadRoom(type: String): Resource<List<SportRoom>> {
        return Resource.Success(appDatabase.sportRoomDao().queryUnUploadRoom(type))
    }

    fun getSportRoom(type: String, subType: String, status: Int): Resource<List<SportRoom>> {
        return Resource.Success(appDatabase.sportRoomDao().queryRoom(type, subType, status))
    }

    fun insertSportRoom(room: SportRoom): Resource<Long> {
        return Resource.Success(appDatabase.sportRoomDao().insertRoom(room))
    }

    fun updateSportRoom(room: SportRoom): Resource<Int> {
        return Resource.Success(appDatabase.sportRoomDao().updateRoom(room))
    }

    fun endSportRoom(stime: Long, etime: Long, status: Int): Resource<Int> {
        return Resource.Success(appDatabase.sportRoomDao().endRoom(stime, etime, status))
    }

    /**
     * Shares its name with updateSportRoom(room) but takes start and end times and a step count,
     * each passed straight to the DAO's updateRoom.
     */
    fun updateSportRoom(stime: Long, etime: Long, step: Int): Resource<Int> {
        return Resource.Success(appDatabase.sportRoomDao().updateRoom(stime, etime, step))
    }

    /**
     * With Resource<Unit>, Success only signals that the DAO call returned without throwing; the
     * same holds for the Unit-returning deletes.
     */
    fun saveSportRoom(room: SportRoom): Resource<Unit> {
        return Resource.Success(appDatabase.sportRoomDao().save(room))
    }

    fun deleteAllSportRoom(): Resource<Unit> {
        return Resource.Success(appDatabase.sportRoomDao().deleteAllRoom())
    }

    fun deleteSportRoom(room: SportRoom): Resource<Int> {
        return Resource.Success(appDatabase.sportRoomDao().deleteRoom(room))
    }

    fun deleteSportRoomByTime(time: Long): Resource<Unit> {
        return Resource.Success(appDatabase.sportRoomDao().deleteRoomByTime(time))
    }

    fun deleteSportRoomByStatus(status: Int): Resource<Unit> {
        return Resource.Success(appDatabase.sportRoomDao().deleteRoomByStatus(status))
    }


    fun getAllLocationRooms(): Resource<List<LocationRoom>> {
        return Resource.Success(appDatabase.locationRoomDao().queryAllRooms())
    }

    /**
     * Unlike getSportRoom(time), returns a list rather than one nullable row.
     */
    fun getLocationRoom(time: Long): Resource<List<LocationRoom>> {
        return Resource.Success(appDatabase.locationRoomDao().queryRoom(time))
    }

    fun insertLocationRoom(room: LocationRoom): Resource<Long> {
        return Resource.Success(appDatabase.locationRoomDao().insertRoom(room))
    }

    fun updateLocationRoom(room: LocationRoom): Resource<Int> {
        return Resource.Success(appDatabase.locationRoomDao().updateRoom(room))
    }

    fun saveLocationRoom(room: LocationRoom): Resource<Unit> {
        return Resource.Success(appDatabase.locationRoomDao().save(room))
    }

    fun deleteAllLocationRoom(): Resource<Unit> {
        return Resource.Success(appDatabase.locationRoomDao().deleteAllRoom())
    }

    fun deleteLocationRoom(room: LocationRoom): Resource<Int> {
        return Resource.Success(appDatabase.locationRoomDao().deleteRoom(room))
    }

    /**
     * Unlike deleteSportRoomByTime, carries the DAO's Int result instead of Unit.
     */
    fun deleteLocationRoomByTime(time: Long): Resource<Int> {
        return Resource.Success(appDatabase.locationRoomDao().deleteRoomByTime(time))
    }
}
