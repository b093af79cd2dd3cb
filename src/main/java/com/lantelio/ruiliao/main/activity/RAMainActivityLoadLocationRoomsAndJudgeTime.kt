package com.lantelio.ruiliao.main.activity

import com.telsaren.lib.net.DataRepository
import com.telsaren.lib.net.DataRepositorySource
import com.telsaren.lib.net.local.entity.SportRoom
import kotlinx.coroutines.flow.collectLatest

/**
 * 判断用户是否进入的房间是刚才的运动房间
 */
internal suspend fun RAMainActivity.loadLocationRoomsAndJudgeTime(sportRoom: SportRoom) {
    var repositorySource: DataRepositorySource = DataRepository()
    // The location rooms of this start time decide whether resuming is offered (judgeTime).
    repositorySource.getLocationRoom(sportRoom.stime).collectLatest {
        judgeTime(it, sportRoom, this)
    }
}
