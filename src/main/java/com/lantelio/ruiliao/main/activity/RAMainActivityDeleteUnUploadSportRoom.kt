/*
 * Deletes the sport-room and location-room rows keyed by one room's stime, logging each emitted
 * result with an empty tag; the handler extensions below have empty bodies.
 */
package com.lantelio.ruiliao.main.activity

import android.util.Log
import com.telsaren.lib.net.DataRepository
import com.telsaren.lib.net.DataRepositorySource
import com.telsaren.lib.net.dto.Resource
import com.telsaren.lib.net.local.entity.SportRoom
import com.telsaren.lib.net.utils.ext.launch
import kotlinx.coroutines.flow.collectLatest

    /**
         * 删除未上传的运动房间
         */
    suspend fun deleteUnUploadSportRoom(room: SportRoom) {
        // 删除数据库中的数据
        val source: DataRepositorySource = DataRepository()
        source.deleteSportRoomByTime(room.stime).collectLatest {
            it.launch {
                    Log.e("", "删除SportRoom " + room.stime + "--" + it.toString())
                }
        }

        // Starts only after the sport-room flow completes, since collectLatest suspends until its
        // upstream finishes.
        source.deleteLocationRoomByTime(room.stime).collectLatest {
            it.launch {
                    Log.e("", "删除LocationRoom" + room.stime + "--" + it.toString())
                }
        }
    }

// The delete results are collected but ignored.
suspend fun RAMainActivity.onDeleteUnUploadSportRoomUnit(resource: Resource<Unit>) {
}

/**
 * Like its Unit counterpart, takes a Resource<Int> and does nothing with it.
 */
suspend fun RAMainActivity.onDeleteUnUploadSportRoomInteger(resource: Resource<Int>) {
}
