package com.telsaren.lib.net

import com.telsaren.lib.net.local.entity.SportRoom
import kotlinx.coroutines.flow.flow

/**
 * 更新运动记录
 */
suspend fun DataRepository.updateSportRoomFlow(room: SportRoom) = flow { emit(localRepository.updateSportRoom(room)) }
