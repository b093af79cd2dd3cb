package com.lantelio.ruiliao.walk.viewmodel

import com.telsaren.lib.net.dto.Resource
import com.telsaren.lib.net.utils.ext.launch

/**
 * Counterpart of cleanSportRoomCount for calls whose result holds no value.
 */
fun RAWalkingViewModel.cleanSportRoomUnit(resource: Resource<Unit>){
    // The result carries no data, so nothing is done with it
    resource.launch{

    }
}
