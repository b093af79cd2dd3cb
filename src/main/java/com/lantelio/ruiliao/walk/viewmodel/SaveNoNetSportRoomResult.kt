/*
 * Builds the offline sport-save callback; it sets noNetLiveDataPrivate true regardless of the
 * Resource.
 */
package com.lantelio.ruiliao.walk.viewmodel

import com.telsaren.lib.net.dto.Resource

internal fun RAWalkingViewModel.getSaveNoNetSportRoomResult(): (suspend Resource<Unit>.() -> Unit) {
    return {
        noNetLiveDataPrivate.value = true
    }
}
