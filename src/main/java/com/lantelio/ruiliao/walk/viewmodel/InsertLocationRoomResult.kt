/*
 * Builds the location-insert callback for RAWalkingViewModel; it only logs the result under the
 * LocationService tag via launch.
 */
package com.lantelio.ruiliao.walk.viewmodel

import android.util.Log
import com.telsaren.lib.net.dto.Resource
import com.telsaren.lib.net.utils.ext.launch

internal fun RAWalkingViewModel.getInsertLocationRoomResult(): (suspend Resource<Long>.() -> Unit) {
    return {
        launch {
            Log.e("LocationService","insertLocationRoom: "+it)
        }
    }
}
