/*
 * Deletes stored sport session records and then location records that match one start time.
 */
package com.lantelio.ruiliao.walk.view

import com.telsaren.lib.net.DataRepository
import com.telsaren.lib.net.DataRepositorySource
import kotlinx.coroutines.flow.collectLatest

class RAWalkSportRoomCleaner(private val startTime: Long) {
    suspend fun clean() {
        val source: DataRepositorySource = DataRepository()
        // collectLatest suspends until this flow completes, so the location deletion only starts
        // after the session deletion has finished.
        source.deleteSportRoomByTime(startTime).collectLatest {
            //RA: 删除session记录
        }
        source.deleteLocationRoomByTime(startTime).collectLatest {
            //RA: 删除位置记录
        }
    }
}
