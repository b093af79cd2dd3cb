/*
 * Deletes in order, sport records first and then location records. Each flow is collected to
 * completion, with its results ignored, before the next deletion starts.
 */
package com.lantelio.ruiliao.run.view

import com.telsaren.lib.net.DataRepository
import com.telsaren.lib.net.DataRepositorySource

import kotlinx.coroutines.flow.collectLatest

/**
 * 按开始时间删除对应的运动记录和位置记录
 */
suspend fun deleteRoomsBefore(startTime: Long) {
    val dataSource: DataRepositorySource = DataRepository()
    dataSource.deleteSportRoomByTime(startTime)
        .collectLatest { }
    dataSource.deleteLocationRoomByTime(startTime)
        .collectLatest { }
}
