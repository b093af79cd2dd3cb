/*
 * Builds the sport-update callback, whose lambda ignores its Resource entirely.
 */
package com.lantelio.ruiliao.walk.viewmodel

import com.telsaren.lib.net.dto.Resource

internal fun RAWalkingViewModel.getUpdateSportRoomResult(): (suspend Resource<Int>.() -> Unit) {
    return {
    }
}
