package com.telsaren.lib.net

import kotlinx.coroutines.flow.flow

/**
 * 按时间段更新运动记录的步数
 */
suspend fun DataRepository.updateSportRoomStepFlow(stime: Long, etime: Long, step: Int) = flow { emit(localRepository.updateSportRoom(stime, etime, step)) }
