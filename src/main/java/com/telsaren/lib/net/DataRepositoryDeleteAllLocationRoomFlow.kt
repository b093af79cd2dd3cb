/*
 * Runs the local delete-all-location call only when collected, emitting its one Resource result
 * per collection.
 */
package com.telsaren.lib.net

import com.telsaren.lib.net.dto.Resource
import kotlinx.coroutines.flow.Flow

fun DataRepository.deleteAllLocationRoom(): Flow<Resource<Unit>> = dealDataFlow {
    localRepository.deleteAllLocationRoom()
}
