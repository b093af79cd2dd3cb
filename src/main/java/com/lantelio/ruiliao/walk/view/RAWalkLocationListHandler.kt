/*
 * Copies a loaded list of location records into the view's locationList.
 */
package com.lantelio.ruiliao.walk.view

import com.telsaren.lib.net.dto.Resource
import com.telsaren.lib.net.local.entity.LocationRoom
import com.telsaren.lib.net.utils.ext.launch

class RAWalkLocationListHandler(private val view: RAWalkView) {
    fun handle(resource: Resource<List<LocationRoom>>) {
        resource.launch {
            it?.let { list ->
                view.locationList = ArrayList()
                view.locationList.addAll(list)
            }
        }
    }
}
