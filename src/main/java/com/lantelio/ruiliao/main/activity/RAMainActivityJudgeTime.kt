/*
 * Uses the most recent location record to decide whether to offer the activity a chance to resume
 * an unfinished sport session; a null or empty location list shows nothing.
 */
package com.lantelio.ruiliao.main.activity

import com.telsaren.lib.net.dto.Resource
import com.telsaren.lib.net.local.entity.LocationRoom
import com.telsaren.lib.net.local.entity.SportRoom
import com.telsaren.lib.net.utils.ext.launch

/**
 * 判断是否需求上传
 */
fun judgeTime(result: Resource<List<LocationRoom>>, sportRoom: SportRoom, activity: RAMainActivity){
    result.launch { locationRooms ->
        if (locationRooms != null && locationRooms.isNotEmpty()) {
            // last() takes the final element of the list, which is treated as the latest location.
            val locationRoom = locationRooms.last()
            // Dividing currentTimeMillis by 1000 gives whole seconds, so a record whose time is
            // 600 below now gives deltTime 600.
            val deltTime = System.currentTimeMillis() / 1000 - locationRoom.time
            // A type other than "1" or "2" falls through, and nothing is shown.
            if (sportRoom.type == "1") {
                if (deltTime > 3 * 60 * 60 * 1000) {
                    activity.showContinuteSport(sportRoom)
                } else {
                    activity.showContinuteSport(sportRoom)
                }
            } else if (sportRoom.type == "2") {
                if (deltTime > 90 * 60 * 1000.0) {
                    activity.showContinuteSport(sportRoom)
                } else {
                    activity.showContinuteSport(sportRoom)
                }
            }
        }
    }
}
