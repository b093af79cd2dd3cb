/*
 * Shows either the panel of sport records not yet uploaded or the battery-optimization check,
 * depending on whether the delivered list has entries.
 */
package com.lantelio.ruiliao.walk.view

import android.view.View
import com.telsaren.lib.net.dto.Resource
import com.telsaren.lib.net.local.entity.SportRoom
import com.telsaren.lib.net.utils.ext.launch

internal fun RAWalkView.handleUnUploadRooms(resource: Resource<List<SportRoom>>) {
    resource.launch {
        if (!it.isNullOrEmpty()) {
            sportRooms = it
            binding.clIgnoreBattery.visibility = View.GONE
            binding.clUnUpload.visibility = View.VISIBLE
        } else {
            // A null list is stored as empty, so sportRooms never holds null.
            sportRooms = it ?: emptyList()
            binding.clUnUpload.visibility = View.GONE
            isIgnoringBatteryOptimizations()
        }
    }
}
