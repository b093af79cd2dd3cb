package com.lantelio.ruiliao.walk.viewmodel

import com.telsaren.lib.net.dto.Resource
import com.telsaren.lib.net.utils.ext.launch

/**
 * Counterpart of createSportRoomResult for calls whose result holds no value.
 */
fun RAWalkingViewModel.createSportRoomUnit(resource: Resource<Unit>){
    // The result carries no data, so nothing is done with it
    resource.launch{

    }
}
