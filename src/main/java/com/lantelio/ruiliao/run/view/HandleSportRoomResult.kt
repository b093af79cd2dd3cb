/*
 * Reacts to the result of a sport-record request. Both failure callbacks stop and hide the loading
 * overlay. Success removes the local record by its start time, then commits the sport data with
 * fromStatus.
 */
package com.lantelio.ruiliao.run.view

import android.view.View

import com.telsaren.lib.net.dto.Resource
import com.telsaren.lib.net.local.entity.SportRoom
import com.telsaren.lib.net.utils.ext.launch

fun handleSportRoomResult(view: RARunView, sportRoom: SportRoom, fromStatus: Int, result: Resource<String>) {
    result.launch(fail = { code ->
        stopLoading(view)
    }, failure = { msg, code ->
        stopLoading(view)
    }, success = {
        view.cleanSportRoom(sportRoom.stime)
        view.commitSportData(fromStatus)
    })
}

private fun stopLoading(view: RARunView) {
    view.binding.loadingTransView.stopLoading()
    view.binding.loadingTransView.visibility = View.GONE
}
