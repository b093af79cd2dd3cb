/*
 * Reacts to the result of sending one sport record. The trailing block clears local data and moves
 * on, while both other callbacks only stop and hide the loading overlay.
 */
package com.lantelio.ruiliao.walk.view

import android.view.View
import com.telsaren.lib.net.dto.Resource
import com.telsaren.lib.net.local.entity.SportRoom
import com.telsaren.lib.net.utils.ext.launch

class RAWalkSportRoomSync(
    private val view: RAWalkView,
    private val room: SportRoom,
    private val index: Int,
) {
    fun handle(resource: Resource<String>) {
        // The null first argument leaves that slot with no handler.
        resource.launch(null, {
            view.binding.loadingTransView.stopLoading()
            view.binding.loadingTransView.visibility = View.GONE
        }, { errMsg, _ ->
            view.binding.loadingTransView.stopLoading()
            view.binding.loadingTransView.visibility = View.GONE
        }) {
            //RA: 清除本地数据
            view.cleanSportRoom(room.stime)
            view.commitSportData(index)
        }
    }
}
