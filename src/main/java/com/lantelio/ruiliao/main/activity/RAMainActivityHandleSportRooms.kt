/*
 * Takes the stored sport-room records and, when there is at least one, passes the first to the
 * activity's judgetTime on the UI thread; a null or empty list does nothing.
 */
package com.lantelio.ruiliao.main.activity

import com.telsaren.lib.net.dto.Resource
import com.telsaren.lib.net.local.entity.SportRoom
import com.telsaren.lib.net.utils.ThreadUtils
import com.telsaren.lib.net.utils.ext.launch

fun handleSportRooms(result: Resource<List<SportRoom>>, activity: RAMainActivity) {
    result.launch { sportRooms ->
        if (sportRooms != null && !sportRooms.isEmpty()) {
            // 判断是否有未上传的
            ThreadUtils.runOnUiThread({
                val sportRoom = sportRooms.first()
                // 判断是否需要上传
                activity.judgetTime(sportRoom)
            })
        }
    }
}
