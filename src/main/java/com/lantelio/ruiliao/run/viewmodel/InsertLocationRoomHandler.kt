/*
 * Logs the Long payload of a location insert at error level; nothing is stored.
 */
package com.lantelio.ruiliao.run.viewmodel

import android.util.Log
import com.telsaren.lib.net.dto.Resource
import com.telsaren.lib.net.utils.ext.launch

fun RARuningViewModel.insertLocationRoomHandler(resource: Resource<Long>) = resource.launch {
    Log.e("LocationService", "insertLocationRoom: $it")
}
