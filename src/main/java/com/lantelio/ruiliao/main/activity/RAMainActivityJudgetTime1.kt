package com.lantelio.ruiliao.main.activity

import com.telsaren.lib.net.DataRepository
import com.telsaren.lib.net.DataRepositorySource
import com.telsaren.lib.net.local.entity.SportRoom
import com.lantelio.ruiliao.utils.RouterUtils
import kotlinx.coroutines.flow.collectLatest

/**
 * 判断用户是否进入的房间是刚才的运动房间
 */
private suspend fun RAMainActivity.judgetTime1(sportRoom: SportRoom) {
    var repositorySource: DataRepositorySource = DataRepository()
    // A non-null local record for this start time means the room was already left. A null record
    // means the sport is still running.
    repositorySource.getLocationRoom(sportRoom.stime).collectLatest {

        ///根据房间的开始时间去判断是否还进入该房间中
        if (null != it) {//房间已经退出了--不需要再跳转了
            //如果已经退出运动了--跳转后要把数据清空
            roomId = ""
            roomTitle = ""
            runOnUiThread { mMainModel.sportTab.value = 0 }
        } else { //表示还在运动中
            // Throws if the room has no code or title, so nothing below runs.
            roomId = sportRoom.room_code!!
            roomTitle = sportRoom.room_title!!
            //跳转到运动页面
            if ("journey" == sportRoom.sportRoomType) {//表示跳转到骑行中--骑行中才需要这个判断
                // Only journey rooms open the riding page. Both branches reset the tab to 0.
                runOnUiThread {
                    RouterUtils.ridingMsg(roomTitle)
                }
            }
            runOnUiThread {
                mMainModel.sportTab.value = 0
            }
        }

    }
}
