/*
 * Handles the query for sessions not yet uploaded. If there are none, it stores an empty list,
 * hides the upload panel and calls isIgnoringBatteryOptimizations. Otherwise it stores the
 * sessions, hides the battery panel and shows the upload panel.
 */
package com.lantelio.ruiliao.run.view

import android.view.View
import com.telsaren.lib.net.dto.Resource
import com.telsaren.lib.net.local.entity.SportRoom
import com.telsaren.lib.net.utils.ext.launch

fun RARunView.queryUnUploadRoom(resource: Resource<List<SportRoom>>) {
    resource.launch {
        if (it.isNullOrEmpty()) {
            sportRooms = it ?: listOf()
            binding.clUnUpload.visibility = View.GONE
            isIgnoringBatteryOptimizations()
            return@launch
        }
        sportRooms = it
        binding.clIgnoreBattery.visibility = View.GONE
        binding.clUnUpload.visibility = View.VISIBLE
    }
}
