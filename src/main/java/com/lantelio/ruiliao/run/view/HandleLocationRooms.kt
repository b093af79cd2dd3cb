/*
 * Passes the result's rooms to the view. A non-null list replaces view.locationList with a new
 * copy, and null leaves the old list unchanged.
 */
package com.lantelio.ruiliao.run.view

import com.telsaren.lib.net.dto.Resource
import com.telsaren.lib.net.local.entity.LocationRoom
import com.telsaren.lib.net.utils.ext.launch

fun handleLocationRooms(view: RARunView, result: Resource<List<LocationRoom>>) {
    result.launch { rooms ->
        rooms?.let {
            view.locationList = arrayListOf()
            view.locationList.addAll(it)
        }
    }
}
