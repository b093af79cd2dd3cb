/*
 * Suspending callback that takes an integer resource; invoking it has no effect.
 */
package com.lantelio.ruiliao.run.viewmodel

import com.telsaren.lib.net.dto.Resource

internal class UpdateSportRoomCallback {

  suspend operator fun invoke(resource:Resource<Int>){
    }
}
