package com.telsaren.lib.net

import com.telsaren.lib.net.local.entity.LocationRoom
import kotlinx.coroutines.flow.flow

/**
 * 更新定位记录
 */
suspend fun DataRepository.updateLocationRoomFlow(room: LocationRoom) = flow { emit(localRepository.updateLocationRoom(room)) }
