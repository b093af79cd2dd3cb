/*
 * Runs the local delete-all-sport call lazily, emitting one Resource per collection of the flow.
 */
package com.telsaren.lib.net

import com.telsaren.lib.net.dto.Resource
import kotlinx.coroutines.flow.Flow

fun DataRepository.deleteAllSportRoom(): Flow<Resource<Unit>> = dealDataFlow {
    localRepository.deleteAllSportRoom()
}
