/*
 * Accepts a Unit result and passes launch an empty block, so nothing is stored.
 */
package com.lantelio.ruiliao.run.viewmodel

import com.telsaren.lib.net.dto.Resource
import com.telsaren.lib.net.utils.ext.launch

fun RARuningViewModel.createSportRoomUnitHandler(resource: Resource<Unit>) = resource.launch {

}
